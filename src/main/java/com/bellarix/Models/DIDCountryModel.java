/*
 * A holder filled through its setters. Getters expose the id, name, code, phone code and the setup
 * and monthly fees. The supplier, channel fee and country type can be read back only through
 * toString.
 */
package com.bellarix.Models;

/**
 * A country that DID numbers can be bought in (client.dids.order.countries.get).
 */
public class DIDCountryModel {
    private int id;
    private String name;
    private String code;
    private String phoneCode;
    private String supplier;
    /**
     * The fees are doubles, unlike the int fees of DIDAreaModel, so a setup or monthly fee with a
     * fractional part keeps it here.
     */
    private double setupFee;
    private double monthlyFee;
    private double channelFee;
    /**
     * countryType is held as a double, is set through its setter and is read only by toString.
     */
    private double countryType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public double getSetupFee() {
        return setupFee;
    }

    public double getMonthlyFee() {
        return monthlyFee;
    }

    /**
     * The id is 0 until this setter runs.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setSetupFee(double setupFee) {
        this.setupFee = setupFee;
    }

    public void setMonthlyFee(double monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setChannelFee(double channelFee) {
        this.channelFee = channelFee;
    }

    public void setCountryType(double countryType) {
        this.countryType = countryType;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order. Doubles print in Java's default form, so a
        // fee of 5 shows as 5.0.
        return "DIDCountryModel{id=" + id + ", name=" + name + ", code=" + code + ", phoneCode=" + phoneCode + ", supplier=" + supplier + ", setupFee=" + setupFee + ", monthlyFee=" + monthlyFee + ", channelFee=" + channelFee + ", countryType=" + countryType + "}";
    }
}
