/*
 * Holds typed references to the views of the activity_did layout, so callers need no repeated id
 * lookups. A caller either inflates the layout through one of the inflate methods, which end in
 * bind, or hands an already inflated tree straight to bind. bind checks each required view in a
 * fixed order and builds the instance only when all eight are found; otherwise it throws, naming
 * the first missing id. The instance keeps no state beyond these final references, which point
 * into the tree it was bound to.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityDidBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout lnBack;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textviewBalance;

  @NonNull
  public final TextView textviewDialpad;

  @NonNull
  public final TextView txtNotFound;

  /**
   * Only bind calls this, after it has checked every argument for null, which is what backs the
   * NonNull marks on the public fields.
   */
  private ActivityDidBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
      @NonNull LinearLayout linHeader, @NonNull LinearLayout lnBack, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView rvList, @NonNull TextView textviewBalance,
      @NonNull TextView textviewDialpad, @NonNull TextView txtNotFound) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.linHeader = linHeader;
    this.lnBack = lnBack;
    this.pbLoad = pbLoad;
    this.rvList = rvList;
    this.textviewBalance = textviewBalance;
    this.textviewDialpad = textviewDialpad;
    this.txtNotFound = txtNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container, so the layout_
    // attributes on the root are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the view is added once, below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_did, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so on a break id names exactly the view
    // that was null; with btn_buy found and lin_header missing, the message names lin_header and
    // no later id is checked.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; binding a different root type
      // throws ClassCastException here rather than the NullPointerException below.
      return new ActivityDidBinding((RelativeLayout) rootView, btnBuy, linHeader, lnBack, pbLoad,
          rvList, textviewBalance, textviewDialpad, txtNotFound);
    }
    // getResourceName gives the full package:type/entry name for the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
