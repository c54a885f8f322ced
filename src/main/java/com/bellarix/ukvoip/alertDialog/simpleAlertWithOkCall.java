/*
 * Shares the argument keys and message display of simpleAlert. Call and close each dismiss the
 * dialog and then notify the activity, but only when it implements the matching interface. Unlike
 * simpleAlertWithOk, a parent fragment is never asked.
 */
package com.bellarix.ukvoip.alertDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bellarix.ukvoip.databinding.FragmentSimpleAlertWithOkCallBinding;

/**
 * The price of a callback with call and close, each reported to the host activity.
 */
public class simpleAlertWithOkCall extends DialogFragment {

    /**
     * The activity implements this to go ahead with the call once the user accepts the shown
     * price.
     */
    public interface OnCallClick {
        void onCallClickListner();
    }

    /**
     * Called when the close icon is pressed. The method's name differs from the interface's name.
     */
    public interface OnCloseClick {
        void onFinishClickListner();
    }

    /**
     * The message and icon are stored under simpleAlert's keys, so simpleAlert.showMessage can
     * read them back.
     */
    public static simpleAlertWithOkCall newInstance(String message, int icon) {
        simpleAlertWithOkCall fragment = new simpleAlertWithOkCall();
        fragment.setArguments(simpleAlert.args(message, icon));
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSimpleAlertWithOkCallBinding binding = FragmentSimpleAlertWithOkCallBinding.inflate(inflater, container, false);
        simpleAlert.showMessage(binding.textviewMessage, requireArguments());
        binding.buttonOk.setOnClickListener(v -> {
            dismiss();
            // The activity is looked up at click time. A detached dialog gets null here, so
            // instanceof is false and only the dismiss takes effect.
            if (getActivity() instanceof OnCallClick) {
                ((OnCallClick) getActivity()).onCallClickListner();
            }
        });
        binding.iconClose.setOnClickListener(v -> {
            dismiss();
            if (getActivity() instanceof OnCloseClick) {
                ((OnCloseClick) getActivity()).onFinishClickListner();
            }
        });
        return binding.getRoot();
    }
}
