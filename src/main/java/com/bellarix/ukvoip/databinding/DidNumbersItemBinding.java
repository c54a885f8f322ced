/*
 * Binds did_numbers_item, a LinearLayout row with an inner LinearLayout, a flag image view and
 * three text views, to final fields. inflate builds the row and passes it to bind, which resolves
 * the five children in a fixed order. bind throws a NullPointerException naming the first child it
 * cannot find; otherwise it casts the root and constructs the binding.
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

public final class DidNumbersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id, LinearLayout_call_history, as CallHistoryCustomItemBinding. Each bind
   * searches only beneath its own root, so the two layouts do not collide.
   */
  @NonNull
  public final LinearLayout LinearLayoutCallHistory;

  @NonNull
  public final ImageView imgDidFlag;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDidPhone;

  @NonNull
  public final TextView tvPayDate;

  /**
   * Private, so bind is the only path to an instance and every field is non-null.
   */
  private DidNumbersItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutCallHistory, @NonNull ImageView imgDidFlag,
      @NonNull TextView tvDateTitle, @NonNull TextView tvDidPhone, @NonNull TextView tvPayDate) {
    this.rootView = rootView;
    this.LinearLayoutCallHistory = LinearLayoutCallHistory;
    this.imgDidFlag = imgDidFlag;
    this.tvDateTitle = tvDateTitle;
    this.tvDidPhone = tvDidPhone;
    this.tvPayDate = tvPayDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DidNumbersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DidNumbersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.did_numbers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DidNumbersItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if tv_date_title is absent, the first two lookups succeed, and the third breaks
      // out with id equal to R.id.tv_date_title. The last two lookups are never attempted.
      id = R.id.LinearLayout_call_history;
      LinearLayout LinearLayoutCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutCallHistory == null) {
        break missingId;
      }

      id = R.id.img_did_flag;
      ImageView imgDidFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgDidFlag == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_did_phone;
      TextView tvDidPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDidPhone == null) {
        break missingId;
      }

      id = R.id.tv_pay_date;
      TextView tvPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDate == null) {
        break missingId;
      }

      return new DidNumbersItemBinding((LinearLayout) rootView, LinearLayoutCallHistory, imgDidFlag,
          tvDateTitle, tvDidPhone, tvPayDate);
    }
    // Turns the numeric id into its package:id/name string, so the message names the view rather
    // than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
