/*
 * Binds the callback screen layout, R.layout.activity_callback, to eleven typed child views
 * beneath a LinearLayout root. The children include three ImageViews, two nested LinearLayouts,
 * four TextViews and two EditTexts. Both inflate overloads produce the tree and defer to bind.
 * bind looks up each child in the order the fields are passed to the constructor and returns a
 * binding only when all eleven exist. Otherwise it throws a NullPointerException naming the first
 * id that failed. The private constructor makes bind the only way to create an instance.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityCallbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView callIcon;

    /**
     * A LinearLayout found as a child of the root LinearLayout. Both it and linCallIcon must
     * really be LinearLayouts, or the lookup assignment throws ClassCastException.
     */
    @NonNull
    public final LinearLayout callLinearLayout;

    @NonNull
    public final ImageView imgCallBack;

    @NonNull
    public final ImageView imgSetting;

    @NonNull
    public final LinearLayout linCallIcon;

    @NonNull
    public final TextView textviewTitle;

    /**
     * The field name mirrors the layout id tv_destancce_balance; renaming one without the other
     * breaks the lookup.
     */
    @NonNull
    public final TextView tvDestancceBalance;

    @NonNull
    public final TextView tvSourceBalance;

    @NonNull
    public final EditText txtDestination;

    @NonNull
    public final EditText txtSource;

    @NonNull
    public final TextView txtTitle;

    private ActivityCallbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView callIcon,
            @NonNull LinearLayout callLinearLayout, @NonNull ImageView imgCallBack,
            @NonNull ImageView imgSetting, @NonNull LinearLayout linCallIcon,
            @NonNull TextView textviewTitle, @NonNull TextView tvDestancceBalance,
            @NonNull TextView tvSourceBalance, @NonNull EditText txtDestination,
            @NonNull EditText txtSource, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.callIcon = callIcon;
        this.callLinearLayout = callLinearLayout;
        this.imgCallBack = imgCallBack;
        this.imgSetting = imgSetting;
        this.linCallIcon = linCallIcon;
        this.textviewTitle = textviewTitle;
        this.tvDestancceBalance = tvDestancceBalance;
        this.tvSourceBalance = tvSourceBalance;
        this.txtDestination = txtDestination;
        this.txtSource = txtSource;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no parent-specific layout params and is returned
     * unattached.
     */
    @NonNull
    public static ActivityCallbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the root is attached below by addView, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_callback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallbackBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the code after the labeled block knows which view was
        // missing.
        int id;
        missingId: {
            id = R.id.call_icon;
            // findChildViewById returns null when no view under rootView carries this id, and that
            // null triggers the break.
            ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
            if (callIcon == null) {
                break missingId;
            }

            id = R.id.callLinearLayout;
            LinearLayout callLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (callLinearLayout == null) {
                break missingId;
            }

            id = R.id.imgCallBack;
            ImageView imgCallBack = ViewBindings.findChildViewById(rootView, id);
            if (imgCallBack == null) {
                break missingId;
            }

            id = R.id.imgSetting;
            ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting == null) {
                break missingId;
            }

            id = R.id.lin_call_icon;
            LinearLayout linCallIcon = ViewBindings.findChildViewById(rootView, id);
            if (linCallIcon == null) {
                break missingId;
            }

            id = R.id.textview_title;
            TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTitle == null) {
                break missingId;
            }

            // Lookup order decides what gets reported. If both tv_destancce_balance and txtSource
            // are missing, the break fires here first, and only tv_destancce_balance appears in
            // the message.
            id = R.id.tv_destancce_balance;
            TextView tvDestancceBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvDestancceBalance == null) {
                break missingId;
            }

            id = R.id.tv_source_balance;
            TextView tvSourceBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceBalance == null) {
                break missingId;
            }

            id = R.id.txtDestination;
            EditText txtDestination = ViewBindings.findChildViewById(rootView, id);
            if (txtDestination == null) {
                break missingId;
            }

            id = R.id.txtSource;
            EditText txtSource = ViewBindings.findChildViewById(rootView, id);
            if (txtSource == null) {
                break missingId;
            }

            // Last of the eleven lookups; getting past it means every child was found.
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast, or it throws
            // ClassCastException.
            return new ActivityCallbackBinding((LinearLayout) rootView, callIcon, callLinearLayout,
                    imgCallBack, imgSetting, linCallIcon, textviewTitle, tvDestancceBalance,
                    tvSourceBalance, txtDestination, txtSource, txtTitle);
        }
        // Only reached by a break. getResourceName converts the failed id into its full
        // package:type/entry name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
