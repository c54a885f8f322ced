/*
 * Carries request data for Gson. Each field's @SerializedName fixes its exact JSON key, so
 * renaming a Java field leaves the JSON unchanged, but editing an annotation string changes it.
 * Values are set only through plain setters, with no validation or checks between fields.
 */
package com.bellarix.Models;

import com.google.gson.annotations.SerializedName;

public class didNumberBuyPurchaseRequestModel {

    @SerializedName("quantity")
    private int quantity;

    /**
     * The explicit null matches the default. With Gson's default settings, null String fields,
     * this one and every other String here left unset, are left out of the JSON entirely.
     */
    @SerializedName("phoneNumber")
    private String phoneNumber = null;

    @SerializedName("phoneGroup")
    private String phoneGroup = null;

    @SerializedName("areaCode")
    private String areaCode;

    @SerializedName("areaName")
    private String areaName;

    @SerializedName("countryPhoneCode")
    private String  countryPhoneCode;

    @SerializedName("countryCode")
    private String countryCode;

    /**
     * Unlike the Strings, int fields such as this one, quantity, localAreaId and channels can't be
     * null, so Gson always writes them, as 0 when no setter ran; an unset value and a real 0 look
     * the same in the output.
     */
    @SerializedName("voxboneGroupId")
    private int voxboneGroupId;

    @SerializedName("localAreaId")
    private int localAreaId;

    /**
     * The key keeps its mixed case exactly, and its accessors, like getnXX and getnPA, keep the
     * lowercase first letter of the field name after get and set.
     */
    @SerializedName("dIDWWUniqueCode")
    private String dIDWWUniqueCode;

    @SerializedName("channels")
    private int channels;

    @SerializedName("nXX")
    private String nXX;

    @SerializedName("nPA")
    private String nPA;

    @SerializedName("stateCode")
    private String stateCode;


    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneGroup() {
        return phoneGroup;
    }

    public void setPhoneGroup(String phoneGroup) {
        this.phoneGroup = phoneGroup;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public void setCountryPhoneCode(String countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getVoxboneGroupId() {
        return voxboneGroupId;
    }

    public void setVoxboneGroupId(int voxboneGroupId) {
        this.voxboneGroupId = voxboneGroupId;
    }

    public int getLocalAreaId() {
        return localAreaId;
    }

    public void setLocalAreaId(int localAreaId) {
        this.localAreaId = localAreaId;
    }

    public String getdIDWWUniqueCode() {
        return dIDWWUniqueCode;
    }

    public void setdIDWWUniqueCode(String dIDWWUniqueCode) {
        this.dIDWWUniqueCode = dIDWWUniqueCode;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public String getnXX() {
        return nXX;
    }

    public void setnXX(String nXX) {
        this.nXX = nXX;
    }

    public String getnPA() {
        return nPA;
    }

    public void setnPA(String nPA) {
        this.nPA = nPA;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
