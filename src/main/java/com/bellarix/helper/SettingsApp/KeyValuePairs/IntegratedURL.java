/*
 * Persists a set of named string entries (an id, a name, a logo and several api_* values) in the
 * app-private SharedPreferences file called "IntegratedURL", through static getter/setter pairs.
 * Every getter and setter opens that file through getAccountData. Getters fall back to "" for an
 * absent key. Setters open an editor, put one key and call commit, which writes to disk
 * synchronously. The class itself holds no values, so callers need no setup beyond passing a
 * Context, and a getter sees whatever the last setter for the same key committed.
 */
package com.bellarix.helper.SettingsApp.KeyValuePairs;

import android.content.Context;
import android.content.SharedPreferences;

public class IntegratedURL {
    private SharedPreferences sharedPreferences;
    /**
     * Name of the preferences file; changing it points every accessor at a new, empty file, so
     * previously saved values read back as "".
     */
    private static String getKeyAccountLogin = "IntegratedURL";

    /**
     * Each string below is the key stored on disk, not a value; renaming one has the same effect
     * as renaming the file for that single entry.
     */
    private static String id = "id";
    private static String name = "name";
    private static String logo = "logo";
    private static String api_emci = "api_emci";
    private static String api_vsservices = "api_vsservices";
    private static String api_vup = "api_vup";
    private static String api_recharge = "api_recharge";
    private static String api_exchange = "api_exchange";
    private static String api_credit = "api_credit";
    private static String api_crypto = "api_crypto";
    private static String api_isReview = "api_is_review";
    private static String api_contact_us = "api_contact_us";
    private static String api_portalwebapi = "portalwebapi";


    /**
     * Looks the file up by name on every call instead of caching it; MODE_PRIVATE keeps the file
     * readable only by the calling app.
     */
    private static SharedPreferences getAccountData(Context ctx) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(getKeyAccountLogin, Context.MODE_PRIVATE);
        return sharedPref;
    }

    /**
     * Returns "" both when the key was never written and when "" was stored, so callers cannot
     * tell the two cases apart.
     */
    public static String getId(Context context) {
        return IntegratedURL.getAccountData(context).getString(id, "");
    }

    /**
     * Passing null makes putString act like remove, so a later getId returns "" again; commit's
     * boolean result is dropped, so a failed write gives no signal.
     */
    public static void setId(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(id, val);
        editor.commit();
    }

    public static String getName(Context context) {
        return IntegratedURL.getAccountData(context).getString(name, "");
    }

    public static void setName(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(name, val);
        editor.commit();
    }


    public static String getLogo(Context context) {
        return IntegratedURL.getAccountData(context).getString(logo, "");
    }

    /**
     * Each setter commits its key on its own, so setting id, name and logo in a row is three
     * separate disk writes, and an interruption between them can leave only some of them updated.
     */
    public static void setLogo(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(logo, val);
        editor.commit();
    }


    public static String getApi_emci(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_emci, "");
    }

    public static void setApi_emci(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_emci, val);
        editor.commit();
    }

    public static String getApi_vsservices(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_vsservices, "");
    }

    public static void setApi_vsservices(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_vsservices, val);
        editor.commit();
    }


    public static String getApi_vup(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_vup, "");
    }

    public static void setApi_vup(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_vup, val);
        editor.commit();
    }

    public static String getApi_recharge(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_recharge, "");
    }

    public static void setApi_recharge(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_recharge, val);
        editor.commit();
    }

    public static String getApi_exchange(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_exchange, "");
    }

    public static void setApi_exchange(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_exchange, val);
        editor.commit();
    }

    public static String getApi_credit(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_credit, "");
    }

    public static void setApi_credit(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_credit, val);
        editor.commit();
    }

    public static String getApi_crypto(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_crypto, "");
    }

    /**
     * Writes the same api_crypto key that getApi_crypto reads.
     */
    public static void setApi_crepto(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_crypto, val);
        editor.commit();
    }

    /**
     * Held as a String under the key "api_is_review"; reading that key with getBoolean would throw
     * ClassCastException because the stored entry is a String.
     */
    public static String getApi_isReview(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_isReview, "");
    }

    public static void setApi_isReview(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_isReview, val);
        editor.commit();
    }


    public static String getApi_contact_us(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_contact_us, "");
    }

    public static void setApi_contact_us(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_contact_us, val);
        editor.commit();
    }


    /**
     * Its key is "portalwebapi", without the api_ prefix the other api entries use, so code
     * reading the file directly must use that exact name.
     */
    public static String getApi_portalwebapi(Context context) {
        return IntegratedURL.getAccountData(context).getString(api_portalwebapi, "");
    }

    public static void setApi_portalwebapi(Context context, String val) {
        SharedPreferences.Editor editor = IntegratedURL.getAccountData(context).edit();
        editor.putString(api_portalwebapi, val);
        editor.commit();
    }


}
