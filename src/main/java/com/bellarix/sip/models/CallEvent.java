/*
 * Seven kinds of call update, from connection changes to video resizing.
 */
package com.bellarix.sip.models;

public enum CallEvent {
    UPDATE_ALL(),
    CALL_CONNECTED(),
    CALL_DISCONNECTED(),
    UPDATE_STATUS(),
    UPDATE_VIDEO(),
    RESIZE_VIDEO_WINDOW(),
    UPDATE_OPTIONS();
}
