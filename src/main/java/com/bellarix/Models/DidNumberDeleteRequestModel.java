/*
 * Gson writes the one field under the key "number". A null number is left out of the body under
 * Gson's default settings.
 */
package com.bellarix.Models;

import com.google.gson.annotations.SerializedName;


/**
 * The JSON body of client.dids.number.cancel.
 */
public class DidNumberDeleteRequestModel {
    @SerializedName("number")
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
