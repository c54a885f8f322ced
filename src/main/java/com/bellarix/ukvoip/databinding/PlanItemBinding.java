/*
 * Gives typed access to the plan_item layout: a LinearLayout root with a country logo ImageView,
 * an inner LinearLayout lnBg and four TextViews for country name, gateway, price and tvContenue.
 * inflate creates the views from the layout and passes the root to bind. bind looks up the six
 * children by id in a fixed order and calls the private constructor only when all are found. The
 * fields are final, so a binding always refers to the views it was built from.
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

public final class PlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCountryLogo;

  @NonNull
  public final LinearLayout lnBg;

  @NonNull
  public final TextView tvContenue;

  @NonNull
  public final TextView tvCountryGateway;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPrice;

  private PlanItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCountryLogo,
      @NonNull LinearLayout lnBg, @NonNull TextView tvContenue, @NonNull TextView tvCountryGateway,
      @NonNull TextView tvCountryName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgCountryLogo = imgCountryLogo;
    this.lnBg = lnBg;
    this.tvContenue = tvContenue;
    this.tvCountryGateway = tvCountryGateway;
    this.tvCountryName = tvCountryName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-based layout params
    // without adding it twice; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Search order decides what the exception names. For example, with both tv_contenue and
    // tv_price absent, the block exits at tv_contenue.
    missingId: {
      id = R.id.img_country_logo;
      ImageView imgCountryLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryLogo == null) {
        break missingId;
      }

      id = R.id.ln_bg;
      LinearLayout lnBg = ViewBindings.findChildViewById(rootView, id);
      if (lnBg == null) {
        break missingId;
      }

      id = R.id.tv_contenue;
      TextView tvContenue = ViewBindings.findChildViewById(rootView, id);
      if (tvContenue == null) {
        break missingId;
      }

      id = R.id.tv_country_Gateway;
      TextView tvCountryGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryGateway == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PlanItemBinding((LinearLayout) rootView, imgCountryLogo, lnBg, tvContenue,
          tvCountryGateway, tvCountryName, tvPrice);
    }
    // Reached only through a break; id holds the failed lookup, and getResourceName turns it into
    // the layout's id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
