/*
 * Binds contact_custom_section, whose only required child is the tv_contact_name text view on a
 * LinearLayout root. inflate builds the view and calls bind, which checks that one child and then
 * either builds the binding or throws.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ContactCustomSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactName;

  private ContactCustomSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCustomSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ContactCustomSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_custom_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCustomSectionBinding bind(@NonNull View rootView) {
    // With a single lookup there is nothing to break out of, so the missing case throws here
    // directly instead of through a labeled block.
    int id = R.id.tv_contact_name;
    TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
    if (tvContactName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the text view was found; a root that is not a LinearLayout throws
    // ClassCastException.
    return new ContactCustomSectionBinding((LinearLayout) rootView, tvContactName);
  }
}
