/*
 * Holds the mutable state of one call in public fields. The three-argument constructor seeds an
 * active call with a localized incoming or dialing status, and grants video only when the
 * video-call permission check passes.
 */
package com.bellarix.sip.models;

import android.graphics.Point;

import com.bellarix.common.PermissionUtil;
import com.bellarix.ukvoip.R;

import org.welrivel.sdk.AbtoNotificationApplication;

public class CallInfo {
  public String number;
  public boolean isIncomingCall;
  public boolean isActiveCall;
  public boolean isVideoCall;
  public String status;
  public boolean isHold;
  public boolean isRemoteHold;
  public boolean isLocalHold;
  public int callId;
  public Point videoScreenSize;
  public boolean isCallConnected;
  public long pointTime = 0l;
  public long totalTime = 0l;
  public boolean isSpeakerOn;
  public boolean initialized = true;
  public boolean isShowVideoScreen;
  public boolean isSendVideoEnabled;


  public CallInfo() {
  }

  public CallInfo(String number, boolean isIncomingRegstration, boolean isVideoCallRegistration) {
    this.number = number;
    this.status = AbtoNotificationApplication.getApp().getString(isIncomingRegstration ? R.string.incoming_call : R.string.dialing);
    this.isActiveCall = true;
    this.isIncomingCall = isIncomingRegstration;

    // Without the video permission the call falls back to audio even if video was requested, and
    // video sending follows that result.
    if (PermissionUtil.checkPermission(PermissionUtil.VIDEO_CALL)) {
      this.isVideoCall = isVideoCallRegistration;
    } else {
      this.isVideoCall = false;
    }

    this.isSendVideoEnabled = isVideoCall;

    // Only an outgoing video call gets its video screen shown at start; the speaker flag is left
    // off for it.
    if (isVideoCall && !isIncomingRegstration)
      isSpeakerOn = false;

    if (!isIncomingRegstration && isVideoCall)
      isShowVideoScreen = true;
  }
}
