/*
 * Gives typed access to the seven views of the activity_user_profile layout, all under a
 * LinearLayout root: two ImageViews, two TextViews, a RelativeLayout, a nested LinearLayout and a
 * button. bind checks each id below the root in field order and returns a binding only if all are
 * present. The first missing id ends the check with a NullPointerException that names it.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

/**
 * Binding for activity_user_profile. Every view is required, so bind throws unless the layout holds each id.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imageUser;

  @NonNull
  public final TextView btnUsername;

  @NonNull
  public final RelativeLayout relativeCall;

  @NonNull
  public final LinearLayout lnFamily;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final Button btnAddContact;

  /**
   * The constructor is private, so bind is the only way in and no field can be null.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imageUser, @NonNull TextView btnUsername, @NonNull RelativeLayout relativeCall, @NonNull LinearLayout lnFamily, @NonNull TextView tvFamily, @NonNull Button btnAddContact) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imageUser = imageUser;
    this.btnUsername = btnUsername;
    this.relativeCall = relativeCall;
    this.lnFamily = lnFamily;
    this.tvFamily = tvFamily;
    this.btnAddContact = btnAddContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Adding happens next, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With several views missing, the error names the first one in this order: img_back, then
      // image_user, and so on.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.image_user;
      ImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      // btnUsername is typed TextView, so a view of a TextView subclass in the layout, such as a
      // Button, also matches.
      id = R.id.btn_username;
      TextView btnUsername = ViewBindings.findChildViewById(rootView, id);
      if (btnUsername == null) {
        break missingId;
      }

      id = R.id.relative_call;
      RelativeLayout relativeCall = ViewBindings.findChildViewById(rootView, id);
      if (relativeCall == null) {
        break missingId;
      }

      // lnFamily is a LinearLayout inside the root, found by its own id; it is not the root
      // itself.
      id = R.id.ln_family;
      LinearLayout lnFamily = ViewBindings.findChildViewById(rootView, id);
      if (lnFamily == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.btn_add_contact;
      Button btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException when the layout's root is not a
      // LinearLayout.
      return new ActivityUserProfileBinding((LinearLayout) rootView, imgBack, imageUser, btnUsername, relativeCall, lnFamily, tvFamily, btnAddContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
