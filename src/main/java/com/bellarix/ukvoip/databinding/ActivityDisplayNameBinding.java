/*
 * Binds the activity_display_name layout, a LinearLayout root with four required child views.
 * inflate loads the layout and hands it to bind, which looks up each view in turn and either
 * returns the typed holder or throws a NullPointerException naming the first id it could not find.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityDisplayNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText editTextCallerId;

  @NonNull
  public final LinearLayout lnBack;

  @NonNull
  public final TextView textviewDialpad;

  /**
   * Reached only from bind, once all four lookups have succeeded.
   */
  private ActivityDisplayNameBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSave,
      @NonNull EditText editTextCallerId, @NonNull LinearLayout lnBack,
      @NonNull TextView textviewDialpad) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextCallerId = editTextCallerId;
    this.lnBack = lnBack;
    this.textviewDialpad = textviewDialpad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; adding is done separately so
    // the view is attached at most once, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_display_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order button_save, editText_caller_id, ln_back, textview_dialpad; if both
    // editText_caller_id and ln_back are absent, only editText_caller_id is reported.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editText_caller_id;
      EditText editTextCallerId = ViewBindings.findChildViewById(rootView, id);
      if (editTextCallerId == null) {
        break missingId;
      }

      id = R.id.ln_back;
      LinearLayout lnBack = ViewBindings.findChildViewById(rootView, id);
      if (lnBack == null) {
        break missingId;
      }

      id = R.id.textview_dialpad;
      TextView textviewDialpad = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialpad == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityDisplayNameBinding((LinearLayout) rootView, buttonSave, editTextCallerId,
          lnBack, textviewDialpad);
    }
    // Turns the numeric id of the missing view into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
