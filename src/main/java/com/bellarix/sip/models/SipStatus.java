/*
 * Registration states, each with a readable description. ERROR builds an English message from its
 * code and error fields, while the other states map to localized strings.
 */
package com.bellarix.sip.models;

import android.text.TextUtils;

import com.bellarix.ukvoip.R;

import java.util.Locale;

import org.welrivel.sdk.AbtoNotificationApplication;

public enum SipStatus {
  REGISTERING,
  REGISTERED,
  UNREGISTERING,
  UNREGISTERED,
  ERROR,
  LOST_CONNECTION;

  /**
   * Enum constants are single shared instances, so code and error keep whatever was last assigned,
   * app-wide.
   */
  public int code;
  public String error;

  public String getDescription() {
    if (this == ERROR) {
      if (TextUtils.isEmpty(error)) {
        // With no error text only the code is shown, for example "Registration failed. Code: 403".
        return String.format(Locale.ENGLISH, "Registration failed. Code: %d", code, error);
      } else {
        return String.format(Locale.ENGLISH, "Registration failed. %d: %s", code, error);
      }
    }

    int descId = R.string.error;
    // ERROR has already returned above, so each remaining state has its own case here.
    switch (this) {
      case REGISTERING:
        descId = R.string.registering;
        break;
      case REGISTERED:
        descId = R.string.registered;
        break;
      case UNREGISTERING:
        descId = R.string.unregistering;
        break;
      case LOST_CONNECTION:
        descId = R.string.no_network_available;
        break;
      case UNREGISTERED:
        descId = R.string.unregistered;
        break;
    }

    return AbtoNotificationApplication.getApp().getString(descId);
  }
}
