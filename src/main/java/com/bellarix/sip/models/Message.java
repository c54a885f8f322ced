/*
 * Holds one text message: peer number, direction, body and date string; the constructor takes
 * direction first.
 */
package com.bellarix.sip.models;

public class Message {
  public String number;
  public boolean isOutgoing;
  public String body;
  public String date;

  public Message(boolean isOutgoing, String number, String body, String date) {
    this.number = number;
    this.isOutgoing = isOutgoing;
    this.body = body;
    this.date = date;
  }
}
