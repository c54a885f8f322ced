/*
 * Wraps the activity_voice_call_try layout so callers reach its four image views and four text
 * views through typed fields rather than repeated view lookups. Callers get an instance from an
 * inflate method, which builds the view tree and hands it to bind, or by calling bind on a tree
 * they already hold. bind looks up every required child and then passes them, with the root cast
 * to RelativeLayout, to the private constructor. All fields are final and set once, so a binding
 * keeps referring to the views of the tree it was built from.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityVoiceCallTryBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout to match the cast in bind; a root of any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewUserProfile;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCallback;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView textviewBalance;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityVoiceCallTryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewUserProfile, @NonNull ImageView imgCall,
      @NonNull ImageView imgCallback, @NonNull ImageView imgClose, @NonNull ImageView imgLogo,
      @NonNull TextView textviewBalance, @NonNull TextView textviewTitle, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageviewUserProfile = imageviewUserProfile;
    this.imgCall = imgCall;
    this.imgCallback = imgCallback;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.textviewBalance = textviewBalance;
    this.textviewTitle = textviewTitle;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityVoiceCallTryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and the root is added to the parent by
   * hand afterwards; passing true with a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityVoiceCallTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_call_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallTryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are looked up in this order, so when several are missing the error names the first
      // of them; for example, imageviewUserProfile is reported before any other missing view.
      id = R.id.imageviewUserProfile;
      ImageView imageviewUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageviewUserProfile == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgCallback;
      ImageView imgCallback = ViewBindings.findChildViewById(rootView, id);
      if (imgCallback == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.textview_balance;
      TextView textviewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewBalance == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityVoiceCallTryBinding((RelativeLayout) rootView, imageviewUserProfile,
          imgCall, imgCallback, imgClose, imgLogo, textviewBalance, textviewTitle, tvName,
          tvStatus);
    }
    // getResourceName returns the package-qualified name, so a missing imgCall produces the
    // message "Missing required view with ID: " followed by a name of the form package:id/imgCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
