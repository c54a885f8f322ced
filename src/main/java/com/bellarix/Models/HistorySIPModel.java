package com.bellarix.Models;

/**
 * One call of the server's call history: dn the name, rs the remote number, sdt the start as ISO
 * local date-time, s the state ("c" connected, "f" failed) and sb the direction ("in" or "out").
 */
public class HistorySIPModel {
    private String dn;
    private String rs;
    private String sdt;
    private String s;
    private String sb;

    public String getDn() {
        return dn;
    }

    public String getRs() {
        return rs;
    }

    public String getSdt() {
        return sdt;
    }

    public String getS() {
        return s;
    }

    public String getSb() {
        return sb;
    }
}
