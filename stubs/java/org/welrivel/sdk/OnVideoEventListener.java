package org.welrivel.sdk;

/** Stand-in for the SIP SDK's listener of the remote video size. */
public interface OnVideoEventListener {
    void onVideoSize(int callId, int width, int height);
}
