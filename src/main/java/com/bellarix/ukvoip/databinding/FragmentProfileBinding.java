/*
 * Holds the profile screen's root ScrollView with four LinearLayout rows and three TextViews,
 * exposed as final fields. Both inflate methods funnel into bind. bind checks each child ID in a
 * fixed order and constructs the binding only after all seven are found; the first missing one
 * aborts with an exception naming it.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an ID lookup.
   */
  @NonNull
  public final ScrollView framentProfile;

  @NonNull
  public final LinearLayout linearCallCenter;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final LinearLayout linearRecharge;

  @NonNull
  public final LinearLayout linearTransfer;

  @NonNull
  public final TextView textviewBalance;

  @NonNull
  public final TextView textviewUserName;

  @NonNull
  public final TextView textviewUserPhone;

  /**
   * Reachable only from bind, which has already confirmed that every view argument is non-null.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView framentProfile, @NonNull LinearLayout linearCallCenter,
      @NonNull LinearLayout linearRate, @NonNull LinearLayout linearRecharge,
      @NonNull LinearLayout linearTransfer, @NonNull TextView textviewBalance,
      @NonNull TextView textviewUserName, @NonNull TextView textviewUserPhone) {
    this.rootView = rootView;
    this.framentProfile = framentProfile;
    this.linearCallCenter = linearCallCenter;
    this.linearRate = linearRate;
    this.linearRecharge = linearRecharge;
    this.linearTransfer = linearTransfer;
    this.textviewBalance = textviewBalance;
    this.textviewUserName = textviewUserName;
    this.textviewUserPhone = textviewUserPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; parent, when given, only shapes the root's layout
    // parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException before any ID is checked.
      ScrollView framentProfile = (ScrollView) rootView;

      // Lookups run in this order. For example, if linear_call_center and linear_rate exist but
      // linear_recharge does not, id still holds R.id.linear_recharge at the break, and the
      // message names that ID.
      id = R.id.linear_call_center;
      LinearLayout linearCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (linearCallCenter == null) {
        break missingId;
      }

      id = R.id.linear_rate;
      LinearLayout linearRate = ViewBindings.findChildViewById(rootView, id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.linear_recharge;
      LinearLayout linearRecharge = ViewBindings.findChildViewById(rootView, id);
      if (linearRecharge == null) {
        break missingId;
      }

      id = R.id.linear_transfer;
      LinearLayout linearTransfer = ViewBindings.findChildViewById(rootView, id);
      if (linearTransfer == null) {
        break missingId;
      }

      // R.id.textview_balance is also used by the settings binding; the lookup searches only under
      // this root, so each binding finds its own view.
      id = R.id.textview_balance;
      TextView textviewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewBalance == null) {
        break missingId;
      }

      id = R.id.textview_user_name;
      TextView textviewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserName == null) {
        break missingId;
      }

      id = R.id.textview_user_phone;
      TextView textviewUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserPhone == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ScrollView) rootView, framentProfile, linearCallCenter,
          linearRate, linearRecharge, linearTransfer, textviewBalance, textviewUserName,
          textviewUserPhone);
    }
    // Converts the numeric ID left in id into its resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
