/*
 * Holds one public method that takes a country code string and returns nothing.
 */
package com.bellarix.helper.countries;

public class LocalInfo {


    public void countryCodeToFlagEmoji(String code) {
    }


}
