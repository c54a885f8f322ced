/*
 * Holds typed references to the views of the screen_caller layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by ID and passes them to the
 * private constructor, which stores them in public final fields. Callers reach the buttons, labels
 * and layouts through those fields, and the RelativeLayout root through getRoot. If any ID is not
 * found, bind throws a NullPointerException naming it, so an instance exists only when every view
 * was found.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ScreenCallerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a view found beneath the root by bind under the matching layout ID,
   * and it is never null in a built instance.
   */
  @NonNull
  public final LinearLayout callInProgressLayout;

  @NonNull
  public final TextView callStatusTextView;

  @NonNull
  public final ImageView imageBluetouth;

  @NonNull
  public final ImageView imageCallClose;

  @NonNull
  public final ImageView imageCallHold;

  @NonNull
  public final ImageView imageCallKeyboard;

  @NonNull
  public final ImageView imageCallMic;

  @NonNull
  public final ImageView imageCallMute;

  @NonNull
  public final ImageView imageCallReject;

  @NonNull
  public final ImageView imageCallStart;

  @NonNull
  public final ImageView imageCallTransfer;

  @NonNull
  public final ImageView imageCallVideo;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageDialpad;

  @NonNull
  public final ImageView imageviewUserProfile;

  @NonNull
  public final LinearLayout incomingCallLayout;

  @NonNull
  public final LinearLayout lnCallControlles;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView txtCallCounter;

  /**
   * Private, so bind is the only way to build one, after it has checked every argument for null.
   */
  private ScreenCallerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout callInProgressLayout, @NonNull TextView callStatusTextView,
      @NonNull ImageView imageBluetouth, @NonNull ImageView imageCallClose,
      @NonNull ImageView imageCallHold, @NonNull ImageView imageCallKeyboard,
      @NonNull ImageView imageCallMic, @NonNull ImageView imageCallMute,
      @NonNull ImageView imageCallReject, @NonNull ImageView imageCallStart,
      @NonNull ImageView imageCallTransfer, @NonNull ImageView imageCallVideo,
      @NonNull ImageView imageCamera, @NonNull ImageView imageDialpad,
      @NonNull ImageView imageviewUserProfile, @NonNull LinearLayout incomingCallLayout,
      @NonNull LinearLayout lnCallControlles, @NonNull TextView tvUsername,
      @NonNull TextView txtCallCounter) {
    this.rootView = rootView;
    this.callInProgressLayout = callInProgressLayout;
    this.callStatusTextView = callStatusTextView;
    this.imageBluetouth = imageBluetouth;
    this.imageCallClose = imageCallClose;
    this.imageCallHold = imageCallHold;
    this.imageCallKeyboard = imageCallKeyboard;
    this.imageCallMic = imageCallMic;
    this.imageCallMute = imageCallMute;
    this.imageCallReject = imageCallReject;
    this.imageCallStart = imageCallStart;
    this.imageCallTransfer = imageCallTransfer;
    this.imageCallVideo = imageCallVideo;
    this.imageCamera = imageCamera;
    this.imageDialpad = imageDialpad;
    this.imageviewUserProfile = imageviewUserProfile;
    this.incomingCallLayout = incomingCallLayout;
    this.lnCallControlles = lnCallControlles;
    this.tvUsername = tvUsername;
    this.txtCallCounter = txtCallCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ScreenCallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params for the
    // root, and attaching is done separately below so the root View is still the value returned.
    View root = inflater.inflate(R.layout.screen_caller, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before the views are bound.
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout lacking one of the required IDs fails here,
    // at inflation time.
    return bind(root);
  }

  @NonNull
  public static ScreenCallerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves the labelled block and skips the return. id still holds the ID of the
    // lookup that just failed, so the code after the block reports that one.
    missingId: {
      // The order of these lookups decides which ID is named when several views are missing: the
      // earliest in this sequence wins.
      id = R.id.call_in_progress_layout;
      LinearLayout callInProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (callInProgressLayout == null) {
        break missingId;
      }

      id = R.id.callStatusTextView;
      TextView callStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (callStatusTextView == null) {
        break missingId;
      }

      id = R.id.image_bluetouth;
      ImageView imageBluetouth = ViewBindings.findChildViewById(rootView, id);
      if (imageBluetouth == null) {
        break missingId;
      }

      id = R.id.image_call_close;
      ImageView imageCallClose = ViewBindings.findChildViewById(rootView, id);
      if (imageCallClose == null) {
        break missingId;
      }

      id = R.id.image_call_hold;
      ImageView imageCallHold = ViewBindings.findChildViewById(rootView, id);
      if (imageCallHold == null) {
        break missingId;
      }

      id = R.id.image_call_keyboard;
      ImageView imageCallKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (imageCallKeyboard == null) {
        break missingId;
      }

      id = R.id.image_call_mic;
      ImageView imageCallMic = ViewBindings.findChildViewById(rootView, id);
      if (imageCallMic == null) {
        break missingId;
      }

      id = R.id.image_call_mute;
      ImageView imageCallMute = ViewBindings.findChildViewById(rootView, id);
      if (imageCallMute == null) {
        break missingId;
      }

      id = R.id.image_call_reject;
      ImageView imageCallReject = ViewBindings.findChildViewById(rootView, id);
      if (imageCallReject == null) {
        break missingId;
      }

      id = R.id.image_call_start;
      ImageView imageCallStart = ViewBindings.findChildViewById(rootView, id);
      if (imageCallStart == null) {
        break missingId;
      }

      id = R.id.image_call_transfer;
      ImageView imageCallTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imageCallTransfer == null) {
        break missingId;
      }

      id = R.id.image_call_video;
      ImageView imageCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageCallVideo == null) {
        break missingId;
      }

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_dialpad;
      ImageView imageDialpad = ViewBindings.findChildViewById(rootView, id);
      if (imageDialpad == null) {
        break missingId;
      }

      id = R.id.imageviewUserProfile;
      ImageView imageviewUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageviewUserProfile == null) {
        break missingId;
      }

      id = R.id.incoming_call_layout;
      LinearLayout incomingCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallLayout == null) {
        break missingId;
      }

      id = R.id.ln_call_controlles;
      LinearLayout lnCallControlles = ViewBindings.findChildViewById(rootView, id);
      if (lnCallControlles == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.txtCallCounter;
      TextView txtCallCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCallCounter == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new ScreenCallerBinding((RelativeLayout) rootView, callInProgressLayout,
          callStatusTextView, imageBluetouth, imageCallClose, imageCallHold, imageCallKeyboard,
          imageCallMic, imageCallMute, imageCallReject, imageCallStart, imageCallTransfer,
          imageCallVideo, imageCamera, imageDialpad, imageviewUserProfile, incomingCallLayout,
          lnCallControlles, tvUsername, txtCallCounter);
    }
    // getResourceName gives the full "package:type/entry" form, so the message reads like "Missing
    // required view with ID: com.bellarix.ukvoip:id/image_call_mute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
