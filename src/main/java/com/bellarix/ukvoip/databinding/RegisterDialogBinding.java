/*
 * Binds the register_dialog layout: a LinearLayout root holding domain, login and password
 * EditTexts and a registerButton Button. Both inflate overloads build the tree and pass the root
 * to bind. bind resolves the four children by id in that order and constructs the instance only
 * when none is missing. The fields are final and public, so callers reach the inputs and the
 * button through them directly.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class RegisterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText domain;

  @NonNull
  public final EditText login;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button registerButton;

  private RegisterDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText domain,
      @NonNull EditText login, @NonNull EditText password, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.domain = domain;
    this.login = login;
    this.password = password;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent gains the view only through the explicit addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.register_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups go domain, login, password, register_button; the first null breaks out with id
    // naming that view for the exception.
    missingId: {
      id = R.id.domain;
      EditText domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      id = R.id.login;
      EditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // All four views are present here; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new RegisterDialogBinding((LinearLayout) rootView, domain, login, password,
          registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
