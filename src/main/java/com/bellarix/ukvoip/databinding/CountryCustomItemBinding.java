/*
 * Binds country_custom_item, a LinearLayout row holding a country name text view and a prefix text
 * view. inflate creates the row and calls bind, which finds both children in that order. bind
 * reports the first missing child by resource name; otherwise it builds the binding through the
 * private constructor.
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

public final class CountryCustomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text views are final and non-null once bind returns, so callers can set them without null
   * checks.
   */
  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvCountryPrefix;

  private CountryCustomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountryName, @NonNull TextView tvCountryPrefix) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
    this.tvCountryPrefix = tvCountryPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflated row. The row is added to it only
   * when attachToParent is true, so bind always gets the row rather than the parent.
   */
  @NonNull
  public static CountryCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCustomItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The name is checked before the prefix, so a row missing both reports tv_country_name.
      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_country_prefix;
      TextView tvCountryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryPrefix == null) {
        break missingId;
      }

      return new CountryCustomItemBinding((LinearLayout) rootView, tvCountryName, tvCountryPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
