package com.bellarix.ukvoip.alertDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bellarix.ukvoip.databinding.FragmentSimpleAlertBinding;

/**
 * A message with an icon; the close icon dismisses it.
 */
public class simpleAlert extends DialogFragment {

    public static simpleAlert newInstance(String message, int icon) {
        simpleAlert fragment = new simpleAlert();
        fragment.setArguments(args(message, icon));
        return fragment;
    }

    /** The arguments of the dialogs that show a message with an icon. */
    static Bundle args(String message, int icon) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("icon", icon);
        return args;
    }

    /** Shows the message of those arguments with its icon above it. */
    static void showMessage(TextView view, Bundle args) {
        view.setText(args.getString("message"));
        view.setCompoundDrawablesWithIntrinsicBounds(0, args.getInt("icon"), 0, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSimpleAlertBinding binding = FragmentSimpleAlertBinding.inflate(inflater, container, false);
        showMessage(binding.textviewMessage, requireArguments());
        binding.iconClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
