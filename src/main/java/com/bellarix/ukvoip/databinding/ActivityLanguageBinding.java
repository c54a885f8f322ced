/*
 * Binds the activity_language layout, whose ConstraintLayout root holds three buttons, an image
 * and a title text. Callers inflate through either inflate method or pass an existing tree to
 * bind. bind resolves the five views in a fixed order and builds the holder only when none is
 * missing; otherwise it throws with the first missing id's name.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLangAr;

  @NonNull
  public final Button buttonLangEn;

  @NonNull
  public final Button buttonLangFr;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textViewChooseLanguage;

  /**
   * Receives views that bind has already confirmed are non-null.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLangAr, @NonNull Button buttonLangEn, @NonNull Button buttonLangFr,
      @NonNull ImageView imageView4, @NonNull TextView textViewChooseLanguage) {
    this.rootView = rootView;
    this.buttonLangAr = buttonLangAr;
    this.buttonLangEn = buttonLangEn;
    this.buttonLangFr = buttonLangFr;
    this.imageView4 = imageView4;
    this.textViewChooseLanguage = textViewChooseLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the later addView is the only attach; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is button_lang_ar, button_lang_en, button_lang_fr, imageView4, then
    // textViewChooseLanguage; if only button_lang_fr is missing, the two earlier buttons are found
    // and the exception names button_lang_fr.
    missingId: {
      id = R.id.button_lang_ar;
      Button buttonLangAr = ViewBindings.findChildViewById(rootView, id);
      if (buttonLangAr == null) {
        break missingId;
      }

      id = R.id.button_lang_en;
      Button buttonLangEn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLangEn == null) {
        break missingId;
      }

      id = R.id.button_lang_fr;
      Button buttonLangFr = ViewBindings.findChildViewById(rootView, id);
      if (buttonLangFr == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textViewChooseLanguage;
      TextView textViewChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, buttonLangAr, buttonLangEn,
          buttonLangFr, imageView4, textViewChooseLanguage);
    }
    // Resolves the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
