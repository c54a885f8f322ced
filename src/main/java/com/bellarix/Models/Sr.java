package com.bellarix.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The "sr" part of a rate reply: d the destination, r the price per minute. */
public class Sr implements Serializable {
    @SerializedName("d")
    private String d;
    @SerializedName("r")
    private double r;
}
