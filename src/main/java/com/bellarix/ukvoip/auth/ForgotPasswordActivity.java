/*
 * Lets a user ask for a password reset by e-mail address. onCreate builds the screen and one
 * non-cancelable progress dialog. The login button checks only that the field is not empty and
 * then calls sendEmail. sendEmail posts the text to the reset endpoint and keeps the progress
 * dialog up until Retrofit calls back. The reply body picks the alert: an error for "400" or
 * "500", otherwise a success alert whose OK or close callback finishes the activity.
 */
package com.bellarix.ukvoip.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.Network.RetrofitClient;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.ActivityForgotPasswordBinding;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.welrivel.sdk.AbtoPhone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithOk.OnCloseClickListner {
    private static final String TAG = "ContentValues";

    ActivityForgotPasswordBinding binding;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Built once and reused for every send; sendEmail shows it and the callbacks dismiss it,
        // and setCancelable(false) stops the user from tapping it away while the request is
        // pending.
        progress = new ProgressDialog(this);
        progress.setTitle(getString(R.string.progress_loading));
        progress.setMessage(getString(R.string.waiting_for_initialization));
        progress.setCancelable(false);


        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is rejected; a value of spaces or one without "@" is sent
                // exactly as typed.
                if (
                        binding.etUsername.getText().toString().equals("")
                ) {
                    simpleAlert.newInstance(getString(R.string.alertMessageVerificationMustWriteEmail), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                }

                else {
                        sendEmail();
                }
            }

        });
    }

    private void sendEmail() {
        progress.show();
        // enqueue runs the request off the main thread, and Retrofit on Android posts both
        // callbacks back to it, so they can touch the dialog and the fragment manager directly.
        RetrofitClient.getInstance(getApplicationContext()).getApi()
                .resetPassword(IntegratedURL.getApi_emci(AbtoPhone.getContext()) + "fp.ashx",
                                binding.etUsername.getText().toString()
                ).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        Log.e(TAG, "testData app: success");
                        try {
                            Log.e(TAG, "testData app: found");
                            // An HTTP error status comes with no body; it counts as "500".
                            String result = response.body() != null ? response.body().string() : "500";
                            Log.e("testData app", result);
                            progress.dismiss();
                            // The server puts a status code in the body text, so "400" here is the
                            // body, not the HTTP status; any body other than "400" or "500" counts
                            // as success.
                            if (result.equals("400")) {
                                simpleAlert.newInstance(getString(R.string.checkEmail), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                            } else if (result.equals("500")){
                                simpleAlert.newInstance(getString(R.string.errorServerRequst), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                            } else{
                                // This activity implements both callbacks of simpleAlertWithOk,
                                // and each of them finishes the screen.
                                simpleAlertWithOk.newInstance(getString(R.string.reset_password_send), R.drawable.alertsuccessicon).show(getSupportFragmentManager(), null);

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "testData exception app: " + e.getLocalizedMessage());
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        // A transport failure only dismisses the progress dialog and shows no
                        // alert, so the user stays on the form and can tap the button again.
                        Log.e(TAG, "testData failure app: " + t.getLocalizedMessage());
                        progress.dismiss();
                    }
                });
    }


    @Override
    public void onPositiveClickListner() {
        finish();
    }

    @Override
    public void onCloseClickListner() {
        finish();
    }

}
