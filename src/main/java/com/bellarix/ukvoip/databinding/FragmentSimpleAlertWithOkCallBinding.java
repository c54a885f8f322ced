/*
 * Wraps the fragment_simple_alert_with_ok_call layout: holds its RelativeLayout root and typed
 * references to a message TextView and two ImageViews, buttonOk and iconClose. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by id before
 * calling the private constructor, so every public field is non-null once an instance exists. If a
 * child is missing, bind throws a NullPointerException naming its id.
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

public final class FragmentSimpleAlertWithOkCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonOk;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textviewMessage;

  private FragmentSimpleAlertWithOkCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonOk, @NonNull ImageView iconClose, @NonNull TextView textviewMessage) {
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
  public static FragmentSimpleAlertWithOkCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleAlertWithOkCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout params while attachment stays manual; with
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_simple_alert_with_ok_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleAlertWithOkCallBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks out with id still set to that view, so later views are not
    // searched.
    missingId: {
      id = R.id.button_ok;
      ImageView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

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

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentSimpleAlertWithOkCallBinding((RelativeLayout) rootView, buttonOk,
          iconClose, textviewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
