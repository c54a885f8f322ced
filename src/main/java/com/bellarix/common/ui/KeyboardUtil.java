/*
 * Shows and hides the soft keyboard in two ways: through the input method service for a given
 * view, activity or dialog, or by setting a window's soft input mode. Hiding through the service
 * needs a window token. The activity and dialog versions take it from the currently focused view
 * and do nothing when no view has focus.
 */
package com.bellarix.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

  public static void openKeyboard(Context context, EditText editText) {
    // Focus comes first so the input method has a target view to attach to.
    editText.requestFocus();
    final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      // From API level R onward the view itself is asked for; earlier versions toggle a forced
      // display instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        inputMethodManager.showSoftInput(editText, 0);
      } else {
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
      }
    }
  }

  /**
   * The view only supplies a window token; any view attached to the window whose keyboard should
   * close will do.
   */
  public static void hideKeyboard(Context context, View view) {
    final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void hideKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    if (view == null) {
      return;
    }
    final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void hideKeyboard(Dialog dialog) {
    View view = dialog.getCurrentFocus();
    if (view == null) {
      return;
    }
    final InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Both window variants set a mode flag instead of calling the input method service, so they need
   * neither a focused view nor a token.
   */
  public static void openKeyboard(Window window) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  public static void hideKeyboard(Window window) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

}
