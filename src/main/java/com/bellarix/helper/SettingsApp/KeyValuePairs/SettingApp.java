/*
 * Stores three string settings in the private SharedPreferences file "SettingApp", each through a
 * static getter that supplies a fallback and a setter that commits one key synchronously.
 */
package com.bellarix.helper.SettingsApp.KeyValuePairs;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingApp {
    private SharedPreferences sharedPreferences;
    private static String getKeyAccountLogin = "SettingApp";

    /**
     * These fields hold key names, not values: the entry used by getIsTurn and setIsTurn is stored
     * under the key "0" and reads back as "0" until something is written.
     */
    private static String isTurn = "0";
    private static String turnIP = "";
    private static String dns = "dns";
    private static SharedPreferences getAccountData(Context ctx) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(getKeyAccountLogin, Context.MODE_PRIVATE);
        return sharedPref;
    }

    public static String getIsTurn(Context context) {
        return getAccountData(context).getString(isTurn, "0");
    }

    public static void setIsTurn(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(isTurn, str);
        editor.commit();
    }


    public static String getTurnIP(Context context) {
        return getAccountData(context).getString(turnIP, "");
    }

    public static void setTurnIP(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(turnIP, str);
        editor.commit();
    }

    public static String getDNS(Context context) {
        return getAccountData(context).getString(dns, "");
    }

    /**
     * A null str removes the dns entry, so getDNS then falls back to "".
     */
    public static void setDNS(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(dns, str);
        editor.commit();
    }



}
