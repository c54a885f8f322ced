/*
 * Binds the activity_payment_credit layout, which pairs a WebView with a progress bar, a back row
 * and two text views under a LinearLayout root. Both inflate methods end in bind. bind looks up
 * the five views one by one and either returns the holder with all of them set or throws on the
 * first one not found.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityPaymentCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnBack;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView textviewBalance;

  @NonNull
  public final TextView textviewDialpad;

  @NonNull
  public final WebView wvPage;

  /**
   * Only bind calls this, with each view already confirmed non-null.
   */
  private ActivityPaymentCreditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnBack, @NonNull ProgressBar pbLoad, @NonNull TextView textviewBalance,
      @NonNull TextView textviewDialpad, @NonNull WebView wvPage) {
    this.rootView = rootView;
    this.lnBack = lnBack;
    this.pbLoad = pbLoad;
    this.textviewBalance = textviewBalance;
    this.textviewDialpad = textviewDialpad;
    this.wvPage = wvPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below is the single attach point; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is ln_back, pbLoad, textview_balance, textview_dialpad, wv_page; a layout lacking
    // only wv_page passes the first four checks and reports wv_page.
    missingId: {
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

      id = R.id.textview_balance;
      TextView textviewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewBalance == null) {
        break missingId;
      }

      id = R.id.textview_dialpad;
      TextView textviewDialpad = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialpad == null) {
        break missingId;
      }

      id = R.id.wv_page;
      WebView wvPage = ViewBindings.findChildViewById(rootView, id);
      if (wvPage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityPaymentCreditBinding((LinearLayout) rootView, lnBack, pbLoad,
          textviewBalance, textviewDialpad, wvPage);
    }
    // The thrown message carries the resource name of the missing view, taken from the id value
    // held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
