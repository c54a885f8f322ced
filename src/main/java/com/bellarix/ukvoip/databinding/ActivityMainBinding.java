/*
 * Binds the activity_main layout, an account label, a number field and three buttons under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks the five views in
 * order and returns the holder only when all of them exist; otherwise it throws a
 * NullPointerException with the first missing id.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final Button sendIm;

  @NonNull
  public final EditText sipNumber;

  @NonNull
  public final Button startAudioCall;

  @NonNull
  public final Button startVideoCall;

  /**
   * Called only from bind, after the five lookups have returned non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView accountLabel,
      @NonNull Button sendIm, @NonNull EditText sipNumber, @NonNull Button startAudioCall,
      @NonNull Button startVideoCall) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.sendIm = sendIm;
    this.sipNumber = sipNumber;
    this.startAudioCall = startAudioCall;
    this.startVideoCall = startVideoCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding below means the root is added to the parent at most once; with
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // account_label is checked first and start_video_call last, so a layout missing both reports
    // account_label.
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.send_im;
      Button sendIm = ViewBindings.findChildViewById(rootView, id);
      if (sendIm == null) {
        break missingId;
      }

      id = R.id.sip_number;
      EditText sipNumber = ViewBindings.findChildViewById(rootView, id);
      if (sipNumber == null) {
        break missingId;
      }

      id = R.id.start_audio_call;
      Button startAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (startAudioCall == null) {
        break missingId;
      }

      id = R.id.start_video_call;
      Button startVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (startVideoCall == null) {
        break missingId;
      }

      // Binding a tree whose root is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityMainBinding((LinearLayout) rootView, accountLabel, sendIm, sipNumber,
          startAudioCall, startVideoCall);
    }
    // Looks up the entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
