package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of call errors. */
public interface OnCallErrorListener {
    void onCallError(String message, int statusCode, String reason);
}
