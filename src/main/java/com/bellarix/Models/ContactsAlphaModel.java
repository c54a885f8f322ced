package com.bellarix.Models;

import io.realm.RealmList;
import io.realm.RealmObject;

/** The device contacts whose names start with one letter, kept in Realm. */
public class ContactsAlphaModel extends RealmObject {
    private int id;
    private String alphabet;
    private RealmList<Contact> contacts;

    public void setId(int id) {
        this.id = id;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public void setContacts(RealmList<Contact> contacts) {
        this.contacts = contacts;
    }
}
