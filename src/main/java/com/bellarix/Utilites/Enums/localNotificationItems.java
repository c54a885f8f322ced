/*
 * Enumerates four entries, each keeping its constructor string, such as "100" for General, as the
 * title getTitle returns.
 */
package com.bellarix.Utilites.Enums;

public enum localNotificationItems {
    Currency("1"),
    rate("2"),
    LocalCall("3"),
    General("100");

    private String title;
    localNotificationItems(String rawValue) {
        this.title = rawValue;
    }

    public String getTitle() {
        return title;
    }
}
