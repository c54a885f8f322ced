/*
 * Binds the activity_master layout, which holds a MeowBottomNavigation bar, a material
 * BottomNavigationView and a FloatingActionButton under a ConstraintLayout root. bind finds the
 * three views in order and throws, naming the first one that is absent. The inflate methods only
 * build the tree and call bind.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellarix.ukvoip.R;

public final class ActivityMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MeowBottomNavigation bnvMain;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Only bind constructs this, with all three views already found.
   */
  private ActivityMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MeowBottomNavigation bnvMain, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.bnvMain = bnvMain;
    this.bottomNavigationView = bottomNavigationView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching, if asked for, happens
    // once through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks bnv_Main, then bottomNavigationView, then fab; if bnv_Main is missing, the other two
    // are never looked up.
    missingId: {
      id = R.id.bnv_Main;
      MeowBottomNavigation bnvMain = ViewBindings.findChildViewById(rootView, id);
      if (bnvMain == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityMasterBinding((ConstraintLayout) rootView, bnvMain, bottomNavigationView,
          fab);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
