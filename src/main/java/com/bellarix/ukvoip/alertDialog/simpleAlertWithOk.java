/*
 * The arguments are built by simpleAlert.args and shown by simpleAlert.showMessage, so this dialog
 * and simpleAlert share the "message" and "icon" keys. OK and close each dismiss the dialog first.
 * Each then notifies host() only when the host implements the matching interface.
 */
package com.bellarix.ukvoip.alertDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bellarix.ukvoip.databinding.FragmentSimpleAlertWithOkBinding;

/**
 * A message with an icon, OK and close. Each button is reported to the host fragment, or else to
 * the host activity, when it implements the listener.
 */
public class simpleAlertWithOk extends DialogFragment {

    /**
     * Called after OK has dismissed the dialog.
     */
    public interface OnPositiveClickListner {
        void onPositiveClickListner();
    }

    /**
     * Called after the close icon has dismissed the dialog.
     */
    public interface OnCloseClickListner {
        void onCloseClickListner();
    }

    /**
     * The message and icon go through the same bundle keys that simpleAlert uses, so showMessage
     * can read them back.
     */
    public static simpleAlertWithOk newInstance(String message, int icon) {
        simpleAlertWithOk fragment = new simpleAlertWithOk();
        fragment.setArguments(simpleAlert.args(message, icon));
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSimpleAlertWithOkBinding binding = FragmentSimpleAlertWithOkBinding.inflate(inflater, container, false);
        simpleAlert.showMessage(binding.textviewMessage, requireArguments());
        binding.buttonOk.setOnClickListener(v -> {
            dismiss();
            // A host that does not implement the interface is not notified, and the click only
            // closes the dialog.
            if (host() instanceof OnPositiveClickListner) {
                ((OnPositiveClickListner) host()).onPositiveClickListner();
            }
        });
        binding.iconClose.setOnClickListener(v -> {
            dismiss();
            if (host() instanceof OnCloseClickListner) {
                ((OnCloseClickListner) host()).onCloseClickListner();
            }
        });
        return binding.getRoot();
    }

    /**
     * Prefers the parent fragment and falls back to the activity. The host is looked up at each
     * click, not when the view is created. After the dialog is detached, getActivity may return
     * null, and the instanceof checks then fail.
     */
    private Object host() {
        return getParentFragment() != null ? getParentFragment() : getActivity();
    }
}
