/*
 * Binds the activity_payment_bridge layout, three card views, a back row and three text views
 * inside a LinearLayout root. Either inflate method builds the tree and calls bind, and bind can
 * also take a tree inflated elsewhere. bind resolves the seven views in a set order and returns
 * the holder only when every one is found. The first missing view stops the lookups and is named
 * in a thrown NullPointerException.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityPaymentBridgeBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCredit;

  @NonNull
  public final CardView cvCrypto;

  @NonNull
  public final CardView cvVouchers;

  @NonNull
  public final LinearLayout lnBack;

  @NonNull
  public final TextView textviewBalance;

  @NonNull
  public final TextView textviewDialpad;

  @NonNull
  public final TextView txtUserPhone;

  /**
   * Receives the seven views after bind has checked each one, so instances cannot be built any
   * other way.
   */
  private ActivityPaymentBridgeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCredit,
      @NonNull CardView cvCrypto, @NonNull CardView cvVouchers, @NonNull LinearLayout lnBack,
      @NonNull TextView textviewBalance, @NonNull TextView textviewDialpad,
      @NonNull TextView txtUserPhone) {
    this.rootView = rootView;
    this.cvCredit = cvCredit;
    this.cvCrypto = cvCrypto;
    this.cvVouchers = cvVouchers;
    this.lnBack = lnBack;
    this.textviewBalance = textviewBalance;
    this.textviewDialpad = textviewDialpad;
    this.txtUserPhone = txtUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout_ attributes on the root are not turned into layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so addView below is the single attach, and it requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_bridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBridgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Cards are looked up first, then ln_back and the three texts; with cvCredit and cvCrypto
    // present and cvVouchers missing, the message names cvVouchers and ln_back is never searched.
    missingId: {
      id = R.id.cvCredit;
      CardView cvCredit = ViewBindings.findChildViewById(rootView, id);
      if (cvCredit == null) {
        break missingId;
      }

      id = R.id.cvCrypto;
      CardView cvCrypto = ViewBindings.findChildViewById(rootView, id);
      if (cvCrypto == null) {
        break missingId;
      }

      id = R.id.cvVouchers;
      CardView cvVouchers = ViewBindings.findChildViewById(rootView, id);
      if (cvVouchers == null) {
        break missingId;
      }

      id = R.id.ln_back;
      LinearLayout lnBack = ViewBindings.findChildViewById(rootView, id);
      if (lnBack == null) {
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

      id = R.id.txtUserPhone;
      TextView txtUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityPaymentBridgeBinding((LinearLayout) rootView, cvCredit, cvCrypto,
          cvVouchers, lnBack, textviewBalance, textviewDialpad, txtUserPhone);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
