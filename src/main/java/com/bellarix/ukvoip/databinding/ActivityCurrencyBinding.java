/*
 * Inflates or wraps the currency screen and exposes its LinearLayout root with seven child views:
 * a progress bar, a list, a not-found text and four text fields. Both inflate overloads end in
 * bind, which resolves the ids in a fixed order and constructs the holder only if every one is
 * present. The first absent id is reported by resource name in a NullPointerException, so no field
 * is ever null after construction.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityCurrencyBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noFoundResult;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textviewUserName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeekDay;

  private ActivityCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noFoundResult, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView rvList, @NonNull TextView textviewUserName, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.noFoundResult = noFoundResult;
    this.progressBar2 = progressBar2;
    this.rvList = rvList;
    this.textviewUserName = textviewUserName;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; nothing is attached and the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if asked for, happens through
    // addView below.
    View root = inflater.inflate(R.layout.activity_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    // Lookups run in field order, so when several views are absent the exception names the
    // earliest, for example no_found_result before tv_date.
    missingId: {
      id = R.id.no_found_result;
      TextView noFoundResult = ViewBindings.findChildViewById(rootView, id);
      if (noFoundResult == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textview_user_name;
      TextView textviewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ActivityCurrencyBinding((LinearLayout) rootView, noFoundResult, progressBar2,
          rvList, textviewUserName, tvDate, tvTime, tvWeekDay);
    }
    // The id left by the failing step is turned into its full resource name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
