package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of account registration. */
public interface OnRegistrationListener {
    void onRegistered(long accId);

    void onUnRegistered(long accId);

    void onRegistrationFailed(long accId, int statusCode, String statusText);
}
