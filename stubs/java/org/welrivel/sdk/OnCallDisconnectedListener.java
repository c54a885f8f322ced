package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of an ended call. */
public interface OnCallDisconnectedListener {
    void onCallDisconnected(int callId, String remoteContact, int statusCode, String reason);
}
