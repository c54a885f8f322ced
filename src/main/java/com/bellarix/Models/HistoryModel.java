/*
 * A Realm object that is filled through its setters. Only the id has a getter, so the other fields
 * are read elsewhere through Realm rather than through this class.
 */
package com.bellarix.Models;

import io.realm.RealmObject;

/** One call of the local call log, kept in Realm when the call screen closes. */
public class HistoryModel extends RealmObject {
    /**
     * The id is a plain int field with no Realm key annotation here. It is 0 until setId runs.
     */
    private int id;
    private String name;
    private String phoneNumber;
    private String callType;
    /**
     * The date is stored as text exactly as the caller formats it.
     */
    private String humandDate;
    /**
     * callSuccess is false until its setter runs, so a record saved without it counts as
     * unsuccessful.
     */
    private boolean callSuccess;
    private String userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setHumandDate(String humandDate) {
        this.humandDate = humandDate;
    }

    public void setCallSuccess(boolean callSuccess) {
        this.callSuccess = callSuccess;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
