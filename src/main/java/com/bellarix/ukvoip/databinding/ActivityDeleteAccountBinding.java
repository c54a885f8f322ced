/*
 * Inflates or wraps the delete-account screen and exposes its LinearLayout root with six child
 * views: two LinearLayouts and four TextViews. Both inflate overloads end in bind, which looks up
 * the six ids in a fixed order and builds the holder only when all are present. The first missing
 * id becomes the message of a NullPointerException, so a built instance holds no null view.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnBack;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final TextView textviewBalance;

  @NonNull
  public final TextView textviewDialpad;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView txtUserPhone;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnBack, @NonNull LinearLayout lnHeader,
      @NonNull TextView textviewBalance, @NonNull TextView textviewDialpad,
      @NonNull TextView tvDelete, @NonNull TextView txtUserPhone) {
    this.rootView = rootView;
    this.lnBack = lnBack;
    this.lnHeader = lnHeader;
    this.textviewBalance = textviewBalance;
    this.textviewDialpad = textviewDialpad;
    this.tvDelete = tvDelete;
    this.txtUserPhone = txtUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; addView below does the attaching so bind receives
    // exactly the inflated root.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    // A break exits with id naming the failed view; falling off the end of the block cannot happen
    // because the block ends in a return.
    missingId: {
      id = R.id.ln_back;
      LinearLayout lnBack = ViewBindings.findChildViewById(rootView, id);
      if (lnBack == null) {
        break missingId;
      }

      id = R.id.ln_header;
      LinearLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnHeader == null) {
        break missingId;
      }

      id = R.id.textview_balance;
      TextView textviewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewBalance == null) {
        break missingId;
      }

      id = R.id.textview_dialpad;
      TextView textviewDialpad = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialpad == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.txtUserPhone;
      TextView txtUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPhone == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast fails with ClassCastException if the top element
      // is not a LinearLayout.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, lnBack, lnHeader,
          textviewBalance, textviewDialpad, tvDelete, txtUserPhone);
    }
    // For example, a missing tv_delete yields a message ending in its resource name in
    // package:id/tv_delete form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
