/*
 * One row held entirely as strings and filled through its setters. Getters expose the two
 * currencies, the status and the note. The id is set but read back only through toString.
 */
package com.bellarix.Models;

/**
 * One row of the currencies list. status "3" is up, "2" down, anything else steady.
 */
public class currencyModel {
    private String id;
    private String first_currency;
    private String second_currency;
    /**
     * The status is text, so only the exact strings "3" and "2" select up and down. A value such
     * as "03" counts as steady.
     */
    private String status;
    private String note;

    public String getFirst_currency() {
        return first_currency;
    }

    public String getSecond_currency() {
        return second_currency;
    }

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirst_currency(String first_currency) {
        this.first_currency = first_currency;
    }

    public void setSecond_currency(String second_currency) {
        this.second_currency = second_currency;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        // Prints all five fields in declaration order. A field that was never set prints as
        // "null".
        return "currencyModel{id=" + id + ", first_currency=" + first_currency + ", second_currency=" + second_currency + ", status=" + status + ", note=" + note + "}";
    }
}
