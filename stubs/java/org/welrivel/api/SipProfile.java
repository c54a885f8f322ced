package org.welrivel.api;

/** Stand-in for the SIP SDK's account record: what AbtoPhoneCfg.addAccount was given. */
public class SipProfile {
    public String acc_id;
    public boolean active;
    public String contactDetailsUri;
    public String domain;
    public String proxy;
    public String username;
    public String password;
    public String authId;
    public String displayName;
    public int expire;
    public boolean doubleRegistration;
}
