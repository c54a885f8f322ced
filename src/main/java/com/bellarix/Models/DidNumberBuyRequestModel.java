/*
 * Built through its setters and turned into JSON by Gson. Each field goes out under the key in its
 * @SerializedName. The order itself is a nested didNumberBuyPurchaseRequestModel object under the
 * key "purches".
 */
package com.bellarix.Models;

import com.google.gson.annotations.SerializedName;


/**
 * The JSON body of client.dids.numbers.buy: the country and the one number ordered.
 */
public class DidNumberBuyRequestModel {
    @SerializedName("countryId")
    private int countryId;
    /**
     * Both flags are primitive booleans, so Gson always writes them, as false when their setter
     * was never called.
     */
    @SerializedName("promotion")
    private boolean promotion;
    @SerializedName("subscription")
    private boolean subscription;
    /**
     * The JSON key is the literal "purches". Changing the annotation value changes the key the
     * server receives.
     */
    @SerializedName("purches")
    private didNumberBuyPurchaseRequestModel purches;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public void setPurches(didNumberBuyPurchaseRequestModel purches) {
        this.purches = purches;
    }
}
