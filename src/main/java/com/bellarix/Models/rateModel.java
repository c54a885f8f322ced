package com.bellarix.Models;

/**
 * One rate of rates.ashx: d is the destination, r the price per minute.
 */
public class rateModel {
    private String d;
    private double r;

    public String getD() {
        return d;
    }

    public double getR() {
        return r;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setR(double r) {
        this.r = r;
    }

    @Override
    public String toString() {
        return "rateModel{d=" + d + ", r=" + r + "}";
    }
}
