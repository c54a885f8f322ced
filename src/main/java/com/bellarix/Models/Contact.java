package com.bellarix.Models;

import java.io.Serializable;

import io.realm.RealmObject;

/**
 * A phone contact as read from the device and kept in Realm. Passed between screens as a
 * Serializable extra.
 */
public class Contact extends RealmObject implements Serializable {
    private String contactId;
    private String name;
    private String mobile;
    private String image;

    public Contact() {
    }

    public Contact(String contactId, String name, String mobile, String image) {
        this.contactId = contactId;
        this.name = name;
        this.mobile = mobile;
        this.image = image;
    }

    public String getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return name + " " + mobile;
    }
}
