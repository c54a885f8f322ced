/*
 * Inflates the settings tab from its binding, fills in the phone number and balance from stored
 * settings, and wires each row to its action. Most rows start an activity; the settings icon opens
 * the language dialog; logout is handed to the host activity through InterfaceLogout.
 */
package com.bellarix.ukvoip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.alertDialog.simpleAlertLanguage;
import com.bellarix.ukvoip.databinding.FragmentSettingBinding;
import com.bellarix.ukvoip.profile.callbackActivity;
import com.bellarix.ukvoip.profile.chargeActivity;
import com.bellarix.ukvoip.profile.rateActivity;
import com.bellarix.ukvoip.settings.aboutActivity;

/**
 * The settings tab: the user's number and stored balance, links to call rates, callback, recharge
 * and support (about), the language choice behind the settings icon, and logout, which the host
 * activity carries out.
 */
public class settingFragment extends Fragment {

    /**
     * The hosting activity must implement this. The logout click casts requireActivity() to it,
     * which throws a ClassCastException if the activity does not implement it.
     */
    public interface InterfaceLogout {
        void onLogoutListner();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSettingBinding binding = FragmentSettingBinding.inflate(inflater, container, false);
        // Both values are read once per view creation, so a change to the stored balance shows
        // only when the view is built again.
        binding.txtPhoneNumber.setText(optionAuth.getUsername(requireContext()));
        binding.txtBalanceValue.setText(localSettingApp.getBalanceValue(requireContext()));

        binding.linCallRate.setOnClickListener(v -> startActivity(new Intent(getContext(), rateActivity.class)));
        binding.linCallback.setOnClickListener(v -> startActivity(new Intent(getContext(), callbackActivity.class)));
        binding.linRecharge.setOnClickListener(v -> startActivity(new Intent(getContext(), chargeActivity.class)));
        // The about screen receives the app's version name under the "myDiscription" key.
        binding.linSupport.setOnClickListener(v -> startActivity(new Intent(getContext(), aboutActivity.class)
                .putExtra("myDiscription", BuildConfig.VERSION_NAME)));
        // The dialog is shown through the parent fragment manager with no tag.
        binding.imgSetting.setOnClickListener(v -> new simpleAlertLanguage().show(getParentFragmentManager(), null));
        binding.relLogout.setOnClickListener(v -> ((InterfaceLogout) requireActivity()).onLogoutListner());
        return binding.getRoot();
    }
}
