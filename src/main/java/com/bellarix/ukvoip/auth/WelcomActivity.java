/*
 * The stored login flag decides at launch whether to skip this screen. Otherwise each button swaps
 * a new form fragment into the welcome_form container. A failure callback from either form shows
 * an error alert. A success callback goes to registerAndOpenMaster, which sets up the phone, adds
 * and registers the account, and only then stores the login flag.
 */
package com.bellarix.ukvoip.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.SettingsApp.sip.registerSIP;
import com.bellarix.ukvoip.MasterActivity;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.auth.fragments.fragmentLogin;
import com.bellarix.ukvoip.auth.fragments.fragmentRegister;
import com.bellarix.ukvoip.databinding.ActivityWelcomBinding;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoPhone;

/**
 * The launcher. A logged-in user goes straight to MasterActivity. Otherwise the user chooses a
 * path: e-mail (login with username and password) or phone number (sign-up by SMS code). Both
 * forms report here; on success the SIP phone is set up (registerSIP), the account is registered
 * with it and the main screen opens.
 */
public class WelcomActivity extends registerSIP implements fragmentLogin.InterfaceLogin, fragmentRegister.InterfaceRegister {

    ActivityWelcomBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the exact string "1" counts as logged in, and registerAndOpenMaster is the only
        // place here that writes it. Returning before inflating means the welcome layout is never
        // built.
        if (optionAuth.getIsLogin(this).equals("1")) {
            startActivity(new Intent(this, MasterActivity.class));
            finish();
            return;
        }
        binding = ActivityWelcomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each tap creates a fresh form, and replace removes whichever form was shown, so the
        // container holds at most one form.
        binding.btnEmail.setOnClickListener(v -> show(new fragmentLogin()));
        binding.btnPhoneNumber.setOnClickListener(v -> show(new fragmentRegister()));
    }

    private void show(Fragment form) {
        // commit is asynchronous, so the form appears after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.welcome_form, form).commit();
    }

    @Override
    public void OnInterfaceLoginSuccess() {
        registerAndOpenMaster();
    }

    @Override
    public void OnInterfaceLoginFailed(String message) {
        // The alert is shown with a null tag, so repeated failures each add a new dialog rather
        // than replacing the last one.
        simpleAlert.newInstance(message, R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
    }

    @Override
    public void OnInterfaceRegisterSuccess() {
        registerAndOpenMaster();
    }

    @Override
    public void OnInterfaceRegisterFailed(String masg) {
        simpleAlert.newInstance(masg, R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
    }

    /**
     * Reads the username, password and display name from optionAuth, so a form must have saved
     * them there before it reports success.
     */
    private void registerAndOpenMaster() {
        AbtoPhone abtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();
        String username = optionAuth.getUsername(this);
        // initPhone, inherited from registerSIP, runs before the account is added and registered.
        initPhone();
        // The username is passed both in the third and in the fifth argument position.
        abtoPhone.getConfig().addAccount(SettingApp.getDNS(this), "", username, optionAuth.getPassword(this),
                username, optionAuth.getDisplayName(this), 3600, false);
        try {
            abtoPhone.register();
        } catch (RemoteException e) {
            // A failed register is reported through the same error alert as a failed login. The
            // method returns before the flag is set, so the next launch shows this screen again.
            OnInterfaceLoginFailed(e.getLocalizedMessage());
            return;
        }
        // The flag is written only after register() returns without throwing.
        optionAuth.setIsLogin(this, "1");
        startActivity(new Intent(this, MasterActivity.class));
        // Finishing removes the welcome screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }
}
