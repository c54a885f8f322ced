/*
 * Binds the activity_welcom layout to two button fields on a RelativeLayout root. Both inflate
 * overloads lead into bind. bind throws a NullPointerException naming the first button it cannot
 * find; otherwise it builds the binding through the private constructor.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityWelcomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btn_email and btn_phoneNumber are both required; bind never produces an instance with either
   * one absent.
   */
  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnPhoneNumber;

  private ActivityWelcomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEmail,
      @NonNull Button btnPhoneNumber) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnPhoneNumber = btnPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attach to the three-argument overload.
   */
  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_email;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_phoneNumber;
      Button btnPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding any other view throws
      // ClassCastException, even after both buttons were found.
      return new ActivityWelcomBinding((RelativeLayout) rootView, btnEmail, btnPhoneNumber);
    }
    // Reached only through a break, so id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
