/*
 * Holds typed references into the OTP screen layout, R.layout.activity_auth_otp, whose root is a
 * ScrollView. The referenced views are three Buttons, six EditTexts named otp1 to otp6, and three
 * TextViews. Both inflate overloads produce the view tree and route it through bind. bind checks
 * the twelve children in a fixed sequence and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. A successful bind yields a binding whose every field is
 * non-null and never reassigned.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityAuthOtpBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnPast;

    @NonNull
    public final Button btnRequestCall;

    @NonNull
    public final Button btnResendCode;

    /**
     * The six EditTexts are separate fields rather than an array. Any code that treats them as one
     * sequence has to list otp1 to otp6 itself.
     */
    @NonNull
    public final EditText otp1;

    @NonNull
    public final EditText otp2;

    @NonNull
    public final EditText otp3;

    @NonNull
    public final EditText otp4;

    @NonNull
    public final EditText otp5;

    @NonNull
    public final EditText otp6;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvCounterText;

    @NonNull
    public final TextView tvCurrentNumber;

    private ActivityAuthOtpBinding(@NonNull ScrollView rootView, @NonNull Button btnPast,
            @NonNull Button btnRequestCall, @NonNull Button btnResendCode, @NonNull EditText otp1,
            @NonNull EditText otp2, @NonNull EditText otp3, @NonNull EditText otp4,
            @NonNull EditText otp5, @NonNull EditText otp6, @NonNull TextView tvCounter,
            @NonNull TextView tvCounterText, @NonNull TextView tvCurrentNumber) {
        this.rootView = rootView;
        this.btnPast = btnPast;
        this.btnRequestCall = btnRequestCall;
        this.btnResendCode = btnResendCode;
        this.otp1 = otp1;
        this.otp2 = otp2;
        this.otp3 = otp3;
        this.otp4 = otp4;
        this.otp5 = otp5;
        this.otp6 = otp6;
        this.tvCounter = tvCounter;
        this.tvCounterText = tvCounterText;
        this.tvCurrentNumber = tvCurrentNumber;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the root is returned detached and without
     * parent-derived layout params.
     */
    @NonNull
    public static ActivityAuthOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; when attachToParent is true the root is added
        // afterwards with addView. That call needs a non-null parent, otherwise it throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_auth_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthOtpBinding bind(@NonNull View rootView) {
        // id carries the current lookup's id out of the labeled block, so the code after it knows
        // which view was missing.
        int id;
        missingId: {
            id = R.id.btn_past;
            // Returns null when no view with this id exists under rootView. A view that exists but
            // is not a Button fails the implicit cast with ClassCastException instead.
            Button btnPast = ViewBindings.findChildViewById(rootView, id);
            if (btnPast == null) {
                break missingId;
            }

            id = R.id.btnRequestCall;
            Button btnRequestCall = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestCall == null) {
                break missingId;
            }

            id = R.id.btnResendCode;
            Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnResendCode == null) {
                break missingId;
            }

            // The otp fields are looked up in numeric order. If otp4 is missing, otp1 to otp3 and
            // the three buttons are found, the break fires at otp4, and otp5, otp6 and the three
            // TextViews are never searched.
            id = R.id.otp1;
            EditText otp1 = ViewBindings.findChildViewById(rootView, id);
            if (otp1 == null) {
                break missingId;
            }

            id = R.id.otp2;
            EditText otp2 = ViewBindings.findChildViewById(rootView, id);
            if (otp2 == null) {
                break missingId;
            }

            id = R.id.otp3;
            EditText otp3 = ViewBindings.findChildViewById(rootView, id);
            if (otp3 == null) {
                break missingId;
            }

            id = R.id.otp4;
            EditText otp4 = ViewBindings.findChildViewById(rootView, id);
            if (otp4 == null) {
                break missingId;
            }

            id = R.id.otp5;
            EditText otp5 = ViewBindings.findChildViewById(rootView, id);
            if (otp5 == null) {
                break missingId;
            }

            id = R.id.otp6;
            EditText otp6 = ViewBindings.findChildViewById(rootView, id);
            if (otp6 == null) {
                break missingId;
            }

            id = R.id.tv_counter;
            TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tv_counter_text;
            TextView tvCounterText = ViewBindings.findChildViewById(rootView, id);
            if (tvCounterText == null) {
                break missingId;
            }

            // Last of the twelve lookups; passing it means the whole layout matched.
            id = R.id.tv_current_number;
            TextView tvCurrentNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentNumber == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView. A different root type fails
            // with ClassCastException even though all children were found.
            return new ActivityAuthOtpBinding((ScrollView) rootView, btnPast, btnRequestCall,
                    btnResendCode, otp1, otp2, otp3, otp4, otp5, otp6, tvCounter, tvCounterText,
                    tvCurrentNumber);
        }
        // Only reached by a break. The message carries the full resource name of the first missing
        // id, built with String.concat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
