/*
 * Plain holder for one base-data record: an id, a name, a logo value and three API address
 * strings. They are set once through the constructor and read back through getters, with no
 * setters. BaseDataModel carries it as its "data" entry.
 */
package com.bellarix.Models.BaseURL;

public class BaseDataContentModel {
    private int id;
    private String name;
    private String logo;
    private String api_emci;
    private String api_vup;
    private String api_vsservices;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getApi_emci() {
        return api_emci;
    }

    public String getApi_vup() {
        return api_vup;
    }

    public String getApi_vsservices() {
        return api_vsservices;
    }

    /**
     * Stores each argument as given with no checks, so any of the strings may be null.
     */
    public BaseDataContentModel(int id, String name, String logo, String api_emci, String api_vup, String api_vsservices) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.api_emci = api_emci;
        this.api_vup = api_vup;
        this.api_vsservices = api_vsservices;
    }

    /**
     * Builds a one-line debug view of every field, with string values in single quotes; a null
     * field prints as null.
     */
    @Override
    public String toString() {
        return "BaseDataContentModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", Logo='" + logo + '\'' +
                ", api_emci='" + api_emci + '\'' +
                ", api_vup='" + api_vup + '\'' +
                ", api_vsservices='" + api_vsservices + '\'' +
                '}';
    }
}
