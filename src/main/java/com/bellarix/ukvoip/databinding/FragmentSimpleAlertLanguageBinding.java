/*
 * Binds the language alert layout's root LinearLayout to three buttons and a message TextView.
 * Callers get a binding from inflate, which always ends in bind, or from bind on an existing view.
 * bind looks up the four IDs in a fixed order and builds the object only when all four are found.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class FragmentSimpleAlertLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAr;

  @NonNull
  public final Button buttonEn;

  @NonNull
  public final Button buttonFr;

  @NonNull
  public final TextView textviewMessage;

  /**
   * Private; bind is its only caller, and every argument has passed a null check there.
   */
  private FragmentSimpleAlertLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAr, @NonNull Button buttonEn, @NonNull Button buttonFr,
      @NonNull TextView textviewMessage) {
    this.rootView = rootView;
    this.buttonAr = buttonAr;
    this.buttonEn = buttonEn;
    this.buttonFr = buttonFr;
    this.textviewMessage = textviewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleAlertLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleAlertLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; addView below does it when asked,
    // and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simple_alert_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleAlertLanguageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.button_ar;
      Button buttonAr = ViewBindings.findChildViewById(rootView, id);
      if (buttonAr == null) {
        break missingId;
      }

      // If button_ar is found but button_en is not, the break leaves id at R.id.button_en, so the
      // message names button_en rather than a later ID.
      id = R.id.button_en;
      Button buttonEn = ViewBindings.findChildViewById(rootView, id);
      if (buttonEn == null) {
        break missingId;
      }

      id = R.id.button_fr;
      Button buttonFr = ViewBindings.findChildViewById(rootView, id);
      if (buttonFr == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentSimpleAlertLanguageBinding((LinearLayout) rootView, buttonAr, buttonEn,
          buttonFr, textviewMessage);
    }
    // Turns the stored int ID into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
