/*
 * Wraps the layout R.layout.activity_caller. It exposes just its LinearLayout root and has no
 * child views to look up. Both inflate overloads build the tree and pass it to bind, which only
 * checks the root for null and casts it.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellarix.ukvoip.R;

public final class ActivityCallerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityCallerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView does it afterwards, and it needs a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_caller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallerBinding bind(@NonNull View rootView) {
        // This explicit check is the only validation bind performs. A null rootView raises a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ActivityCallerBinding((LinearLayout) rootView);
    }
}
