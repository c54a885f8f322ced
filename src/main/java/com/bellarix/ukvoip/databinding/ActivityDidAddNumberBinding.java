/*
 * Inflates or wraps the add-number screen and exposes its RelativeLayout root together with
 * seventeen child views as final fields. These comprise a buy button, a flag image, two header
 * LinearLayouts, a progress bar, three RelativeLayout rows, two spinners and seven TextViews. Both
 * inflate overloads end in bind, which resolves all seventeen ids in a fixed order and only then
 * calls the private constructor. The first absent id stops the search and is reported by resource
 * name in a NullPointerException. As a result, every public field of a built instance is non-null.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityDidAddNumberBinding implements ViewBinding {
  /**
   * Returned through getRoot as a RelativeLayout, matching the cast at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView imgDidFlag;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout lnBack;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlPerdiod;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final TextView textViewFee;

  @NonNull
  public final TextView textviewArea;

  @NonNull
  public final TextView textviewCountryTitle;

  @NonNull
  public final TextView textviewLine;

  @NonNull
  public final TextView textviewPeriod;

  @NonNull
  public final TextView textviewSecureNumber;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private ActivityDidAddNumberBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
      @NonNull ImageView imgDidFlag, @NonNull LinearLayout linHeader,
      @NonNull LinearLayout lnBack, @NonNull ProgressBar pbLoad, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlCountry, @NonNull RelativeLayout rlPerdiod,
      @NonNull Spinner spinnerArea, @NonNull Spinner spinnerCountry,
      @NonNull TextView textViewFee, @NonNull TextView textviewArea,
      @NonNull TextView textviewCountryTitle, @NonNull TextView textviewLine,
      @NonNull TextView textviewPeriod, @NonNull TextView textviewSecureNumber,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imgDidFlag = imgDidFlag;
    this.linHeader = linHeader;
    this.lnBack = lnBack;
    this.pbLoad = pbLoad;
    this.rlArea = rlArea;
    this.rlCountry = rlCountry;
    this.rlPerdiod = rlPerdiod;
    this.spinnerArea = spinnerArea;
    this.spinnerCountry = spinnerCountry;
    this.textViewFee = textViewFee;
    this.textviewArea = textviewArea;
    this.textviewCountryTitle = textviewCountryTitle;
    this.textviewLine = textviewLine;
    this.textviewPeriod = textviewPeriod;
    this.textviewSecureNumber = textviewSecureNumber;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDidAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDidAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added below,
    // and bind always receives that same view.
    View root = inflater.inflate(R.layout.activity_did_add_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDidAddNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    // Each break exits with id holding the lookup that failed; the lookups follow field order, so
    // the reported id is the earliest missing one.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.img_did_flag;
      ImageView imgDidFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgDidFlag == null) {
        break missingId;
      }

      id = R.id.lin_header;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.ln_back;
      LinearLayout lnBack = ViewBindings.findChildViewById(rootView, id);
      if (lnBack == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      // The three RelativeLayout rows are looked up next; rlPerdiod must match its id spelling
      // exactly or this step fails.
      id = R.id.rlArea;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rlCountry;
      RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rlPerdiod;
      RelativeLayout rlPerdiod = ViewBindings.findChildViewById(rootView, id);
      if (rlPerdiod == null) {
        break missingId;
      }

      // Both spinners are required, so a layout variant without either one fails here rather than
      // later when it is used.
      id = R.id.spinnerArea;
      Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      // textView_fee and textview_area are distinct ids that differ in case, and each is looked up
      // separately.
      id = R.id.textView_fee;
      TextView textViewFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewFee == null) {
        break missingId;
      }

      id = R.id.textview_area;
      TextView textviewArea = ViewBindings.findChildViewById(rootView, id);
      if (textviewArea == null) {
        break missingId;
      }

      id = R.id.textview_country_title;
      TextView textviewCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCountryTitle == null) {
        break missingId;
      }

      id = R.id.textview_line;
      TextView textviewLine = ViewBindings.findChildViewById(rootView, id);
      if (textviewLine == null) {
        break missingId;
      }

      id = R.id.textview_period;
      TextView textviewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textviewPeriod == null) {
        break missingId;
      }

      id = R.id.textview_secure_number;
      TextView textviewSecureNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewSecureNumber == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; a root of any type other than
      // RelativeLayout throws ClassCastException here.
      return new ActivityDidAddNumberBinding((RelativeLayout) rootView, btnBuy, imgDidFlag,
          linHeader, lnBack, pbLoad, rlArea, rlCountry, rlPerdiod, spinnerArea, spinnerCountry,
          textViewFee, textviewArea, textviewCountryTitle, textviewLine, textviewPeriod,
          textviewSecureNumber, textviewTitle);
    }
    // For instance, if spinnerArea is absent, id holds R.id.spinnerArea and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
