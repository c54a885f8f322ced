package com.bellarix.Models;

/** A server result kept by the main screen; nothing is read from it yet. */
public class resultModel {
}
