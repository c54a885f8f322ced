/*
 * Sets up an AppCompat activity's action bar with an up/home button and an optional title, and
 * makes the status bar transparent.
 */
package com.bellarix.common.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ToolbarUtil {

  public static void init(AppCompatActivity activity) {
    init(activity, null);
  }

  public static void init(AppCompatActivity activity, String title) {
    ActionBar actionBar = activity.getSupportActionBar();
    // Activities without a support action bar are left untouched.
    if (actionBar == null) return;
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
    // A null title keeps whatever title the bar already shows.
    if (title != null) {
      actionBar.setTitle(title);
    }
  }

  public static void initTransparent(AppCompatActivity activity) {
    // make statusBar transparent
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = activity.getWindow();
      // The window must draw system bar backgrounds itself for the status bar colour set next to
      // take effect.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }
}
