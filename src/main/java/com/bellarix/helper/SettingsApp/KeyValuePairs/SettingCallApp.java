/*
 * Keeps details of a call (a flag, an id, a name, a number and a time) in static fields, so all
 * code in the process shares one copy and nothing is written to the preferences file. Values last
 * only as long as the process; after a restart they read back as false, 0, "" and 0.
 */
package com.bellarix.helper.SettingsApp.KeyValuePairs;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingCallApp {
    private SharedPreferences sharedPreferences;
    private static String getKeyAccountLogin = "SettingCallApp";

    private static boolean callNow = false;
    /**
     * Has no initializer, so getCallId returns 0 until setCallId runs.
     */
    private static int callId;
    private static String name = "" ;
    private static String number = "" ;
    private static long time = 0 ;

    private static SharedPreferences getAccountData(Context ctx) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(getKeyAccountLogin, Context.MODE_PRIVATE);
        return sharedPref;
    }

    public static boolean isCallNow() {
        return callNow;
    }

    public static void setCallNow(boolean callNow) {
        SettingCallApp.callNow = callNow;
    }

    public static int getCallId() {
        return callId;
    }

    public static void setCallId(int callId) {
        SettingCallApp.callId = callId;
    }

    public static String getName() {
        return name;
    }

    /**
     * Accepts null, which getName then returns in place of the initial "".
     */
    public static void setName(String name) {
        SettingCallApp.name = name;
    }

    public static String getNumber() {
        return number;
    }

    public static void setNumber(String number) {
        SettingCallApp.number = number;
    }

    public static long getTime() {
        return time;
    }

    public static void setTime(long time) {
        SettingCallApp.time = time;
    }
}
