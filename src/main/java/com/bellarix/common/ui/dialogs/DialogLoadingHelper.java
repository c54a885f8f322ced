/*
 * Shows a non-cancelable loading dialog with a message and follows the owning activity's lifecycle
 * as an observer. Every dialog reuses one inflated layout. show builds a dialog only when none is
 * showing, and hide dismisses it and forgets it. Pause dismisses a visible dialog and resume shows
 * the stored one again, while isPause keeps show and hide from touching the window during a pause.
 */
package com.bellarix.common.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.databinding.LayoutLoadingDialogBinding;

public class DialogLoadingHelper implements LifecycleObserver {
  private AlertDialog dialog;
  private Context context;
  private LayoutLoadingDialogBinding binding;
  /**
   * True between ON_PAUSE and ON_RESUME, false before the first pause.
   */
  private boolean isPause;

  public DialogLoadingHelper(AppCompatActivity activity) {
    this.context = activity;
    activity.getLifecycle().addObserver(this);
    binding = LayoutLoadingDialogBinding.inflate(activity.getLayoutInflater());
  }

  public void show(int msgId) {
    View view = binding.getRoot();
    binding.message.setText(context.getString(msgId));

    // remove existing view before adding
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }

    if (dialog == null || !dialog.isShowing()) {
      dialog = new AlertDialog.Builder(context, R.style.DialogLight)
        .setView(view)
        .setCancelable(false)
        .create();
      // A dialog built while paused is stored without being shown; onResume shows it later.
      if (!isPause) {
        dialog.show();
      }
    }
  }

  public void hide() {
    // Also while paused, when onPause has already dismissed it: onResume must not show it again.
    if (dialog != null) {
      if (!isPause) {
        dialog.dismiss();
      }
      dialog = null;
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    isPause = true;
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    // Shows a dialog again only while one is still held, so a dialog hidden during the pause stays
    // gone.
    if (isPause && dialog != null) {
      dialog.show();
    }
    isPause = false;
  }


}
