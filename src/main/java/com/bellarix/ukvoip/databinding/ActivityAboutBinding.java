/*
 * Gives typed access to the about-screen layout: the root LinearLayout plus four TextViews. Both
 * inflate overloads build the view tree from R.layout.activity_about and pass it to bind. bind
 * looks up each child by id in a fixed order and returns a binding only when all four are present.
 * Otherwise it throws, naming the first id it could not find. The fields are final and set once in
 * the private constructor, so a binding always refers to the same views.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvSupportedBy;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppName,
            @NonNull TextView tvSupportedBy, @NonNull TextView tvTitle,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.tvAppName = tvAppName;
        this.tvSupportedBy = tvSupportedBy;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the returned root has no layout params from any
     * container and is not yet part of any hierarchy.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params suited to it;
        // attaching is left to the explicit addView below, so the inflater is always told false.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup so that, when a break leaves the block, it still
        // holds the id of the view that was missing.
        int id;
        missingId: {
            id = R.id.tv_app_name;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // carries the id, which triggers the break.
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_supported_by;
            TextView tvSupportedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportedBy == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityAboutBinding((LinearLayout) rootView, tvAppName, tvSupportedBy,
                    tvTitle, tvVersion);
        }
        // Reached only through a break. For example, if tv_title is absent, tv_app_name and
        // tv_supported_by have been found, id equals R.id.tv_title, tv_version is never searched,
        // and the message ends with the full resource name of tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
