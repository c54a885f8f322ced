/*
 * Wraps the login layout's root FrameLayout, its continue button and its two text fields in one
 * object, so callers reach them as fields instead of by ID. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind. Both paths end in bind,
 * which looks up each required child and builds the instance only when all three exist.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button buttonContinue,
      @NonNull EditText editTextPassword, @NonNull EditText editTextUsername) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; parent only supplies layout
    // parameters, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // If button_continue is found but editTextPassword is not, id still holds
      // R.id.editTextPassword at the break, so the message names that view.
      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      EditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      return new FragmentLoginBinding((FrameLayout) rootView, buttonContinue, editTextPassword,
          editTextUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
