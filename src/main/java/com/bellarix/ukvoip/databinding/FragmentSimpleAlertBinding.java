/*
 * Binds the simple alert layout's root RelativeLayout to a close icon, a background LinearLayout
 * and a message TextView. inflate hands the new view to bind, which resolves the three IDs in
 * order and throws on the first one missing. A returned binding therefore always has all three
 * fields set.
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

public final class FragmentSimpleAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout linBackground;

  @NonNull
  public final TextView textviewMessage;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentSimpleAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconClose, @NonNull LinearLayout linBackground,
      @NonNull TextView textviewMessage) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.linBackground = linBackground;
    this.textviewMessage = textviewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_simple_alert, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleAlertBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.lin_background;
      LinearLayout linBackground = ViewBindings.findChildViewById(rootView, id);
      if (linBackground == null) {
        break missingId;
      }

      // R.id.textview_message is shared with the other alert bindings. The lookup searches only
      // under this root, so it finds this layout's message view.
      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails here with ClassCastException, after all three
      // lookups.
      return new FragmentSimpleAlertBinding((RelativeLayout) rootView, iconClose, linBackground,
          textviewMessage);
    }
    // Turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
