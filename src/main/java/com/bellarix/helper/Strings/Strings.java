/*
 * Static helpers that return a string without its last character, or only its first.
 */
package com.bellarix.helper.Strings;

public class Strings  {

    public static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }



    public static String getFirstChar(String s) {
        return s.substring(0, 1);
    }






}
