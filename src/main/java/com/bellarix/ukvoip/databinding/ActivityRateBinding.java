/*
 * Gives typed access to the activity_rate layout's views under a LinearLayout root: a
 * RelativeLayout row, a CountryCodePicker from the hbb20 library, two TextViews and a
 * RecyclerView. Inflating goes through bind, which checks the five ids in field order. It stops at
 * the first missing id and throws a NullPointerException with that id's resource name. The binding
 * is constructed only when all five are found.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

import com.bellarix.ukvoip.R;

/**
 * Binding for activity_rate. Every view is required, so bind throws unless the layout holds each id.
 */
public final class ActivityRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final RecyclerView rvList;

  private ActivityRateBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCountry, @NonNull CountryCodePicker ccp, @NonNull TextView textViewCode, @NonNull TextView txtNotFound, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rlCountry = rlCountry;
    this.ccp = ccp;
    this.textViewCode = textViewCode;
    this.txtNotFound = txtNotFound;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params stay unset until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed on as false, so the parent only supplies layout params and the root
    // is added afterward. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are missing the error names the
      // earliest one, e.g. rl_country before ccp.
      id = R.id.rl_country;
      RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.textView_code;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.txt_not_found;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with another root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityRateBinding((LinearLayout) rootView, rlCountry, ccp, textViewCode, txtNotFound, rvList);
    }
    // getResourceName turns the id into its full name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
