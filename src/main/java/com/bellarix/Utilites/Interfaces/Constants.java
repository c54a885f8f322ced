/*
 * Groups shared string constants. Interface fields are implicitly public, static and final, so
 * each is a compile-time constant that any class can read as, for example, Constants.KEY_NAME.
 */
package com.bellarix.Utilites.Interfaces;

public interface Constants {
    static String KEY_MODEL= "model";
    static String KEY_NAME = "name";
    static String KEY_SYSTEM = "system";
    static String KEY_UDID = "udid";
    static String KEY_PHONE = "phone_key";
    static String KEY_PHONE_ID = "phone_id";
    static String KEY_Serializable = "serializable_key";
    static String KEY_URL = "url";
    static String KEY_FIRST_TIME = "first_time";
    static String USER_AGENT = "UKVOIP";
}
