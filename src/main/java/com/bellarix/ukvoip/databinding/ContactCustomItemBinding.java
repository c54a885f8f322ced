/*
 * Binds contact_custom_item, a LinearLayout row with three image views and two text views, to
 * final fields. Both inflate overloads produce the row and call bind. bind checks the five
 * children in declaration order and throws a NullPointerException naming the first absent one;
 * otherwise it casts the root and calls the private constructor.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ContactCustomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewAddUser;

  @NonNull
  public final ImageView imageviewCall;

  @NonNull
  public final ImageView ivContactImage;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvContactName;

  /**
   * The arguments arrive already null-checked by bind, so the constructor only stores them.
   */
  private ContactCustomItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewAddUser, @NonNull ImageView imageviewCall,
      @NonNull ImageView ivContactImage, @NonNull TextView tvContactMobile,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.imageviewAddUser = imageviewAddUser;
    this.imageviewCall = imageviewCall;
    this.ivContactImage = ivContactImage;
    this.tvContactMobile = tvContactMobile;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created with no parent layout
   * parameters and stays detached.
   */
  @NonNull
  public static ContactCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCustomItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The two image lookups, imageview_add_user and then imageview_call, run before the contact
      // image lookup. So a layout missing both imageview_call and tv_contact_name reports
      // imageview_call.
      id = R.id.imageview_add_user;
      ImageView imageviewAddUser = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddUser == null) {
        break missingId;
      }

      id = R.id.imageview_call;
      ImageView imageviewCall = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCall == null) {
        break missingId;
      }

      id = R.id.iv_contact_image;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = R.id.tv_contact_mobile;
      TextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all five children are found, so a
      // wrong root type surfaces as ClassCastException rather than as the missing-view message.
      return new ContactCustomItemBinding((LinearLayout) rootView, imageviewAddUser, imageviewCall,
          ivContactImage, tvContactMobile, tvContactName);
    }
    // id still holds the lookup that failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
