/*
 * Wraps the layout R.layout.activity_bridge. It holds only its RelativeLayout root and has no
 * child views to resolve. inflate builds the tree and passes it to bind, which just checks for
 * null and casts.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellarix.ukvoip.R;

public final class ActivityBridgeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityBridgeBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBridgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBridgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bridge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBridgeBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this is the only check bind makes. A null rootView throws
        // a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout fails this cast with ClassCastException.
        return new ActivityBridgeBinding((RelativeLayout) rootView);
    }
}
