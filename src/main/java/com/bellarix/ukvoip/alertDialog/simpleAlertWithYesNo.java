/*
 * Shows only a message, with no icon, so newInstance builds its own bundle instead of using
 * simpleAlert.args. Yes and no each dismiss the dialog and then notify the host, when the host
 * implements the matching interface.
 */
package com.bellarix.ukvoip.alertDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bellarix.ukvoip.databinding.FragmentSimpleAlertWithYesNoBinding;

/**
 * A question with yes and no, each reported to the host fragment, or else the host activity.
 */
public class simpleAlertWithYesNo extends DialogFragment {

    public interface OnYesClickListner {
        void onYesClickListner();
    }

    public interface OnNoClickListner {
        void onNoClickListner();
    }

    /**
     * Only "message" is stored. The layout shows no icon.
     */
    public static simpleAlertWithYesNo newInstance(String message) {
        simpleAlertWithYesNo fragment = new simpleAlertWithYesNo();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSimpleAlertWithYesNoBinding binding = FragmentSimpleAlertWithYesNoBinding.inflate(inflater, container, false);
        binding.textviewMessage.setText(requireArguments().getString("message"));
        // The host is chosen once, when the view is built. A parent fragment wins over the
        // activity. This differs from simpleAlertWithOk, which looks the host up again at each
        // click. A recreated view picks the host again.
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        binding.buttonYes.setOnClickListener(v -> {
            dismiss();
            // Without the interface, yes only closes the dialog, and the same holds for no below.
            if (host instanceof OnYesClickListner) {
                ((OnYesClickListner) host).onYesClickListner();
            }
        });
        binding.buttonNo.setOnClickListener(v -> {
            dismiss();
            if (host instanceof OnNoClickListner) {
                ((OnNoClickListner) host).onNoClickListner();
            }
        });
        return binding.getRoot();
    }
}
