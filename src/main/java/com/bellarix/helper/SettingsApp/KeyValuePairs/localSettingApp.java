/*
 * Persists per-device app settings (language, country, balance, an activity flag, the last number
 * and the device identity) as strings in the private SharedPreferences file "localSettingApp".
 * Each static getter opens the file through getAccountData and returns a fixed fallback when its
 * key is absent. Each setter writes one key and commits it synchronously, ignoring commit's
 * result.
 */
package com.bellarix.helper.SettingsApp.KeyValuePairs;

import android.content.Context;
import android.content.SharedPreferences;

public class localSettingApp {
    private SharedPreferences sharedPreferences;
    private static String getKeyAccountLogin = "localSettingApp";

    /**
     * Each field's value is the key written to disk, not a default: the language entry lives under
     * the key "en", and isChangeLanguage under "0".
     */
    private static String currentLanguage = "en";
    private static String isChangeLanguage = "0";
    private static String countryCode = "";
    private static String countryShortName = "countryShortName";
    private static String balanceValue = "balance";
    private static String isAppActive = "isAppActive";
    private static String lastNumber ="lastNumber";
    private static String deviceId = "deviceId";
    private static String deviceName = "deviceName";



    private static SharedPreferences getAccountData(Context ctx) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(getKeyAccountLogin, Context.MODE_PRIVATE);
        return sharedPref;
    }

    /**
     * Falls back to "ar" when nothing is stored, so on first run the reported language is "ar"
     * even though the key text is "en".
     */
    public static String getCurrentLanguage(Context context) {
        return getAccountData(context).getString(currentLanguage, "ar");
    }

    public static void setCurrentLanguage(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(currentLanguage, str);
        editor.commit();
    }

    /**
     * Returns "0" until set; the value is a string, so callers compare text rather than a boolean.
     */
    public static String getIsChangeLanguage(Context context) {
        return getAccountData(context).getString(isChangeLanguage, "0");
    }

    public static void setIsChangeLanguage(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(isChangeLanguage, str);
        editor.commit();
    }

    public static String getCountryCode(Context context) {
        return getAccountData(context).getString(countryCode, "");
    }

    public static void setCountryCode(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(countryCode, str);
        editor.commit();
    }

    public static String getCountryShortName(Context context) {
        return getAccountData(context).getString(countryShortName, "");
    }

    public static void setCountryShortName(Context context, String str)
    {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(countryShortName, str);
        editor.commit();
    }

    /**
     * The balance is kept as text and any numeric parsing is left to callers; an unset balance
     * comes back as "", and Double.parseDouble("") throws NumberFormatException.
     */
    public static String getBalanceValue(Context context) {
        return getAccountData(context).getString(balanceValue,"");
    }

    public static void setBalanceValue(Context context, String str)
    {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(balanceValue, str);
        editor.commit();
    }

    /**
     * Unlike the language flags, the fallback here is "" rather than "0", so an unset activity
     * flag differs from one explicitly set to "0".
     */
    public static String getIsAppActive(Context context) {
        return getAccountData(context).getString(isAppActive,"");
    }

    public static void setIsAppActive(Context context, String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(isAppActive, str);
        editor.commit();
    }

    public static String getLastNumber(Context context) {

        return getAccountData(context).getString(lastNumber, "");
    }

    public static void setLastNumber(Context context ,String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(lastNumber, str);
        editor.commit();
    }


    public static String getDeviceId(Context context) {

        return getAccountData(context).getString(deviceId, "");
    }

    /**
     * Overwrites any earlier id; passing null removes the entry, and getDeviceId returns ""
     * afterwards.
     */
    public static void setDeviceId(Context context ,String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(deviceId, str);
        editor.commit();
    }


    public static String getDeviceName(Context context) {

        return getAccountData(context).getString(deviceName, "");
    }

    public static void setDeviceName(Context context ,String str) {
        SharedPreferences.Editor editor = getAccountData(context).edit();
        editor.putString(deviceName, str);
        editor.commit();

    }


}
