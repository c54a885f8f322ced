/*
 * A holder filled field by field through its setters. Only the name, code, group id and local area
 * id have getters. The unique code and the three fees can be read back only through toString,
 * which prints every field.
 */
package com.bellarix.Models;

/**
 * An area of a DID country (client.dids.order.areas.get).
 */
public class DIDAreaModel {
    private String name;
    private String code;
    /**
     * Written through setdIDWWUniqueCode, which keeps the field's lower-case first letter in its
     * name, and read only by toString.
     */
    private String dIDWWUniqueCode;
    /**
     * Both ids are 0 until their setters run.
     */
    private int voxboneGroupId;
    private int localAreaId;
    /**
     * The three fees are ints, set through their setters and read back only through toString.
     */
    private int setupFee;
    private int monthlyFee;
    private int channelFee;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getVoxboneGroupId() {
        return voxboneGroupId;
    }

    public int getLocalAreaId() {
        return localAreaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVoxboneGroupId(int voxboneGroupId) {
        this.voxboneGroupId = voxboneGroupId;
    }

    public void setLocalAreaId(int localAreaId) {
        this.localAreaId = localAreaId;
    }

    public void setSetupFee(int setupFee) {
        this.setupFee = setupFee;
    }

    public void setMonthlyFee(int monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setChannelFee(int channelFee) {
        this.channelFee = channelFee;
    }

    public void setdIDWWUniqueCode(String dIDWWUniqueCode) {
        this.dIDWWUniqueCode = dIDWWUniqueCode;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order. A string field that was never set prints
        // as "null".
        return "DIDAreaModel{name=" + name + ", code=" + code + ", dIDWWUniqueCode=" + dIDWWUniqueCode + ", voxboneGroupId=" + voxboneGroupId + ", localAreaId=" + localAreaId + ", setupFee=" + setupFee + ", monthlyFee=" + monthlyFee + ", channelFee=" + channelFee + "}";
    }
}
