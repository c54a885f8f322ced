package com.bellarix.Models;

/**
 * A country of assets/countries_list.csv: dial prefix, name and ISO code.
 */
public class Country {
    private String prefix;
    private String description;
    private String code;

    public Country(String prefix, String description, String code) {
        this.prefix = prefix;
        this.description = description;
        this.code = code;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    /** The country's name, as a list or a message shows it. */
    @Override
    public String toString() {
        return description;
    }
}
