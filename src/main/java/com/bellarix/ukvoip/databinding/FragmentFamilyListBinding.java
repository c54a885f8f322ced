/*
 * Gives typed access to the family list layout: a filter EditText, a delete-text ImageView and a
 * RecyclerView under a LinearLayout root. These three ids have the same names as three ids of the
 * contact list layout, but this layout has no lin_refresh view. bind finds them below the root in
 * that order and throws a NullPointerException naming the first missing id, so a binding is built
 * only when all three exist.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

/**
 * Binding for fragment_family_list. Every view is required, so bind throws unless the layout holds each id.
 */
public final class FragmentFamilyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextFilter;

  @NonNull
  public final ImageView imageDeleteText;

  @NonNull
  public final RecyclerView rvContacts;

  private FragmentFamilyListBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextFilter, @NonNull ImageView imageDeleteText, @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.editTextFilter = editTextFilter;
    this.imageDeleteText = imageDeleteText;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the layout's own root.
    // The optional attach happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.editText_filter;
      EditText editTextFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilter == null) {
        break missingId;
      }

      id = R.id.image_delete_text;
      ImageView imageDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteText == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentFamilyListBinding((LinearLayout) rootView, editTextFilter, imageDeleteText, rvContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
