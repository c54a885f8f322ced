/*
 * Binds call_history_custom_item, a row with an inner LinearLayout, three image views and three
 * text views, to final fields. inflate creates the row and passes it to bind. bind resolves all
 * seven children in a fixed order and stops at the first missing one, reporting it by resource
 * name; otherwise it casts the root to LinearLayout and builds the binding. The ids
 * LinearLayout_call_history, imgCall and iv_contact_image also appear in other bindings. Each
 * lookup searches only the given root's tree, so the same id in other layouts does not interfere.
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

public final class CallHistoryCustomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found beneath rootView, separate from the root even though both are
   * LinearLayouts; code that needs the row itself should use getRoot.
   */
  @NonNull
  public final LinearLayout LinearLayoutCallHistory;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView ivContactAvatar;

  @NonNull
  public final ImageView ivContactImage;

  @NonNull
  public final TextView tvContactDate;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  private CallHistoryCustomItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutCallHistory, @NonNull ImageView imgCall,
      @NonNull ImageView ivContactAvatar, @NonNull ImageView ivContactImage,
      @NonNull TextView tvContactDate, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone) {
    this.rootView = rootView;
    this.LinearLayoutCallHistory = LinearLayoutCallHistory;
    this.imgCall = imgCall;
    this.ivContactAvatar = ivContactAvatar;
    this.ivContactImage = ivContactImage;
    this.tvContactDate = tvContactDate;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHistoryCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout parameters from that parent
   * without adding it. Passing true with a null parent throws NullPointerException.
   */
  @NonNull
  public static CallHistoryCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_history_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHistoryCustomItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order; if both iv_contact_avatar and tv_contact_date are absent, the
      // error names iv_contact_avatar because it is checked first.
      id = R.id.LinearLayout_call_history;
      LinearLayout LinearLayoutCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutCallHistory == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.iv_contact_avatar;
      ImageView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      id = R.id.iv_contact_image;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = R.id.tv_contact_date;
      TextView tvContactDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDate == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      return new CallHistoryCustomItemBinding((LinearLayout) rootView, LinearLayoutCallHistory,
          imgCall, ivContactAvatar, ivContactImage, tvContactDate, tvContactName, tvContactPhone);
    }
    // Example: if only tv_contact_phone is missing, the six earlier lookups succeed and id is left
    // at R.id.tv_contact_phone. The message then ends with its name in package:id/tv_contact_phone
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
