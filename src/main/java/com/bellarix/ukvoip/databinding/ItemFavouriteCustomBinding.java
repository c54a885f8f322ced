/*
 * Holds the views of the item_favourite_custom layout: a CardView root with two ImageViews,
 * imageviewCall and ivContactImage, and two TextViews, tvContactMobile and tvContactName.
 * Inflation, optional attachment to a parent and child lookup run in that order. The instance is
 * created only after every lookup succeeds. Once built, the fields never change, and getRoot hands
 * back the card.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ItemFavouriteCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageviewCall;

  @NonNull
  public final ImageView ivContactImage;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvContactName;

  private ItemFavouriteCustomBinding(@NonNull CardView rootView, @NonNull ImageView imageviewCall,
      @NonNull ImageView ivContactImage, @NonNull TextView tvContactMobile,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.imageviewCall = imageviewCall;
    this.ivContactImage = ivContactImage;
    this.tvContactMobile = tvContactMobile;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with a null parent, so nothing is attached and the root
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouriteCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favourite_custom, parent, false);
    // The view is attached by hand because it was inflated with attachToRoot false; parent is
    // dereferenced here, so it must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteCustomBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step records the id before searching, so whichever lookup fails first is the one named
    // in the exception.
    missingId: {
      id = R.id.imageview_call;
      ImageView imageviewCall = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCall == null) {
        break missingId;
      }

      id = R.id.iv_contact_image;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = R.id.tv_contact_mobile;
      TextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // Casting the root to CardView matches the field type; a root of any other type throws
      // ClassCastException.
      return new ItemFavouriteCustomBinding((CardView) rootView, imageviewCall, ivContactImage,
          tvContactMobile, tvContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
