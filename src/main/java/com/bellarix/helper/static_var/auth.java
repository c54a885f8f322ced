/*
 * Holds fixed string constants for a username, a password and a user-agent value.
 */
package com.bellarix.helper.static_var;

public class auth {

    public static final String username ="and";
    public static final String password = "YOUR_PASSWORD";
    public static final String user_agent = "vippie;and;22";

}
