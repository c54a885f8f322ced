/*
 * Binds currency_custom_item, whose root is a CardView holding a status image, a details
 * LinearLayout and two text views. inflate produces the card and passes it to bind. bind finds the
 * four children in order and stops at the first missing one with a NullPointerException naming it.
 * Otherwise it casts the root to CardView and builds the binding.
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

public final class CurrencyCustomItemBinding implements ViewBinding {
  /**
   * Typed as CardView to match the cast in bind; getRoot returns it with that type, so callers can
   * use card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageStatus;

  /**
   * A nested container separate from the CardView root, since the lookups search the root's
   * descendants.
   */
  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  private CurrencyCustomItemBinding(@NonNull CardView rootView, @NonNull ImageView imageStatus,
      @NonNull LinearLayout linearDetails, @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.linearDetails = linearDetails;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater gets attachToRoot false, it returns the card itself even when a parent is
   * passed. Adding the card to the parent is a separate step that needs a non-null parent.
   */
  @NonNull
  public static CurrencyCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyCustomItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order image_status, linear_details, tv_first, tv_second decides which id is reported
      // when several are missing.
      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.linear_details;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new CurrencyCustomItemBinding((CardView) rootView, imageStatus, linearDetails, tvFirst,
          tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
