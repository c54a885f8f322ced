package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of a connected call. */
public interface OnCallConnectedListener {
    void onCallConnected(int callId, String remoteContact);
}
