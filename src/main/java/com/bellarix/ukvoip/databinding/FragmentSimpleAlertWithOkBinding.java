/*
 * Binds the alert-with-ok layout's root RelativeLayout to an ok ImageView, a close icon and a
 * message TextView. inflate always delegates to bind. bind checks the three IDs in order and
 * either returns a fully populated binding or throws, naming the first missing ID.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class FragmentSimpleAlertWithOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, not Button; bind fails with ClassCastException if the view under
   * R.id.button_ok is of an unrelated class.
   */
  @NonNull
  public final ImageView buttonOk;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textviewMessage;

  private FragmentSimpleAlertWithOkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonOk, @NonNull ImageView iconClose,
      @NonNull TextView textviewMessage) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.iconClose = iconClose;
    this.textviewMessage = textviewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleAlertWithOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleAlertWithOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent, if any, only sets
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_simple_alert_with_ok, parent, false);
    // A true flag needs a non-null parent, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleAlertWithOkBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.button_ok;
      ImageView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // R.id.icon_close is also looked up by the simple alert binding. The search is confined to
      // this root, so each binding finds its own view.
      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      return new FragmentSimpleAlertWithOkBinding((RelativeLayout) rootView, buttonOk, iconClose,
          textviewMessage);
    }
    // Converts the int ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
