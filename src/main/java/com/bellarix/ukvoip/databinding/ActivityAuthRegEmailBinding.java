/*
 * Binds the email login layout, R.layout.activity_auth_reg_email, to typed fields. These are a
 * LinearLayout root, two ImageViews, one Button and two EditTexts. Both inflate overloads hand the
 * inflated tree to bind. bind resolves the five children in a fixed order and constructs the
 * binding only when every lookup succeeds. If one fails, bind throws a NullPointerException
 * carrying the resource name of the first missing id, and the later ids are never searched.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityAuthRegEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView rather than a Button; the view with id btn_back must be an ImageView or a
     * subclass of it.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final ImageView imgPassword;

    private ActivityAuthRegEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull Button btnLogin, @NonNull EditText etPassword, @NonNull EditText etUsername,
            @NonNull ImageView imgPassword) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.imgPassword = imgPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the root comes back detached and without layout params from a
     * container.
     */
    @NonNull
    public static ActivityAuthRegEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthRegEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the root is added by addView afterwards, which throws
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.activity_auth_reg_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthRegEmailBinding bind(@NonNull View rootView) {
        // id holds the id currently being looked up, so after a break it identifies the missing
        // view.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            // Checked after etPassword. If both are missing, only etPassword is reported, because
            // the break fires at the first failure.
            id = R.id.etUsername;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.imgPassword;
            ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
            if (imgPassword == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type fails with ClassCastException.
            return new ActivityAuthRegEmailBinding((LinearLayout) rootView, btnBack, btnLogin,
                    etPassword, etUsername, imgPassword);
        }
        // Reached only by breaking out of the labeled block. The id still holds the failed
        // lookup's value, and getResourceName converts it to a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
