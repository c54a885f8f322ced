/*
 * Gives typed access to the item_caller_id layout: a CardView root holding a LinearLayout, two
 * ImageViews and a TextView, each exposed as a final public field. Inflation and binding are
 * split: inflate builds the views and optionally adds them to a parent. bind then finds the four
 * children by id and builds the instance, so a bound object never holds a null child.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ItemCallerIdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout LinearLayoutCallHistory;

  @NonNull
  public final ImageView imgDidFlag;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final TextView tvDidPhone;

  private ItemCallerIdBinding(@NonNull CardView rootView,
      @NonNull LinearLayout LinearLayoutCallHistory, @NonNull ImageView imgDidFlag,
      @NonNull ImageView imgSwitch, @NonNull TextView tvDidPhone) {
    this.rootView = rootView;
    this.LinearLayoutCallHistory = LinearLayoutCallHistory;
    this.imgDidFlag = imgDidFlag;
    this.imgSwitch = imgSwitch;
    this.tvDidPhone = tvDidPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; when
    // attachToParent is false, parent may be null.
    View root = inflater.inflate(R.layout.item_caller_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallerIdBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order; the first missing child ends the block, leaving id set to it for
    // the message below.
    missingId: {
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

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.tv_did_phone;
      TextView tvDidPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDidPhone == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; rootView must be a CardView or the cast throws
      // ClassCastException.
      return new ItemCallerIdBinding((CardView) rootView, LinearLayoutCallHistory, imgDidFlag,
          imgSwitch, tvDidPhone);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows the id as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
