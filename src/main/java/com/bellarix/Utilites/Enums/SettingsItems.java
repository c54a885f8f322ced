/*
 * Enumerates four entries, each storing its constructor string as the title that getTitle returns
 * unchanged.
 */
package com.bellarix.Utilites.Enums;

public enum SettingsItems {
    Profile("Profile"),
    OnlineShop("Online Shop"),
    AboutUs("About Us"),
    Logout("Logout");

    private String title;
    SettingsItems(String rawValue) {
        this.title = rawValue;
    }

    public String getTitle() {
        return title;
    }
}
