/*
 * Shows the signed-in username and the stored balance, and lets the user delete the account on the
 * server. Tapping delete shows a non-cancellable progress dialog and calls deleteAccount, which
 * sends the stored username and password to the remove.ashx endpoint. Only a reply body of exactly
 * 200 triggers local logout: the phone account is unregistered, the login flag and credentials are
 * cleared, the auth screen opens and the task's activities are finished. Any other reply or a
 * failure shows a retry alert and leaves local state untouched.
 */
package com.bellarix.ukvoip.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.Network.RetrofitClient;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.auth.AuthReg;
import com.bellarix.ukvoip.databinding.ActivityDeleteAccountBinding;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoPhone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class deleteAccountActivity extends AppCompatActivity {

    ActivityDeleteAccountBinding binding;
    ProgressDialog progress;
    private AbtoPhone abtoPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The application object must be an AbtoApplication or this cast throws.
        abtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();
        binding.txtUserPhone.setText(optionAuth.getUsername(AbtoPhone.getContext()));
        // The balance is the locally stored value; this screen makes no request to refresh it.
        binding.textviewBalance.setText(localSettingApp.getBalanceValue(AbtoPhone.getContext()));
        binding.lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A new dialog is built on each tap; setCancelable(false) keeps it up until a
                // callback of deleteAccount dismisses it.
                progress = new ProgressDialog(deleteAccountActivity.this);
                progress.setTitle(getString(R.string.logout));
                progress.setMessage(getString(R.string.logouting));
                progress.setCancelable(false);
                progress.show();
                deleteAccount();

            }
        });
    }


    private void deleteAccount(){
        Log.e("url",IntegratedURL.getApi_emci(AbtoPhone.getContext()) + "remove.ashx");
        RetrofitClient.getInstance(getApplicationContext()).getApi().deleteAccount(IntegratedURL.getApi_emci(AbtoPhone.getContext()) + "remove.ashx",
                optionAuth.getUsername(AbtoPhone.getContext()),
                optionAuth.getPassword(AbtoPhone.getContext())
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                progress.dismiss();

                try {

                    // Starts empty so that a null body falls through to the error alert instead of
                    // failing on equals.
                    String result="";
                    if (response.body() != null) {
                        result = response.body().string();
                    }

                    Log.e("delete account", result);

                    // Server answers "200" when the account was removed; log out locally
                    if (result.equals("200")) {
                        long accId = (int) abtoPhone.getCurrentAccountId();
                        try {
                            // unregister runs first, so if it throws RemoteException none of the
                            // stored login values below are cleared and the user stays on this
                            // screen.
                            abtoPhone.unregister(accId);
                            optionAuth.setIsLogin(AbtoPhone.getContext(), "0");
                            optionAuth.setUsername(AbtoPhone.getContext(), "");
                            optionAuth.setPassword(AbtoPhone.getContext(), "");
                            optionAuth.setDisplayName(AbtoPhone.getContext(), "");
                            Intent openMainActivity= new Intent(AbtoPhone.getContext(), AuthReg.class);
                            startActivity(openMainActivity);
                            // finishAffinity closes this activity and those below it in the task,
                            // so going back from the auth screen can't return to the logged-in
                            // screens.
                            finishAffinity();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e("logout error",String.valueOf(e.getLocalizedMessage()));
                            simpleAlert.newInstance(getString(R.string.WrongErrortry), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                        }
                    } else {
                        simpleAlert.newInstance(getString(R.string.WrongErrortry), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                    }
                } catch (IOException e) {
                    // Progress was already dismissed at the top of onResponse, so a read failure
                    // here leaves the screen idle with only a log entry.
                    e.printStackTrace();
                    Log.e("response balance 2", "onResponse: " + e.getLocalizedMessage());

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("response", "onResponse: " + t.getLocalizedMessage());
                progress.dismiss();
                simpleAlert.newInstance(getString(R.string.WrongErrortry), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
            }
        });

    }

}
