/*
 * Gathers the settings layout's root RelativeLayout and twenty-two views into one object of final
 * fields: seven ImageViews, four LinearLayout rows, two RelativeLayouts and nine TextViews.
 * inflate always ends in bind. bind walks twenty-one IDs in a fixed order and takes rlBg from the
 * root itself. It either returns a complete binding or throws on the first missing view, naming
 * its resource.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The layout's root; rlBg refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCallBack;

  @NonNull
  public final ImageView imgCallRate;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final ImageView imgRecharge;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final LinearLayout linCallRate;

  @NonNull
  public final LinearLayout linCallback;

  @NonNull
  public final LinearLayout linRecharge;

  @NonNull
  public final LinearLayout linSupport;

  /**
   * Found under the root by R.id.rel_logout, so it is a child of the root and a different view
   * from rlBg.
   */
  @NonNull
  public final RelativeLayout relLogout;

  /**
   * Not looked up by ID: bind sets it by casting the root, so rlBg and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlBg;

  /**
   * R.id.textview_balance is also used by the profile binding; each binding resolves it only
   * within its own root.
   */
  @NonNull
  public final TextView textviewBalance;

  @NonNull
  public final TextView textviewDialpad;

  @NonNull
  public final TextView txtBalanceValue;

  @NonNull
  public final TextView txtCallBack;

  @NonNull
  public final TextView txtCallRate;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtRecharge;

  @NonNull
  public final TextView txtSupport;

  /**
   * Takes twenty-three views in field order. Only bind calls it, and bind passes the root twice,
   * once as rootView and once as rlBg.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCallBack,
      @NonNull ImageView imgCallRate, @NonNull ImageView imgLogo, @NonNull ImageView imgLogout,
      @NonNull ImageView imgRecharge, @NonNull ImageView imgSetting, @NonNull ImageView imgSupport,
      @NonNull LinearLayout linCallRate, @NonNull LinearLayout linCallback,
      @NonNull LinearLayout linRecharge, @NonNull LinearLayout linSupport,
      @NonNull RelativeLayout relLogout, @NonNull RelativeLayout rlBg,
      @NonNull TextView textviewBalance, @NonNull TextView textviewDialpad,
      @NonNull TextView txtBalanceValue, @NonNull TextView txtCallBack,
      @NonNull TextView txtCallRate, @NonNull TextView txtLogout, @NonNull TextView txtPhoneNumber,
      @NonNull TextView txtRecharge, @NonNull TextView txtSupport) {
    this.rootView = rootView;
    this.imgCallBack = imgCallBack;
    this.imgCallRate = imgCallRate;
    this.imgLogo = imgLogo;
    this.imgLogout = imgLogout;
    this.imgRecharge = imgRecharge;
    this.imgSetting = imgSetting;
    this.imgSupport = imgSupport;
    this.linCallRate = linCallRate;
    this.linCallback = linCallback;
    this.linRecharge = linRecharge;
    this.linSupport = linSupport;
    this.relLogout = relLogout;
    this.rlBg = rlBg;
    this.textviewBalance = textviewBalance;
    this.textviewDialpad = textviewDialpad;
    this.txtBalanceValue = txtBalanceValue;
    this.txtCallBack = txtCallBack;
    this.txtCallRate = txtCallRate;
    this.txtLogout = txtLogout;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtRecharge = txtRecharge;
    this.txtSupport = txtSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    // The block holds all twenty-one lookups. The first null result leaves via break with id still
    // set to that view's ID, and every later lookup is skipped.
    missingId: {
      id = R.id.imgCallBack;
      ImageView imgCallBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCallBack == null) {
        break missingId;
      }

      id = R.id.imgCallRate;
      ImageView imgCallRate = ViewBindings.findChildViewById(rootView, id);
      if (imgCallRate == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      ImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.imgRecharge;
      ImageView imgRecharge = ViewBindings.findChildViewById(rootView, id);
      if (imgRecharge == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgSupport;
      ImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.lin_call_rate;
      LinearLayout linCallRate = ViewBindings.findChildViewById(rootView, id);
      if (linCallRate == null) {
        break missingId;
      }

      id = R.id.lin_callback;
      LinearLayout linCallback = ViewBindings.findChildViewById(rootView, id);
      if (linCallback == null) {
        break missingId;
      }

      id = R.id.lin_recharge;
      LinearLayout linRecharge = ViewBindings.findChildViewById(rootView, id);
      if (linRecharge == null) {
        break missingId;
      }

      id = R.id.lin_support;
      LinearLayout linSupport = ViewBindings.findChildViewById(rootView, id);
      if (linSupport == null) {
        break missingId;
      }

      id = R.id.rel_logout;
      RelativeLayout relLogout = ViewBindings.findChildViewById(rootView, id);
      if (relLogout == null) {
        break missingId;
      }

      // Sits after twelve lookups. A root that is not a RelativeLayout is reported with
      // ClassCastException only if imgCallBack through rel_logout all exist; a missing view among
      // them is reported as a missing ID first.
      RelativeLayout rlBg = (RelativeLayout) rootView;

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

      // For example, if every view through textview_dialpad is present but txt_balance_value is
      // absent, the break leaves id at R.id.txt_balance_value, and the message carries that
      // resource's name.
      id = R.id.txt_balance_value;
      TextView txtBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceValue == null) {
        break missingId;
      }

      id = R.id.txt_call_back;
      TextView txtCallBack = ViewBindings.findChildViewById(rootView, id);
      if (txtCallBack == null) {
        break missingId;
      }

      id = R.id.txt_call_rate;
      TextView txtCallRate = ViewBindings.findChildViewById(rootView, id);
      if (txtCallRate == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txt_phoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_recharge;
      TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtRecharge == null) {
        break missingId;
      }

      id = R.id.txt_support;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      // The root is cast again here, but the same cast has already succeeded on the rlBg line, so
      // this one cannot fail.
      return new FragmentSettingBinding((RelativeLayout) rootView, imgCallBack, imgCallRate,
          imgLogo, imgLogout, imgRecharge, imgSetting, imgSupport, linCallRate, linCallback,
          linRecharge, linSupport, relLogout, rlBg, textviewBalance, textviewDialpad,
          txtBalanceValue, txtCallBack, txtCallRate, txtLogout, txtPhoneNumber, txtRecharge,
          txtSupport);
    }
    // getResourceName turns the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
