package org.welrivel.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.welrivel.api.SipProfile;
import org.welrivel.utils.codec.Codec;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the SIP SDK's configuration: it keeps the accounts and every setting it is given
 * and hands them back. Like the SDK, it keeps the accounts across restarts of the app (in the
 * app's preferences); whether an account is registered is not kept. Nothing here reaches a network.
 */
public class AbtoPhoneCfg {
    public enum SignalingTransportType { UDP, TCP, TLS }

    public enum VIDEO_QUALITY_MODE { VIDEO_MODE_352_288_PORTRAIT }

    static int logLevel;
    static boolean logToFile;

    final Map<Long, SipProfile> accounts = new LinkedHashMap<>();
    long currentAccountId = -1;
    private long nextAccountId;
    private final Map<String, Object> settings = new HashMap<>();
    private final Map<Codec, Short> codecPriorities = new EnumMap<>(Codec.class);
    private final Map<SignalingTransportType, Integer> keepAlive = new EnumMap<>(SignalingTransportType.class);
    private String contactDetails = "";
    private final SharedPreferences store;

    AbtoPhoneCfg(Context context) {
        store = context.getSharedPreferences("abto_sdk_accounts", Context.MODE_PRIVATE);
        try {
            JSONArray saved = new JSONArray(store.getString("accounts", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject o = saved.getJSONObject(i);
                SipProfile p = new SipProfile();
                p.acc_id = o.getString("acc_id");
                p.domain = o.optString("domain", null);
                p.proxy = o.optString("proxy", null);
                p.username = o.getString("username");
                p.password = o.optString("password", null);
                p.authId = o.optString("authId", null);
                p.displayName = o.optString("displayName", null);
                p.expire = o.getInt("expire");
                p.doubleRegistration = o.getBoolean("doubleRegistration");
                p.contactDetailsUri = o.optString("contactDetailsUri", "");
                accounts.put(Long.parseLong(p.acc_id), p);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        currentAccountId = store.getLong("current", -1);
        nextAccountId = store.getLong("next", 0);
    }

    private void save() {
        JSONArray saved = new JSONArray();
        try {
            for (SipProfile p : accounts.values()) {
                saved.put(new JSONObject().put("acc_id", p.acc_id).put("domain", p.domain).put("proxy", p.proxy)
                        .put("username", p.username).put("password", p.password).put("authId", p.authId)
                        .put("displayName", p.displayName).put("expire", p.expire)
                        .put("doubleRegistration", p.doubleRegistration).put("contactDetailsUri", p.contactDetailsUri));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store.edit().putString("accounts", saved.toString()).putLong("current", currentAccountId).putLong("next", nextAccountId).apply();
    }

    public static void setLogLevel(int level, boolean toFile) {
        logLevel = level;
        logToFile = toFile;
    }

    /** Adds the account, or updates the one with the same user and domain; -1 without a user. */
    public long addAccount(String domain, String proxy, String user, String password, String authId,
                           String displayName, int expire, boolean doubleRegistration) {
        if (user == null || user.isEmpty()) {
            return -1;
        }
        SipProfile profile = null;
        for (SipProfile p : accounts.values()) {
            if (user.equals(p.username) && String.valueOf(domain).equals(String.valueOf(p.domain))) {
                profile = p;
            }
        }
        if (profile == null) {
            profile = new SipProfile();
            profile.acc_id = String.valueOf(nextAccountId++);
            profile.contactDetailsUri = "";
            accounts.put(Long.parseLong(profile.acc_id), profile);
        }
        profile.domain = domain;
        profile.proxy = proxy;
        profile.username = user;
        profile.password = password;
        profile.authId = authId;
        profile.displayName = displayName;
        profile.expire = expire;
        profile.doubleRegistration = doubleRegistration;
        currentAccountId = Long.parseLong(profile.acc_id);
        save();
        return currentAccountId;
    }

    public SipProfile getAccount(long accId) {
        return accounts.get(accId);
    }

    public void updateAccount(SipProfile profile) {
        accounts.put(Long.parseLong(profile.acc_id), profile);
        save();
    }

    public int getAccountExpire(int accId) {
        SipProfile profile = accounts.get((long) accId);
        return profile == null ? 0 : profile.expire;
    }

    public void setContactDetailsUri(String uri) {
        SipProfile profile = accounts.get(currentAccountId);
        if (profile != null) {
            profile.contactDetailsUri = uri;
            save();
        }
    }

    public void setContactDetails(String details) {
        contactDetails = details;
    }

    public String getContactDetails() {
        return contactDetails;
    }

    public void setCodecPriority(Codec codec, short priority) {
        codecPriorities.put(codec, priority);
    }

    public void setKeepAliveInterval(SignalingTransportType type, int seconds) {
        keepAlive.put(type, seconds);
    }

    public boolean isRingbackToneEnabled() {
        return Boolean.TRUE.equals(settings.get("ringbackTone"));
    }

    public void setSTUNEnabled(boolean on) { settings.put("stunEnabled", on); }
    public void setSTUNServer(String server) { settings.put("stunServer", server); }
    public void setTURNEnabled(boolean on) { settings.put("turnEnabled", on); }
    public void setTURNServer(String server) { settings.put("turnServer", server); }
    public void setTURNUsername(String user) { settings.put("turnUsername", user); }
    public void setTURNPassword(String password) { settings.put("turnPassword", password); }
    public void setICEEnabled(boolean on) { settings.put("iceEnabled", on); }
    public void setUserAgent(String agent) { settings.put("userAgent", agent); }
    public void setSipPort(int port) { settings.put("sipPort", port); }
    public void setSignallingTransport(SignalingTransportType type) { settings.put("transport", type); }
    public void setHangupTimeout(int millis) { settings.put("hangupTimeout", millis); }
    public void setRegisterTimeout(int seconds) { settings.put("registerTimeout", seconds); }
    public void setLicenseUserId(String id) { settings.put("licenseUserId", id); }
    public void setLicenseKey(String key) { settings.put("licenseKey", key); }
    public void enableRingbacktone(boolean on) { settings.put("ringbackTone", on); }
    public void enableRingtone(boolean on) { settings.put("ringtone", on); }
    public void setVideoQualityMode(VIDEO_QUALITY_MODE mode) { settings.put("videoQuality", mode); }
    public void setAlarmTimerEnabled(boolean on) { settings.put("alarmTimer", on); }
    public void setPortInFromToHeadersEnabled(boolean on) { settings.put("portInHeaders", on); }
    public void setTLSVerifyServer(boolean on) { settings.put("tlsVerifyServer", on); }
    public void setUseSRTP(boolean on) { settings.put("srtp", on); }
    public void setUseZRTP(boolean on) { settings.put("zrtp", on); }
    public void setEnableAutoSendRtpVideo(boolean on) { settings.put("autoSendRtpVideo", on); }
    public void setEnableSipsSchemeUse(boolean on) { settings.put("sipsScheme", on); }
}
