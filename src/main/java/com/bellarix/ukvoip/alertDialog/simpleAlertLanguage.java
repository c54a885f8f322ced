/*
 * Inflates three language buttons. Each button first dismisses the dialog and then calls the
 * matching method of the host activity. The host is looked up once, when the view is created.
 */
package com.bellarix.ukvoip.alertDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bellarix.ukvoip.databinding.FragmentSimpleAlertLanguageBinding;

/**
 * The language choice: Arabic, English or French, reported to the host activity.
 */
public class simpleAlertLanguage extends DialogFragment {

    /**
     * The host activity must implement this interface. The dialog gives it no other way to pass on
     * the choice.
     */
    public interface InterfaceLanguage {
        void setLanguageARListner();

        void setLanguageENListner();

        void setLanguageFRListner();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSimpleAlertLanguageBinding binding = FragmentSimpleAlertLanguageBinding.inflate(inflater, container, false);
        // This cast runs when the view is created. An activity that does not implement
        // InterfaceLanguage makes it throw ClassCastException before any button is shown.
        InterfaceLanguage host = (InterfaceLanguage) requireActivity();
        binding.buttonAr.setOnClickListener(v -> {
            // The dialog is dismissed before the host is told, so the host's handler runs with
            // this dialog already closing. The other two buttons keep the same order.
            dismiss();
            host.setLanguageARListner();
        });
        binding.buttonEn.setOnClickListener(v -> {
            dismiss();
            host.setLanguageENListner();
        });
        binding.buttonFr.setOnClickListener(v -> {
            dismiss();
            host.setLanguageFRListner();
        });
        return binding.getRoot();
    }
}
