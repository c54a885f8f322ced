/*
 * Wraps the dial conference layout, whose ConstraintLayout root exposes no child views, behind the
 * ViewBinding interface. bind only checks for a null root and casts it, so no child lookup can
 * fail.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bellarix.ukvoip.R;

public final class ActivityDialConferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, after the null check and the cast.
   */
  private ActivityDialConferenceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dial_conference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialConferenceBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard; it names the argument in
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDialConferenceBinding((ConstraintLayout) rootView);
  }
}
