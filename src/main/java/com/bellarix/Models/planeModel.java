/*
 * Holds fourteen values read from JSON keys that match the field names, with plain getters and
 * setters. It is Serializable, so Java serialization can write the whole record.
 */
package com.bellarix.Models;

import java.io.Serializable;

public class planeModel implements Serializable {
    // Field names are the JSON keys read by reflection
    private int a;
    /**
     * A key missing from the JSON leaves an int field at 0, which can't be told apart from a 0
     * that was actually sent.
     */
    private int av;
    private int da;
    /**
     * String fields stay null when their key is missing or null in the JSON, so callers need a
     * null check before using them.
     */
    private String d1;
    private String ds;
    private String ex;
    private int id;
    private String n;
    private int pc;
    private int pn;
    private int pr;
    private int pt;
    private int sc;
    private int ss;

    /**
     * The JSON is matched against field names, not accessor names, so renaming a getter or setter
     * does not change parsing.
     */
    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public int getAv() {
        return av;
    }

    public void setAv(int av) {
        this.av = av;
    }

    public int getDa() {
        return da;
    }

    public void setDa(int da) {
        this.da = da;
    }

    public String getD1() {
        return d1;
    }

    public void setD1(String d1) {
        this.d1 = d1;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public String getEx() {
        return ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public int getPc() {
        return pc;
    }

    public void setPc(int pc) {
        this.pc = pc;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getPr() {
        return pr;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public int getPt() {
        return pt;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public int getSc() {
        return sc;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public int getSs() {
        return ss;
    }

    public void setSs(int ss) {
        this.ss = ss;
    }
}
