package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of hold and resume. */
public interface OnCallHeldListener {
    enum HoldState { LOCAL_HOLD, REMOTE_HOLD, ACTIVE }

    void onCallHeld(int callId, HoldState state);
}
