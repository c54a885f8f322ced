/*
 * Maps a JSON object with keys cr and sr onto two nested objects through Gson annotations, and
 * renders them in a debug string in which a null field shows as <null>.
 */
package com.bellarix.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class balanceDetailsModel implements Serializable {

    /**
     * Fixed so that Java serialization can still read instances written earlier; changing it makes
     * those reads fail with InvalidClassException.
     */
    private final static long serialVersionUID = -3086542214113379832L;
    @SerializedName("cr")
    @Expose
    private Cr cr;
    @SerializedName("sr")
    @Expose
    private Sr sr;

    public Cr getCr() {
        return cr;
    }

    public void setCr(Cr cr) {
        this.cr = cr;
    }

    public Sr getSr() {
        return sr;
    }

    public void setSr(Sr sr) {
        this.sr = sr;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(balanceDetailsModel.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("cr");
        sb.append('=');
        sb.append(((this.cr == null) ? "<null>" : this.cr));
        sb.append(',');
        sb.append("sr");
        sb.append('=');
        sb.append(((this.sr == null) ? "<null>" : this.sr));
        sb.append(',');
        // Every field is followed by a comma, and the last comma is then replaced by the closing
        // bracket, so an empty instance ends with [cr=<null>,sr=<null>].
        if (sb.charAt((sb.length() - 1)) == ',') {
            sb.setCharAt((sb.length() - 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

}
