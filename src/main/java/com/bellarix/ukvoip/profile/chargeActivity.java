/*
 * Takes a recharge PIN from a text field and redeems it in three asynchronous stages: a yes/no
 * confirmation, a logon request, then the charge request itself. A tap on Save greys the button
 * out, checks the field, records the text in lastCode and asks for confirmation. onYesClickListner
 * starts sendCode, and a successful logon calls charge. The shared ProgressDialog is shown only
 * after logon answers, and it is dismissed on every charge outcome and on the logon error paths.
 * Alerts report the result, and the Ok alert's positive callback and the No answer re-enable the
 * button.
 */
package com.bellarix.ukvoip.profile;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bellarix.Network.RetrofitClient;
import com.bellarix.Network.RetrofitClient1;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithYesNo;
import com.bellarix.ukvoip.databinding.ActivityChargeBinding;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The alert callback methods at the bottom of this class either restore the Save button or start
 * the request once the user answers a dialog.
 */
public class chargeActivity extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithOk.OnCloseClickListner, simpleAlertWithYesNo.OnYesClickListner, simpleAlertWithYesNo.OnNoClickListner {

    ActivityChargeBinding binding;
    ProgressDialog dialog;
    /**
     * Holds the last code taken to the confirmation step. It is reset to empty when the user answers
     * the question, so the same code can be tried again after any outcome.
     */
    String lastCode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Built once here and reused by sendCode and charge; setCancelable(false) keeps a back
        // press from closing it while a request is running.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.progress_waiting));
        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save is disabled before validation so a second tap cannot stack another dialog;
                // it comes back through the Ok alert, the repeat branch, the Yes/No answers or the
                // charge reply.
                btnSaveDisabled();
                Log.e("start charge","first");
                // An empty field gets an Ok alert instead of the question; pressing its positive
                // button re-enables Save through onPositiveClickListner.
                if(binding.editTextCode.getText().toString().isEmpty()) {
                    simpleAlertWithOk simpleAlert
                             = simpleAlertWithOk.newInstance(getResources().getString(R.string.error_pin_code_must_written), R.drawable.alertsuccessicon);
                    simpleAlert.show(getSupportFragmentManager(), null);

                }
                else {
                    // The same code was already submitted; do not ask again
                    if (binding.editTextCode.getText().toString().equals(lastCode)) {
                        // lastCode is cleared by both Yes and No answers and by a successful
                        // charge, so it still matches only while a question was shown but not
                        // answered; the tap then just restores the button.
                        btnSaveEnabled();
                    }
                    else
                    {
                        // Remembered before the question is shown so that a repeat tap with the
                        // same text is caught by the check above.
                        lastCode=binding.editTextCode.getText().toString();
                        simpleAlertWithYesNo simpleAlert = simpleAlertWithYesNo.newInstance(getResources().getString(R.string.alertMessageAreYouSure));
                        simpleAlert.show(getSupportFragmentManager(), null);
                    }
                }
            }
        });



    }

    // Logs on to the recharge service, then charges the given code
    private void sendCode(String codre){
        // The logon URL is the recharge base URL with json/metadata?op=LogOn appended; its reply
        // body is read only for logging, and any non-null body counts as success.
        String urlConsInit = IntegratedURL.getApi_recharge(getApplicationContext()) + "json/metadata?op=LogOn";

        Log.e("charge 50", urlConsInit);

        RetrofitClient.getInstance(getApplicationContext()).getApi().loginAPI(urlConsInit
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body() null for non-2xx responses, so an error status takes the
                // else branch and re-enables Save without calling charge.
                if (response.body() != null) {
                    try {
                        Log.e("logon 1", response.body().string());
                        // This is the only place the progress dialog is shown, so it appears after
                        // logon and stays up until charge gets a reply.
                        dialog.show();
                        charge(codre);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("logon 2", String.valueOf(e.getLocalizedMessage()));
                        dialog.dismiss();
                        btnSaveEnabled();
                    }
                } else {
                    Log.e("charge null", response.message() + " " + response.code());
                    dialog.dismiss();
                    btnSaveEnabled();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("charge2", String.valueOf(t.getLocalizedMessage()));
                // No dismiss is needed here because the progress dialog is only shown after logon
                // answers.
                btnSaveEnabled();
                simpleAlert alert
                        = simpleAlert.newInstance(t.getLocalizedMessage(), R.drawable.alerterroricon);
                alert.show(getSupportFragmentManager(), null);

            }
        });
    }

    /**
     * Greys Save out by swapping its background drawable and text colour as well as disabling it;
     * btnSaveEnabled restores the coloured background and white text.
     */
    private void btnSaveDisabled(){
        binding.buttonSave.setEnabled(false);
        binding.buttonSave.setBackgroundResource(R.xml.gray_bg_radius_corner);
        binding.buttonSave.setTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
    }
    private void btnSaveEnabled(){
        binding.buttonSave.setEnabled(true);
        binding.buttonSave.setBackgroundResource(R.xml.mov_bg_radius_corner);
        binding.buttonSave.setTextColor(Color.WHITE);
    }

    /**
     * Sends the PIN to the recharge endpoint through RetrofitClient1, not the client used for
     * logon, and turns the JSON reply into a success or error alert.
     */
    private void charge(String pin) {
        btnSaveDisabled();
        Log.e("charge","start");
        String urlConsInit = IntegratedURL.getApi_recharge(getApplicationContext()) + "json/syncreply/client.recharge.pin?format=json";
        Log.e("charge 88", urlConsInit);

        RetrofitClient1.getInstance(getApplicationContext()).getApi().charge(urlConsInit,pin
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e("call data", call.request().headers().toString());

                // Dismissing and re-enabling first means every outcome below, including read and
                // parse errors, leaves the screen usable.
                dialog.dismiss();
                btnSaveEnabled();
                try {

                    if (response.body() != null) {

                        Log.e("charge", urlConsInit);
                        Log.e("charge0", response.toString());
                        String post=response.body().string();

                        JSONObject json=new JSONObject(post);
                        Log.e("json", String.valueOf(json));
                        // getBoolean throws JSONException when success is missing or can't be read
                        // as a boolean, which lands in the JSON catch and shows the exception
                        // message.
                        if(json.getBoolean("success")){


                            simpleAlert
                                    alert = simpleAlert.newInstance(getResources().getString(R.string.writeChargeSucessMesage), R.drawable.alertsuccessicon);
                            alert.show(getSupportFragmentManager(), null);
                            // Clearing both the field and lastCode after success lets a new code
                            // be typed and confirmed without matching the repeat check.
                            binding.editTextCode.setText("");
                            lastCode="";

                        }
                        else{

                            // Two server codes map to localized texts. For example, a message of
                            // pin_used shows chargeNumberIsUsed, while any other message is shown
                            // to the user as received.
                            if(json.getString("message").equals("pin_not_exist")){
                                simpleAlert
                                        alert = simpleAlert.newInstance(getString(R.string.chargeNumberNotFound), R.drawable.alerterroricon);
                                alert.show(getSupportFragmentManager(), null);

                            }
                            else if(json.getString("message").equals("pin_used")) {
                                simpleAlert
                                        alert = simpleAlert.newInstance(getString(R.string.chargeNumberIsUsed), R.drawable.alerterroricon);
                                alert.show(getSupportFragmentManager(), null);
                            }
                            else {
                                simpleAlert
                                        alert = simpleAlert.newInstance(json.getString("message"), R.drawable.alerterroricon);
                                alert.show(getSupportFragmentManager(), null);

                            }

                        }




                    }
                    else {
                        Log.e("charge null", response.message() + " " + response.code());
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
                    e.printStackTrace();
                    Log.e("charge fail2", String.valueOf(e.getLocalizedMessage()));
                    simpleAlert
                            alert = simpleAlert.newInstance(e.getLocalizedMessage(), R.drawable.alerterroricon);
                    alert.show(getSupportFragmentManager(), null);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A transport or conversion failure dismisses the dialog and shows the throwable's
                // localized message directly.
                Log.e("charge", String.valueOf(t.getLocalizedMessage()));
                dialog.dismiss();
                simpleAlert
                        alert = simpleAlert.newInstance(t.getLocalizedMessage(), R.drawable.alerterroricon);
                alert.show(getSupportFragmentManager(), null);
            }
        });
        // enqueue returns at once, so this runs before any reply. It only flips the enabled flag
        // and leaves the grey styling from btnSaveDisabled until onResponse restyles the button.
        binding.buttonSave.setEnabled(true);
    }

    @Override
    public void onPositiveClickListner() {

        // The only simpleAlertWithOk created in this class is the empty-PIN warning, so pressing
        // its Ok re-enables Save.
        btnSaveEnabled();

    }

    @Override
    public void onCloseClickListner() {

    }

    @Override
    public void onYesClickListner() {
        lastCode = "";
        // sendCode reads the current field text, not lastCode, which has just been cleared.
        sendCode(binding.editTextCode.getText().toString());
    }

    @Override
    public void onNoClickListner() {
        // Declining clears lastCode, so the same text can be confirmed on the next tap.
        btnSaveEnabled();
        lastCode = "";
    }
}
