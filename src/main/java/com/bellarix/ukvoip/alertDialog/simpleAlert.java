package com.bellarix.ukvoip.alertDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bellarix.ukvoip.databinding.FragmentSimpleAlertBinding;

/**
 * A message with an icon; the close icon dismisses it.
 */
public class simpleAlert extends DialogFragment {

    public static simpleAlert newInstance(String message, int icon) {
        simpleAlert fragment = new simpleAlert();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("icon", icon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSimpleAlertBinding binding = FragmentSimpleAlertBinding.inflate(inflater, container, false);
        binding.textviewMessage.setText(requireArguments().getString("message"));
        binding.textviewMessage.setCompoundDrawablesWithIntrinsicBounds(0, requireArguments().getInt("icon"), 0, 0);
        binding.iconClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
