/*
 * Stores login-related values (username, password, account id, display name, a login flag and
 * currency) as strings in the private SharedPreferences file "optionAuth". Getters return a
 * fallback for an absent key: "0" for the login flag and "" for every other key. Setters commit
 * one key at a time, so saving a full login record takes several separate synchronous writes.
 */
package com.bellarix.helper.SettingsApp.KeyValuePairs;

import android.content.Context;
import android.content.SharedPreferences;

public class optionAuth {
    private SharedPreferences sharedPreferences;
    private static String getKeyAccountLogin = "optionAuth";

    private static String username = "username";
    private static String password = "password";
    private static String accountId = "accountId";
    private static String displayName = "displayName";
    /**
     * This is the key name: the login flag is stored under "0" and also reads back as "0" when
     * absent.
     */
    private static String isLogin = "0";
    private static String currency = "currency";

    private static SharedPreferences getAccountData(Context ctx) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(getKeyAccountLogin, Context.MODE_PRIVATE);
        return sharedPref;
    }

    public static String getIsLogin(Context context) {
        return getAccountData(context).getString(isLogin, "0");
    }

    /**
     * Touches no other entry; clearing the account data takes one call per setter, passing null to
     * remove each key.
     */
    public static void setIsLogin(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(isLogin, str);
        editor.commit();
    }

    public static String getAccountId(Context context) {
        return getAccountData(context).getString(accountId, "");
    }

    public static void setAccountId(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(accountId, str);
        editor.commit();
    }

    public static String getUsername(Context context) {
        return getAccountData(context).getString(username, "");
    }

    public static void setUsername(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(username, str);
        editor.commit();
    }

    public static String getPassword(Context context) {
        return getAccountData(context).getString(password,"");
    }

    public static void setPassword(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(password, str);
        editor.commit();
    }
    public static String getDisplayName(Context context) {
        return getAccountData(context).getString(displayName,"");
    }

    public static void setDisplayName(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(displayName, str);
        editor.commit();
    }


    public static String getCurrency(Context context) {
        return getAccountData(context).getString(currency, "");
    }

    /**
     * The currency is free text that this class does not check against any list, and "" means none
     * was saved.
     */
    public static void setCurrency(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(currency, str);
        editor.commit();
    }
}
