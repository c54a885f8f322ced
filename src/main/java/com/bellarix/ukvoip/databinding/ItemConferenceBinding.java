/*
 * Maps the item_conference layout onto fields: a LinearLayout root, a contact ImageView, a
 * contact-name TextView and four LinearLayouts named for drop, merge, split and swap. Views come
 * either from inflate, which builds the tree from the layout and then delegates to bind, or
 * straight from bind on an existing root. bind checks all six children in a fixed order and calls
 * the private constructor only when each one is present. As a result, every field is set and
 * non-null for the life of the instance.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ItemConferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactImage;

  @NonNull
  public final LinearLayout linDrop;

  @NonNull
  public final LinearLayout linMerge;

  @NonNull
  public final LinearLayout linSplit;

  @NonNull
  public final LinearLayout linSwap;

  @NonNull
  public final TextView tvContactName;

  private ItemConferenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContactImage,
      @NonNull LinearLayout linDrop, @NonNull LinearLayout linMerge, @NonNull LinearLayout linSplit,
      @NonNull LinearLayout linSwap, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.ivContactImage = ivContactImage;
    this.linDrop = linDrop;
    this.linMerge = linMerge;
    this.linSplit = linSplit;
    this.linSwap = linSwap;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is a detached tree whose root has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for its layout params; adding it happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_conference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConferenceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Six lookups guard the constructor. For example, if lin_merge is absent, the block ends with
    // id equal to lin_merge, and lin_split onward is never searched.
    missingId: {
      id = R.id.iv_contact_image;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = R.id.lin_drop;
      LinearLayout linDrop = ViewBindings.findChildViewById(rootView, id);
      if (linDrop == null) {
        break missingId;
      }

      id = R.id.lin_merge;
      LinearLayout linMerge = ViewBindings.findChildViewById(rootView, id);
      if (linMerge == null) {
        break missingId;
      }

      id = R.id.lin_split;
      LinearLayout linSplit = ViewBindings.findChildViewById(rootView, id);
      if (linSplit == null) {
        break missingId;
      }

      id = R.id.lin_swap;
      LinearLayout linSwap = ViewBindings.findChildViewById(rootView, id);
      if (linSwap == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      return new ItemConferenceBinding((LinearLayout) rootView, ivContactImage, linDrop, linMerge,
          linSplit, linSwap, tvContactName);
    }
    // Resolving the name uses the root's Resources; the NullPointerException below signals a
    // layout that lacks a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
