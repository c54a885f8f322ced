/*
 * Collects a recipient phone number and an amount, and posts them to a transfer endpoint built
 * from the stored API base. onCreate prepares a wait dialog and wires the save button, which
 * checks both fields, shows the dialog and calls transfer. Each response path dismisses that
 * dialog first and then shows an alert. A 400 shows the server's error text, a body whose error
 * flag is true shows a not-found message, and any other parsed body shows the success alert. The
 * activity listens to the success alert's buttons, so closing that alert either way finishes the
 * screen.
 */
package com.bellarix.ukvoip.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bellarix.Network.RetrofitClient1;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.ActivityProfileTransferBinding;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class profileTransferActivity extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner,simpleAlertWithOk.OnCloseClickListner {

    ActivityProfileTransferBinding binding;
    /**
     * Shared between the click handler, which shows it, and both network callbacks, which dismiss
     * it, so it must exist before any transfer starts.
     */
    ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialog = new ProgressDialog(this);
        // The user cannot dismiss the wait dialog with back, so the screen stays blocked until a
        // callback dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.progress_waiting));
        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amount = binding.editTextMount.getText().toString();
                String phone = binding.editTextPhonenumber.getText().toString();
                // Phone is checked before amount, so when both are empty only the recipient prompt
                // appears. Only empty text is rejected; anything else is sent to the server as
                // typed. These prompts leave the screen open for the missing field.
                if(phone.equals("")){
                    simpleAlert.newInstance(getString(R.string.transfer_title_to), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                }
                else if(amount.equals("")){
                    simpleAlert.newInstance(getString(R.string.transfer_title_mount), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                }
                else {
                    // The dialog is shown before the call is queued. Both onResponse and onFailure
                    // dismiss it, so every outcome of the request clears it.
                    dialog.show();
                    transfer(amount,phone);
                }
            }
        });
    }

    private void transfer(String amount, String phone) {
        // Built on each call from the stored base, so a change to that setting applies to the next
        // transfer without recreating the activity.
        String url = IntegratedURL.getApi_vup(getApplicationContext())+"/api/Recharge/Transfer";
        Log.e("url 89",url);
        // Retrofit on Android runs enqueued requests off the main thread and delivers the
        // callbacks on the main thread, which is why they can touch dialogs and fragments
        // directly.
        RetrofitClient1.getInstance(getApplicationContext()).getApi().transfer(url,
                amount,
                phone).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    // Only status 400 reads errorBody, and its raw text becomes the alert message.
                    // Other non-success codes fall to the branch below, where Retrofit gives a
                    // null body, so they show the generic request error.
                    if (response.code() == 400) {
                        simpleAlert.newInstance(response.errorBody().string(), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                    }
                    else {
                        if (response.body() != null) {
                            String body = response.body().string();
                            Log.e("profileTransferActivity", "onResponse6: " + body);
                            // Expects a JSON object with a boolean "error" member that is true
                            // when the recipient was not found. For example, {"error":false} leads
                            // to the success alert.
                            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                            Boolean status = json.get("error").getAsBoolean();
                            if (status) {
                                simpleAlert.newInstance(getResources().getString(R.string.TransfereClientNotFound), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                            } else
                                simpleAlertWithOk.newInstance(getResources().getString(R.string.TransfereOK), R.drawable.alertsuccessicon).show(getSupportFragmentManager(), null);
                        } else {
                            simpleAlert.newInstance(getResources().getString(R.string.transfer_request_error), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                            Log.e("profileTransferActivity", "onResponse1: " + url);
                        }
                    }
                } catch (IOException e) {
                    Log.e("profileTransferActivity", "onResponse3: " + e.getLocalizedMessage());
                    e.printStackTrace();
                    simpleAlert.newInstance(e.getLocalizedMessage(), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Retrofit calls onFailure for network or conversion errors. HTTP error codes
                // arrive in onResponse instead.
                Log.e("profileTransferActivity", "onResponse4: " + t.getLocalizedMessage());
                dialog.dismiss();
                simpleAlert.newInstance(t.getLocalizedMessage(), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
            }
        });
    }


    /**
     * Both buttons of the success alert end the activity, returning to the previous screen.
     */
    @Override
    public void onPositiveClickListner() {
        finish();
    }

    @Override
    public void onCloseClickListner() {
        finish();
    }

}
