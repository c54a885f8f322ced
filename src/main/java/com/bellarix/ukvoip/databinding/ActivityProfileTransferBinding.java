/*
 * Gives typed access to the views of the activity_profile_transfer layout: two EditText fields and
 * a save button under a LinearLayout root. Both inflate overloads end in bind, which looks up each
 * child by id. It builds the binding only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so a binding stays tied
 * to the view tree it was made from.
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

/**
 * Binding for activity_profile_transfer. Every view is required, so bind throws unless the layout holds each id.
 */
public final class ActivityProfileTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextPhonenumber;

  @NonNull
  public final EditText editTextMount;

  @NonNull
  public final Button buttonSave;

  private ActivityProfileTransferBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextPhonenumber, @NonNull EditText editTextMount, @NonNull Button buttonSave) {
    this.rootView = rootView;
    this.editTextPhonenumber = editTextPhonenumber;
    this.editTextMount = editTextMount;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is done by hand
    // below. If attachToParent is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_profile_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.editText_phonenumber;
      EditText editTextPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhonenumber == null) {
        break missingId;
      }

      id = R.id.editText_mount;
      EditText editTextMount = ViewBindings.findChildViewById(rootView, id);
      if (editTextMount == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityProfileTransferBinding((LinearLayout) rootView, editTextPhonenumber, editTextMount, buttonSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
