package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of the phone's start. */
public interface OnInitializeListener {
    enum InitializeState { START, INFO, WARNING, SUCCESS, FAIL }

    void onInitializeState(InitializeState state, String message);
}
