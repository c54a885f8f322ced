package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of DTMF tones from the remote side. */
public interface OnToneReceivedListener {
    void onToneReceived(int callId, char tone);
}
