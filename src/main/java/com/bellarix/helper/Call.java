package com.bellarix.helper;

/** A call session as the call screens start it: the number, the date, the direction and the user. */
public class Call {
    private final String number;
    private final String date;
    private final CallDirection direction;
    private final String username;

    public Call(String number, String date, CallDirection direction, String username) {
        this.number = number;
        this.date = date;
        this.direction = direction;
        this.username = username;
    }
}
