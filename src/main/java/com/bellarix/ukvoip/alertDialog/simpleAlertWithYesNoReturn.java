/*
 * Reuses the yes/no layout and also carries a contact in its arguments. Yes dismisses the dialog
 * and passes that contact back to the activity. No only reports the choice. Only the activity is
 * asked, never a parent fragment.
 */
package com.bellarix.ukvoip.alertDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bellarix.Models.Contact;
import com.bellarix.ukvoip.databinding.FragmentSimpleAlertWithYesNoBinding;

/**
 * A question about a contact with yes and no; yes hands the contact back to the host activity.
 */
public class simpleAlertWithYesNoReturn extends DialogFragment {

    /**
     * Receives the same contact that was given to newInstance.
     */
    public interface OnYesClickListnerPosition {
        void onYesClickListnerPosition(Contact contact);
    }

    /**
     * Carries no contact, because the no button reports only that the user declined.
     */
    public interface OnNoClickListnerPosition {
        void onNoClickListnerPosition();
    }

    public static simpleAlertWithYesNoReturn newInstance(String message, Contact contact) {
        simpleAlertWithYesNoReturn fragment = new simpleAlertWithYesNoReturn();
        Bundle args = new Bundle();
        args.putString("message", message);
        // Contact implements Serializable, which lets it be stored in the arguments bundle with
        // putSerializable.
        args.putSerializable("contact", contact);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSimpleAlertWithYesNoBinding binding = FragmentSimpleAlertWithYesNoBinding.inflate(inflater, container, false);
        binding.textviewMessage.setText(requireArguments().getString("message"));
        binding.buttonYes.setOnClickListener(v -> {
            dismiss();
            // The contact is read from the arguments at click time, not kept in a field, so it is
            // taken from the same bundle the fragment was created with.
            if (getActivity() instanceof OnYesClickListnerPosition) {
                ((OnYesClickListnerPosition) getActivity()).onYesClickListnerPosition((Contact) requireArguments().getSerializable("contact"));
            }
        });
        // No has no data to return. An activity without the interface is not notified, and the
        // click only closes the dialog.
        binding.buttonNo.setOnClickListener(v -> {
            dismiss();
            if (getActivity() instanceof OnNoClickListnerPosition) {
                ((OnNoClickListnerPosition) getActivity()).onNoClickListnerPosition();
            }
        });
        return binding.getRoot();
    }
}
