/*
 * Resolves the launcher activity from the package's manifest and starts it under Robolectric. It
 * gathers the texts of all shown views depth-first and prints them. It then requires the email and
 * phone sign-up buttons to be shown and their labels to be among those texts.
 */
package com.bellarix.ukvoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a phone does: the launcher activity that the manifest names. Also the README's
 * start command, which prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsBothSignUpPaths() throws Exception {
        // setup() takes the activity through create, start and resume to a visible window, so its
        // views can be checked as shown.
        Activity screen = Robolectric.buildActivity(launcher()).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("First screen (" + screen.getClass().getSimpleName() + "): " + texts);

        Button email = screen.findViewById(R.id.btn_email);
        Button phone = screen.findViewById(R.id.btn_phoneNumber);
        // isShown is true only when the button and every ancestor are visible and attached to a
        // window.
        assertTrue(email.isShown() && phone.isShown());
        assertTrue(texts.contains(email.getText().toString()));
        assertTrue(texts.contains(phone.getText().toString()));
    }

    /** The activity that answers MAIN/LAUNCHER in this package, as the manifest declares it. */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> launcher() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one activity must answer MAIN/LAUNCHER in this package; finding none or several
        // fails here.
        assertEquals(1, found.size());
        // The cast is unchecked: the class named in activityInfo is loaded by name and assumed to
        // be an Activity.
        return (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view ends the walk for its whole subtree, since nothing below it can be shown.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews, so their labels are collected too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
