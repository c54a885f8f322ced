/*
 * Lets the user view and change a caller-ID value held on the portal web API. onCreate fills the
 * field from the stored display name, then didDisplayGetInfo fetches the server value. When that
 * reply contains callerId, it overwrites both the field and the stored copy. Save sends a
 * non-empty field through didDisplaySetInfo, and a reply containing callerId shows an Ok alert
 * whose positive or close callback finishes the activity. A registration listener on the shared
 * phone object also finishes the screen after successful registration.
 */
package com.bellarix.ukvoip.profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.Network.RetrofitClient2;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.ActivityDisplayNameBinding;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoPhone;
import org.welrivel.sdk.OnRegistrationListener;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class displayNameActivity extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithOk.OnCloseClickListner {

    ActivityDisplayNameBinding binding;
    ProgressDialog dialog;
    private AbtoPhone abtoPhone;
    boolean bCanStartPhoneInitialization = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityDisplayNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        abtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();
        binding.editTextCallerId.setText(optionAuth.getDisplayName(getApplicationContext()));

        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.progress_waiting));
        // The fetch starts at once, so the stored name just put in the field may be replaced a
        // moment later by the server's value.
        didDisplayGetInfo();

        binding.lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayNameActivity.this.finish();
            }
        });

        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // An empty field is rejected locally with an alert, and no request is made.
            if(!binding.editTextCallerId.getText().toString().isEmpty()){
                didDisplaySetInfo(binding.editTextCallerId.getText().toString());
            }
            else {
                simpleAlert alert
                        = simpleAlert.newInstance(getString(R.string.caller_id_write_number), R.drawable.alerterroricon);
                alert.show(getSupportFragmentManager(), null);
            }

            }
        });


        // On success the listener marks the user as logged in and closes this screen. On failure
        // it shows a plain dialog of code and text, for example 403 - Forbidden for status code
        // 403 with that text.
        abtoPhone.setRegistrationStateListener(new OnRegistrationListener() {
            @Override
            public void onRegistrationFailed(long accId, int statusCode, String statusText) {
                Log.e("reg is", "onRegistrationFailed");

                Log.e("reg is", String.valueOf(statusCode));

                Log.e("reg is", statusText);
                if (dialog != null) {
                    dialog.dismiss();
                }


                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(displayNameActivity.this);
                dlgAlert.setTitle(getString(R.string.WrongErrortry));
                dlgAlert.setMessage(statusCode + " - " + statusText);
                dlgAlert.setCancelable(true);
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                dlgAlert.show();
            }

            @Override
            public void onRegistered(long accId) {
                Log.e("reg is", "onRegistered 1");
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Removed at once so that a later registration event does not run this finish
                // logic a second time.
                abtoPhone.setRegistrationStateListener(null);
                // Setting the login flag and finishing are posted with runOnUiThread, so they run
                // on the main thread whichever thread delivers onRegistered.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        Log.e("conts", "start get contacts");

                        Log.e("conts", "finish get contacts");
                        optionAuth.setIsLogin(AbtoPhone.getContext(), "1");
                        finish();
                    }
                });

            }

            @Override
            public void onUnRegistered(long accId) {
                Log.e("reg is", "onUnRegistered");

                // Inside the anonymous listener, toString() resolves to the listener object's own
                // string, which is used here as the log tag.
                org.welrivel.utils.Log.e(toString(), "log succ acc = " + accId);
                Toast.makeText(displayNameActivity.this, "RegisterActivity::onUnRegistered", Toast.LENGTH_SHORT).show();
            }
        });



    }

    @Override
    protected void onDestroy() {
        // The shared phone object keeps no listener that calls this finished screen.
        abtoPhone.setRegistrationStateListener(null);
        super.onDestroy();
    }

    /**
     * Fetches the current caller ID. Errors here are only logged, so the user keeps the stored
     * value already in the field.
     */
    private void didDisplayGetInfo(){
        dialog.show();
        Log.e("didDisplay","start ");
        // Get and set both use the portal web API base through RetrofitClient2 and differ only in
        // the operation name in the URL.
        String urlConsInit = IntegratedURL.getApi_portalwebapi(AbtoPhone.getContext()) + "json/syncreply/client.callerid.get?format=json";
        Log.e("charge 88", urlConsInit);

        RetrofitClient2.getInstance(getApplicationContext()).getApi().didDisplayGetInfo(urlConsInit
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e("call data", call.request().headers().toString());

                dialog.dismiss();

                try {

                    if (response.body() != null) {

                        Log.e("didDisplay", urlConsInit);
                        Log.e("didDisplay0", response.toString());
                        String post=response.body().string();

                        JSONObject json=new JSONObject(post);
                        Log.e("json", String.valueOf(json));
                        // A reply without callerId is ignored. With one, for example
                        // {"callerId":"12345"}, both the stored display name and the field become
                        // 12345.
                        if(json.has("callerId")){

                            optionAuth.setDisplayName(AbtoPhone.getContext(),json.getString("callerId"));
                            binding.editTextCallerId.setText(json.getString("callerId"));



                        }




                    }
                    else {
                        Log.e("charge null", response.message() + " " + response.code());


                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("charge fail", String.valueOf(e.getLocalizedMessage()));

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("charge fail2", String.valueOf(e.getLocalizedMessage()));

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                Log.e("charge", String.valueOf(t.getLocalizedMessage()));
                dialog.dismiss();
            }
        });


    }

    /**
     * Success is judged by the presence of callerId in the JSON reply, not by its value; the
     * stored display name is written only by didDisplayGetInfo, not here.
     */
    private void didDisplaySetInfo(String NewNumber){

        dialog.show();
        // Disabled for the request, but the setEnabled(true) after enqueue runs before any reply,
        // because enqueue returns at once.
        binding.buttonSave.setEnabled(false);
        Log.e("didDisplay","start ");
        String urlConsInit = IntegratedURL.getApi_portalwebapi(AbtoPhone.getContext()) + "json/syncreply/client.callerid.set?format=json";
        Log.e("charge 88", urlConsInit);

        RetrofitClient2.getInstance(getApplicationContext()).getApi().didDisplaySetInfo(urlConsInit,NewNumber
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e("call data", call.request().headers().toString());

                dialog.dismiss();

                try {

                    if (response.body() != null) {

                        Log.e("didDisplay", urlConsInit);
                        Log.e("didDisplay0", response.toString());
                        String post=response.body().string();

                        JSONObject json=new JSONObject(post);
                        Log.e("json", String.valueOf(json));
                        if(json.has("callerId")){


                            // The Ok alert's positive and close callbacks both finish the
                            // activity, so the screen closes after success whichever button is
                            // used.
                            simpleAlertWithOk
                                    simpleAlert = simpleAlertWithOk.newInstance(getResources().getString(R.string.writeCallerIdSucessMesage), R.drawable.alertsuccessicon);
                            simpleAlert.show(getSupportFragmentManager(), null);





                        }
                        else{
                            // A parsed reply lacking callerId counts as a server error, and the
                            // screen stays open for another try.
                            simpleAlert
                                    alert = simpleAlert.newInstance(getResources().getString(R.string.errorServerRequst), R.drawable.alerterroricon);
                            alert.show(getSupportFragmentManager(), null);


                        }




                    }
                    else {
                        Log.e("charge null", response.message() + " " + response.code());
                        // body() is null for non-2xx statuses, so HTTP errors take this branch and
                        // show the generic error text.
                        simpleAlert
                                alert = simpleAlert.newInstance(getString(R.string.error), R.drawable.alerterroricon);
                        alert.show(getSupportFragmentManager(), null);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("charge fail", String.valueOf(e.getLocalizedMessage()));
                    simpleAlert
                            alert = simpleAlert.newInstance(e.getLocalizedMessage(), R.drawable.alerterroricon);
                    alert.show(getSupportFragmentManager(), null);

                } catch (JSONException e) {
                    // A reply that is not valid JSON shows the parser's message in the alert.
                    e.printStackTrace();
                    Log.e("charge fail2", String.valueOf(e.getLocalizedMessage()));
                    simpleAlert
                            alert = simpleAlert.newInstance(e.getLocalizedMessage(), R.drawable.alerterroricon);
                    alert.show(getSupportFragmentManager(), null);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                Log.e("charge", String.valueOf(t.getLocalizedMessage()));
                dialog.dismiss();
                simpleAlert
                        alert = simpleAlert.newInstance(t.getLocalizedMessage(), R.drawable.alerterroricon);
                alert.show(getSupportFragmentManager(), null);
            }
        });
        binding.buttonSave.setEnabled(true);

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
