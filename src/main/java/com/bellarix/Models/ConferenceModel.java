/*
 * A plain holder filled through its setters and read through its getters. Only the name and the
 * four control flags have getters, so the call id and the number are written into the object but
 * not read back through this class.
 */
package com.bellarix.Models;

/**
 * One call of a conference: its SDK call id, number, name and the controls it offers.
 */
public class ConferenceModel {
    /**
     * The call id is kept as an int and has no getter here.
     */
    private int abtoPhone;
    private String number;
    private String name;
    /**
     * Each of the four flags is false until its setter runs, so a row that was never configured
     * offers none of split, drop, merge or swap.
     */
    private boolean split;
    private boolean drop;
    private boolean merge;
    private boolean swap;

    public String getName() {
        return name;
    }

    public boolean isDrop() {
        return drop;
    }

    public boolean isMerge() {
        return merge;
    }

    public boolean isSwap() {
        return swap;
    }

    public boolean isSplit() {
        return split;
    }

    public void setAbtoPhone(int abtoPhone) {
        this.abtoPhone = abtoPhone;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSplit(boolean split) {
        this.split = split;
    }

    public void setDrop(boolean drop) {
        this.drop = drop;
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }

    public void setSwap(boolean swap) {
        this.swap = swap;
    }
}
