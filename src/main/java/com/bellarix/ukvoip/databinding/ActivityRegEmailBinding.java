/*
 * Gives typed access to the eleven views of the activity_reg_email layout, all under a
 * LinearLayout root: back and password icons, five text fields, a CountryCodePicker, two TextViews
 * and a continue button. Both inflate overloads inflate the layout and call bind. bind looks up
 * each id below the root in field order and constructs the binding only once all eleven are found.
 * The first id not found ends the lookup and is named in a NullPointerException, so dropping or
 * renaming a view fails at binding time rather than at first use.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

import com.bellarix.ukvoip.R;

/**
 * Binding for activity_reg_email. Every view is required, so bind throws unless the layout holds each id.
 */
public final class ActivityRegEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final Button buttonContinue;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityRegEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull EditText editTextUsername, @NonNull EditText editTextEmail, @NonNull EditText editTextPassword, @NonNull ImageView imgPassword, @NonNull EditText editTextFirstName, @NonNull EditText editTextLastName, @NonNull CountryCodePicker ccp, @NonNull TextView tvCountryName, @NonNull TextView tvPrivacy, @NonNull Button buttonContinue) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.editTextUsername = editTextUsername;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imgPassword = imgPassword;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.ccp = ccp;
    this.tvCountryName = tvCountryName;
    this.tvPrivacy = tvPrivacy;
    this.buttonContinue = buttonContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToParent false even when attaching, so that inflate returns the
    // layout's own root and not the parent. The root is then added to the parent by hand. A null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_reg_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of the lookups decides which id the error names when more than one is missing:
      // btn_back is checked first and button_continue last.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.editText_username;
      EditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.editText_firstName;
      EditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editText_lastName;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      // The ccp id also appears in the rate layout. Each lookup searches only below this rootView,
      // so the two never clash.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.tv_countryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws a ClassCastException
      // here.
      return new ActivityRegEmailBinding((LinearLayout) rootView, btnBack, editTextUsername, editTextEmail, editTextPassword, imgPassword, editTextFirstName, editTextLastName, ccp, tvCountryName, tvPrivacy, buttonContinue);
    }
    // The id left from the failing step is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
