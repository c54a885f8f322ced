/*
 * Stores a short code and a dial code as a Realm-persisted object whose public getters and setters
 * always go through the realmGet$ and realmSet$ methods rather than the fields.
 */
package com.bellarix.Models;

import io.realm.RealmObject;
import io.realm.com_bellarix_Models_countryListModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class countryListModel extends RealmObject implements com_bellarix_Models_countryListModelRealmProxyInterface {

    private String shortCode;
    private String dialCode;

    /**
     * When the instance is a Realm proxy subclass, its object context is injected before any field
     * is touched; the no-argument form is the one Realm needs to create instances.
     */
    public countryListModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public countryListModel(String shortCode, String dialCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$shortCode(shortCode);
        realmSet$dialCode(dialCode);
    }

    /**
     * Going through realmGet$ and realmSet$ lets a managed proxy override them to reach the
     * database; reading shortCode or dialCode directly would bypass that.
     */
    public String getShortCode() {
        return realmGet$shortCode();
    }

    public void setShortCode(String shortCode) {
        realmSet$shortCode(shortCode);
    }

    public String getDialCode() {
        return realmGet$dialCode();
    }

    public void setDialCode(String dialCode) {
        realmSet$dialCode(dialCode);
    }

    @Override
    public String realmGet$dialCode() {
        return dialCode;
    }

    @Override
    public String realmGet$shortCode() {
        return shortCode;
    }

    @Override
    public void realmSet$dialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    @Override
    public void realmSet$shortCode(String shortCode) {
        this.shortCode = shortCode;
    }
}
