/*
 * Wraps a server reply made of a message string plus one BaseDataContentModel, which Gson reads
 * from the JSON key "data" rather than from the field name.
 */
package com.bellarix.Models.BaseURL;

import com.google.gson.annotations.SerializedName;

public class BaseDataModel {
    private String message;
    @SerializedName("data")
    private BaseDataContentModel baseDataContentModel;

    public String getMessage() {
        return message;
    }

    public BaseDataContentModel getBaseDataContentModel() {
        return baseDataContentModel;
    }

    public BaseDataModel(String message, BaseDataContentModel baseDataContentModel) {
        this.message = message;
        this.baseDataContentModel = baseDataContentModel;
    }
}
