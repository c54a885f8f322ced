/*
 * Inflates or wraps the caller-ID list screen and exposes its RelativeLayout root plus seven child
 * views as final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which looks up each required id beneath the root in a fixed order. It builds the
 * holder only once all seven are found, so an instance never holds a null view. The first absent
 * id stops the search and becomes the message of a NullPointerException. A layout whose top
 * element is not a RelativeLayout fails the cast in bind with ClassCastException.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCallerIdListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView txtCallerIDTitle;

  @NonNull
  public final TextView txtNotFound;

  private ActivityCallerIdListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linHeader, @NonNull LinearLayout lnBack, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView rvList, @NonNull TextView textviewBalance,
      @NonNull TextView txtCallerIDTitle, @NonNull TextView txtNotFound) {
    this.rootView = rootView;
    this.linHeader = linHeader;
    this.lnBack = lnBack;
    this.pbLoad = pbLoad;
    this.rvList = rvList;
    this.textviewBalance = textviewBalance;
    this.txtCallerIDTitle = txtCallerIDTitle;
    this.txtNotFound = txtNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallerIdListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no parent-derived layout
    // params and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallerIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while attach stays false
    // so the one root object is added below by addView and also handed to bind.
    View root = inflater.inflate(R.layout.activity_caller_id_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallerIdListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    // Every break jumps past the block with id still holding the failed lookup; the only normal
    // exit is the return inside, so the code after the block runs only on failure.
    missingId: {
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

      id = R.id.txtCallerIDTitle;
      TextView txtCallerIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCallerIDTitle == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      // All seven views are known non-null here, which is what lets the fields be marked @NonNull.
      return new ActivityCallerIdListBinding((RelativeLayout) rootView, linHeader, lnBack, pbLoad,
          rvList, textviewBalance, txtCallerIDTitle, txtNotFound);
    }
    // If rv_list were absent, id would hold R.id.rv_list and the message would end with its full
    // resource name in package:id/rv_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
