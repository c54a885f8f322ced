/*
 * Lists the three directions a call can have: incoming, outgoing and missed.
 */
package com.bellarix.helper;

public enum CallDirection {
    Incoming("Incoming"),
    Outgoing("Outgoing"),
    Missed("Missed");

    CallDirection(String rawValue) {
    }
}
