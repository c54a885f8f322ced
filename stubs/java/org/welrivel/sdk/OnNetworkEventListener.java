package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of network changes. */
public interface OnNetworkEventListener {
    void onNetworkState(boolean connected, String message);
}
