/*
 * Stores settings in the app's default SharedPreferences under fixed string keys, through typed
 * private put and get helpers that write with apply. getLogin, getPassword and getDomain read
 * through optionAuth and SettingApp instead of the LOGIN, PASSWORD and DOMAIN keys their setters
 * write. Each other getter returns a built-in default while its key is absent.
 */
package com.bellarix.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;

import org.welrivel.sdk.AbtoNotificationApplication;

public class PrefUtil {
    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unreachable.
     */
    private static final String LOGIN = "LOGIN";
    private static final String PASSWORD = "PASSWORD";
    private static final String DOMAIN = "DOMAIN";
    private static final String DISABLE_REGISTRATION = "DISABLE_REGISTRATION";
    private static final String FIRST_LAUNCH = "FIRST_LAUNCH";
    private static final String REGISTERED = "REGISTERED";
    private static final String DOUBLE_REGISTRATION = "DOUBLE_REGISTRATION";
    private static final String NETWORK_TYPE_LIST = "NETWORK_TYPE_LIST";
    private static final String REGISTRATION_PROXY = "REGISTRATION_PROXY";
    private static final String AUTHENTICATION_ID = "AUTHENTICATION_ID";
    private static final String EXPIRE_TIMEOUT = "EXPIRE_TIMEOUT";

    public static void setLogin(String login) {
        put(LOGIN, login);
    }

    /**
     * Reads the username through optionAuth rather than from the LOGIN key that setLogin writes.
     */
    public static String getLogin() {
        return optionAuth.getUsername(AbtoNotificationApplication.getApp());
    }

    public static void setPassword(String password) {
        put(PASSWORD, password);
    }

    public static String getPassword() {
        return optionAuth.getPassword(AbtoNotificationApplication.getApp());
    }

    public static void setDomain(String domain) {
        put(DOMAIN, domain);
    }

    public static String getDomain() {
        // Reads the domain through SettingApp rather than from the DOMAIN key that setDomain
        // writes.
        return SettingApp.getDNS(AbtoNotificationApplication.getApp());
    }

    public static void setDisableRegistration(boolean value) {
        put(DISABLE_REGISTRATION, value);
    }

    public static boolean isDisableRegistration() {
        return get(DISABLE_REGISTRATION, false);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        put(FIRST_LAUNCH, firstLaunch);
    }

    public static boolean isFirstLaunch() {
        // Defaults to true, so a fresh install reports a first launch until false is stored.
        return get(FIRST_LAUNCH, true);
    }

    public static boolean isRegistered() {
        return get(REGISTERED, false);
    }

    public static void setRegistered(boolean isRegistered) {
        put(REGISTERED, isRegistered);
    }

    public static void setDoubleRegistration(boolean doubleRegistration) {
        put(DOUBLE_REGISTRATION, doubleRegistration);
    }

    public static boolean isDoubleRegistration() {
        return get(DOUBLE_REGISTRATION, false);
    }

    public static void setNetworkTypeList(String networkTypeList) {
        put(NETWORK_TYPE_LIST, networkTypeList);
    }

    public static String getNetworkTypeList() {
        // With nothing saved, falls back to the network_state_jarray string resource, looked up
        // again on each call.
        return get(NETWORK_TYPE_LIST, AbtoNotificationApplication.getApp().getString(R.string.network_state_jarray));
    }

    public static void setRegistrationProxy(String proxy) {
        put(REGISTRATION_PROXY, proxy);
    }

    public static String getRegistrationProxy() {
        // Unset yields an empty string here, while getAuthenticationId yields null, so callers of
        // that one must handle null.
        return get(REGISTRATION_PROXY, "");
    }

    public static void setAuthenticationId(String authenticationId) {
        put(AUTHENTICATION_ID, authenticationId);
    }

    public static String getAuthenticationId() {
        return get(AUTHENTICATION_ID, null);
    }

    public static void setExpireTimeout(String timeoutStr) {
        // Null or empty removes the key, so getExpireTimeout then returns its "300" default.
        putNotEmpty(EXPIRE_TIMEOUT, timeoutStr);
    }

    public static String getExpireTimeout() {
        // Kept as a string; callers parse it themselves.
        return get(EXPIRE_TIMEOUT, "300");
    }

    /**
     * Each helper fetches the default preferences again instead of holding a reference.
     */
    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(AbtoNotificationApplication.getApp());
    }

    private static void put(String key, boolean flag) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after sees the new value.
        getPrefs().edit().putBoolean(key, flag).apply();
    }

    private static void put(String key, String val) {
        getPrefs().edit().putString(key, val).apply();
    }

    private static void putNotEmpty(String key, String val) {
        if (val != null && !val.isEmpty()) {
            getPrefs().edit().putString(key, val).apply();
        } else {
            getPrefs().edit().remove(key).apply();
        }
    }

    private static void put(String key, int val) {
        getPrefs().edit().putInt(key, val).apply();
    }

    /**
     * A key saved under another type makes these typed getters throw ClassCastException, so each
     * key must keep one type.
     */
    private static boolean get(String key, boolean defVal) {
        return getPrefs().getBoolean(key, defVal);
    }

    private static String get(String key, String defVal) {
        return getPrefs().getString(key, defVal);
    }

    private static int get(String key, int defVal) {
        return getPrefs().getInt(key, defVal);
    }
}
