/*
 * Pairs two balanceDetailsModel objects, cr and sr, set once in the constructor; there are no
 * setters, so the references can't be replaced afterwards, and null arguments are stored as given.
 */
package com.bellarix.Models;

import java.io.Serializable;

public class balanceModel implements Serializable {

    private balanceDetailsModel cr,sr;

    public balanceModel(balanceDetailsModel cr, balanceDetailsModel sr) {
        this.cr = cr;
        this.sr = sr;
    }

    public balanceDetailsModel getCr() {
        return cr;
    }

    public balanceDetailsModel getSr() {
        return sr;
    }


    @Override
    public String toString() {
        return "balanceModel{" +
                "cr=" + cr +
                ", sr=" + sr +
                '}';
    }
}
