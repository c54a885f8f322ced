/*
 * Names five codes; the constructor ignores its string argument and stores nothing.
 */
package com.bellarix.Utilites.Enums;

public enum Codes {

    e201("201"),
    e400("400"),
    e403("403"),
    e414("414"),
    e405("405");

    Codes(String rawValue) {
    }

}
