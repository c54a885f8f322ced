package com.bellarix.Models;

/**
 * One DID number of the account, as did.ashx gives it: pn, co (ISO country) and ts (next payment).
 */
public class DIDNumbersModel {
    private String phone;
    private String country;
    private String nextPayMent;

    public String getPhone() {
        return phone;
    }

    public String getCountry() {
        return country;
    }

    public String getNextPayMent() {
        return nextPayMent;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNextPayMent(String nextPayMent) {
        this.nextPayMent = nextPayMent;
    }

    @Override
    public String toString() {
        return "DIDNumbersModel{phone=" + phone + ", country=" + country + ", nextPayMent=" + nextPayMent + "}";
    }
}
