/*
 * Names three call directions; the constructor ignores its string argument.
 */
package com.bellarix.Utilites.Enums;

public enum CallDirection {
    Incoming("Incoming"),
    Outgoing("Outgoing"),
    Missed("Missed");

    CallDirection(String rawValue) {
    }

}
