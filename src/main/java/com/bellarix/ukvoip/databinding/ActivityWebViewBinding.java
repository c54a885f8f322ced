/*
 * Binds the activity_web_view layout and exposes its progress bar and web view through final
 * fields. inflate builds the tree and delegates to bind, which finds both children, casts the root
 * to ConstraintLayout and passes everything to the private constructor. A missing child ends in a
 * NullPointerException that names its id.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final WebView wvPage;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbLoad,
      @NonNull WebView wvPage) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.wvPage = wvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to size the root's layout parameters. Attaching is a
   * separate step, so bind always receives the inflated root rather than the parent. Passing true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The progress bar is checked first, so if both children are missing the message names
      // pbLoad.
      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.wv_page;
      WebView wvPage = ViewBindings.findChildViewById(rootView, id);
      if (wvPage == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, pbLoad, wvPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
