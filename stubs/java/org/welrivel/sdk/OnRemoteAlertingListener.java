package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of the remote side ringing (180) or in progress (183). */
public interface OnRemoteAlertingListener {
    void onRemoteAlerting(int callId, int statusCode, long time);
}
