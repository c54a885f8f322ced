/*
 * Holds one user's settings as a mutable bean with no constructor logic: each field starts at its
 * Java default and changes only through its setter, and toString prints every field in declaration
 * order. Nothing here validates or converts values, so whatever a caller stores, including null
 * strings, comes back unchanged from the matching getter.
 */
package com.bellarix.Models;

/**
 * Only the implicit no-argument constructor exists, so a new User has null in every String field,
 * 0 in user_id and limit_sessions, and false in sms_status, rcs_vps and login until setters run.
 */
public class User {

    private String name;
    private String image;
    private int user_id;
    private String sip_ip;
    /**
     * The port is kept as a String, not an int, so no range or numeric check happens here; a value
     * such as "5060" must be parsed by whoever uses it, and a non-numeric one is stored as is.
     */
    private String sip_port;
    private String balance_link;
    private String account_link;
    private String about_us_link;
    private boolean sms_status;
    private String sms_link;
    /**
     * Plain int with no bounds, so setLimit_sessions accepts zero or negative values and
     * getLimit_sessions returns them unchanged.
     */
    private int limit_sessions;
    private String protocols;
    private String proxy;
    private String support_email;
    private boolean rcs_vps;
    private String sms_register;
    private String call_back_register;
    /**
     * Kept as text rather than a number, so any formatting stays exactly as supplied, and no
     * arithmetic can be done on it without parsing first.
     */
    private String rate;
    /**
     * The boolean fields use is-prefixed getters (isLogin, isSms_status, isRcs_vps), while every
     * other field uses a get-prefixed one.
     */
    private boolean login;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getSip_ip() {
        return sip_ip;
    }

    public void setSip_ip(String sip_ip) {
        this.sip_ip = sip_ip;
    }

    public String getSip_port() {
        return sip_port;
    }

    public void setSip_port(String sip_port) {
        this.sip_port = sip_port;
    }

    public String getBalance_link() {
        return balance_link;
    }

    public void setBalance_link(String balance_link) {
        this.balance_link = balance_link;
    }

    public String getAccount_link() {
        return account_link;
    }

    public void setAccount_link(String account_link) {
        this.account_link = account_link;
    }

    public String getAbout_us_link() {
        return about_us_link;
    }

    public void setAbout_us_link(String about_us_link) {
        this.about_us_link = about_us_link;
    }

    public boolean isSms_status() {
        return sms_status;
    }

    public void setSms_status(boolean sms_status) {
        this.sms_status = sms_status;
    }

    public String getSms_link() {
        return sms_link;
    }

    public void setSms_link(String sms_link) {
        this.sms_link = sms_link;
    }

    public int getLimit_sessions() {
        return limit_sessions;
    }

    public void setLimit_sessions(int limit_sessions) {
        this.limit_sessions = limit_sessions;
    }

    public String getProtocols() {
        return protocols;
    }

    public void setProtocols(String protocols) {
        this.protocols = protocols;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getSupport_email() {
        return support_email;
    }

    public void setSupport_email(String support_email) {
        this.support_email = support_email;
    }

    public boolean isRcs_vps() {
        return rcs_vps;
    }

    public void setRcs_vps(boolean rcs_vps) {
        this.rcs_vps = rcs_vps;
    }

    public String getSms_register() {
        return sms_register;
    }

    public void setSms_register(String sms_register) {
        this.sms_register = sms_register;
    }

    public String getCall_back_register() {
        return call_back_register;
    }

    public void setCall_back_register(String call_back_register) {
        this.call_back_register = call_back_register;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and booleans are not, so an unset
        // name prints as name='null' while an unset user_id prints as user_id=0.
        return "User{" +
                "name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", user_id=" + user_id +
                ", sip_ip='" + sip_ip + '\'' +
                ", sip_port='" + sip_port + '\'' +
                ", balance_link='" + balance_link + '\'' +
                ", account_link='" + account_link + '\'' +
                ", about_us_link='" + about_us_link + '\'' +
                ", sms_status=" + sms_status +
                ", sms_link='" + sms_link + '\'' +
                ", limit_sessions=" + limit_sessions +
                ", protocols='" + protocols + '\'' +
                ", proxy='" + proxy + '\'' +
                ", support_email='" + support_email + '\'' +
                ", rcs_vps=" + rcs_vps +
                ", sms_register='" + sms_register + '\'' +
                ", call_back_register='" + call_back_register + '\'' +
                ", rate='" + rate + '\'' +
                ", login=" + login +
                '}';
    }
}
