/*
 * Binds the register layout's root FrameLayout to its continue button, CountryCodePicker, number
 * field, image and code label. Views come either from inflate, which always routes through bind,
 * or from calling bind directly with an already inflated view. bind returns a binding only when
 * all five children are found.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.bellarix.ukvoip.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * Typed as the CountryCodePicker from com.hbb20; if the view under R.id.ccp is some other class,
   * bind fails with ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final TextView textViewCode;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentRegisterBinding(@NonNull FrameLayout rootView, @NonNull Button buttonContinue,
      @NonNull CountryCodePicker ccp, @NonNull EditText editTextNumber, @NonNull ImageView imgCode,
      @NonNull TextView textViewCode) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.ccp = ccp;
    this.editTextNumber = editTextNumber;
    this.imgCode = imgCode;
    this.textViewCode = textViewCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // R.id.button_continue is an app-wide ID also used by the login binding. The lookup searches
      // only under this rootView, so the two layouts don't clash.
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      // If button_continue and ccp exist but editTextNumber does not, the break leaves id at
      // R.id.editTextNumber, and the exception names that resource.
      id = R.id.editTextNumber;
      EditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // FrameLayout, even when all five children were found.
      return new FragmentRegisterBinding((FrameLayout) rootView, buttonContinue, ccp, editTextNumber,
          imgCode, textViewCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
