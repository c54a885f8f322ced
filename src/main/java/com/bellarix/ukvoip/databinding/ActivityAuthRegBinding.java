/*
 * Binds the phone-registration layout, R.layout.activity_auth_reg. It holds a RelativeLayout root,
 * a LinearLayout, an EditText, a TextView, and a CountryCodePicker from the com.hbb20 library.
 * inflate creates the tree and passes it to bind. bind finds the four children in order and builds
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.bellarix.ukvoip.R;

public final class ActivityAuthRegBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a LinearLayout, not a Button, so the view with this id must be a LinearLayout.
     * Any other type makes the lookup assignment throw ClassCastException.
     */
    @NonNull
    public final LinearLayout btnContinue;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final TextView textViewCode;

    private ActivityAuthRegBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout btnContinue, @NonNull CountryCodePicker ccp,
            @NonNull EditText etPhoneNumber, @NonNull TextView textViewCode) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ccp = ccp;
        this.etPhoneNumber = etPhoneNumber;
        this.textViewCode = textViewCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthRegBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthRegBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach; attachment happens with addView below, which requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_auth_reg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthRegBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that it names the missing view when a break exits
        // the block.
        int id;
        missingId: {
            id = R.id.btnContinue;
            LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.ccp;
            // Succeeds only if the view with id ccp is a CountryCodePicker or a subclass of it.
            CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.textView_code;
            TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewCode == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast. For example, if etPhoneNumber is
            // absent, btnContinue and ccp are found, textView_code is never checked, and the
            // thrown message names etPhoneNumber.
            return new ActivityAuthRegBinding((RelativeLayout) rootView, btnContinue, ccp,
                    etPhoneNumber, textViewCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
