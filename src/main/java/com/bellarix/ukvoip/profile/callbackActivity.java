/*
 * Takes a source and a destination number and looks up each one's per-minute rate from rates.ashx,
 * showing it beside its field. The call icon offers the combined rate in a confirmation dialog;
 * confirming posts a callback request and closes the screen. Text watchers on both fields pass
 * every edit to changeCountryFlag, which at set lengths calls changeBalanceCall with the
 * TypeOfBalance that picks which label and which rate field the reply fills. rateSource and
 * rateDistance are shared between the asynchronous replies and the click handler. A "number" extra
 * prefills the source and starts its lookup.
 */
package com.bellarix.ukvoip.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.Models.Country;
import com.bellarix.Network.RetrofitClient1;
import com.bellarix.Network.RetrofitClient2;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOkCall;
import com.bellarix.ukvoip.databinding.ActivityCallbackBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class callbackActivity extends AppCompatActivity implements simpleAlertWithOk.OnCloseClickListner, simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithOkCall.OnCallClick, simpleAlertWithOkCall.OnCloseClick {

    ActivityCallbackBinding binding;

    /**
     * Loaded once in onCreate and scanned by prefix in changeCountryFlag.
     */
    ArrayList<Country> countries;

    private ArrayList<String> arrDial;
    private ArrayList<String> arrCountry;

    /**
     * Each rate is 0.0 while its lookup runs or after it failed, and the call is offered only when
     * both have loaded.
     */
    private double rateSource = 0.0;

    /**
     * Holds the destination field's rate, filled by lookups tagged TypeOfBalance.Distance.
     */
    private double rateDistance = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCallbackBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        countries = Tools.getCountries(this);

        arrDial = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.country_code)));
        arrCountry = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.country_arrays)));


        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // The text is set before the watcher is attached, so it does not fire for this value.
            // That is why the lookup is started explicitly on the next line.
            binding.txtSource.setText(extras.getString("number"));

            changeBalanceCall(extras.getString("number"),TypeOfBalance.Source);

        }


        binding.txtSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence phoneNumber, int i, int i1, int i2) {

                changeCountryFlag(phoneNumber.toString(),TypeOfBalance.Source);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        binding.txtDestination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence phoneNumber, int i, int i1, int i2) {

                changeCountryFlag(phoneNumber.toString(),TypeOfBalance.Distance);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The click only shows a dialog. The request itself starts from the dialog's listener
        // callbacks below.
        binding.callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("call start","1");

                // Only a completely empty field is rejected; text of spaces passes.
                if (binding.txtSource.getText().toString().equals("") || binding.txtDestination.getText().toString().equals("")) {
                    simpleAlert.newInstance("Must write Source & Destination numbers.", R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                }else if (rateSource == 0.0 || rateDistance == 0.0) {
                    simpleAlert.newInstance(getString(R.string.try_again), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                }else{
                    // The total is the sum of both per-minute rates, for example 0.25 + 0.5 prints
                    // "0.75 <currency>".
                    simpleAlertWithOkCall.newInstance("Call Ben minute for 2 \n destination is \n " + (rateSource + rateDistance) + " " + optionAuth.getCurrency(getApplicationContext()),R.drawable.alertsuccessicon).show(getSupportFragmentManager(), null);
                }
            }

        });

    }

    /**
     * Reads both fields when called, so it has to run before finish() while the views still hold
     * the numbers.
     */
    private void callStart()
    {
        // Sends source, destination, stored credentials and "json" to callback.aspx. Any reply
        // other than status 1 is reported in a toast, which outlives the closed screen.
        RetrofitClient2.getInstance(getApplicationContext())
                .getApi()
                .callbackRequest(IntegratedURL.getApi_vsservices(getApplicationContext()) + "callback.aspx", binding.txtSource.getText().toString(), binding.txtDestination.getText().toString(), optionAuth.getUsername(getApplicationContext()), optionAuth.getPassword(getApplicationContext()), "json")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                        // Retrofit gives a null body for non-2xx statuses, so those also show the
                        // error toast.
                        if (response.body() == null) {

                            Log.e("not found", "null response");
                            Toast.makeText(getApplicationContext(), R.string.WrongErrortry, Toast.LENGTH_LONG).show();

                        } else {

                            try {
                                String responseBody = response.body().string();

                                Log.e("ControlsProviderService", "onResponse: " + responseBody);

                                JSONObject json = new JSONObject(responseBody);

                                Log.e("ControlsProviderService", "json: " + json);

                                // getInt throws JSONException if "status" is absent or not
                                // numeric; that goes to the catch below and shows the same toast.
                                if (json.getInt("status") != 1) {
                                    Toast.makeText(getApplicationContext(), R.string.WrongErrortry, Toast.LENGTH_LONG).show();
                                }

                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), R.string.WrongErrortry, Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        Log.e("error", String.valueOf(t.getLocalizedMessage()));
                        Toast.makeText(getApplicationContext(), R.string.WrongErrortry, Toast.LENGTH_LONG).show();

                    }
                });
    }

    /**
     * Runs on every edit of either field. At 4 characters the prefix is stripped and countries are
     * matched. From 5 characters on, including a number pasted whole, the rate is fetched. Typing
     * "00441" therefore matches "44" at four characters, then sends "00441" at five.
     */
    private void changeCountryFlag(String phoneNumber,TypeOfBalance typeOfBalance){

        String pPhone = String.valueOf(phoneNumber);

        Log.e("countryFlag", pPhone);

        // An empty field only logs. The last loaded rate and label are left as they were.
        if (pPhone.length() == 0) {

            Log.e("countryFlag1", String.valueOf(pPhone.length()));

        } else if (pPhone.length() == 4)
        {

            // The length is exactly 4 here, so both one- and two-character prefixes exist.
            String digit1 = pPhone.substring(0,1);
            String digit2 = pPhone.substring(0,2);

            Log.e("code1", "6");
            Log.e("digit1", digit1);
            Log.e("digit2", digit2);

            // Strip the international prefix ("00", "0" or "+")
            if (digit2.equals("00")) {

                Log.e("code2prefix",pPhone.substring(2));

                // replaceFirst removes the leading "00" found above, so "0044" becomes "44".
                pPhone = pPhone.replaceFirst("00", "");

                Log.e("code2", pPhone);

            } else if (digit1.equals("0")) {

                Log.e("code3prefix",pPhone.substring(1));
                // For "0123" this leaves "123".
                pPhone = pPhone.replaceFirst("0", "");

                Log.e("code3", pPhone);

            } else if (digit1.equals("+")) {

                Log.e("code4prefix",pPhone.substring(1));

                // "+" is a regex metacharacter and is escaped so it matches literally, so "+441"
                // becomes "441".
                pPhone = pPhone.replaceFirst("\\+", "");

                Log.e("code4", pPhone);

            }

            Log.e("flag", "start");


            Log.e("code5", pPhone);
            // The loop runs to length inclusive, so every leading substring is tried, from empty
            // to whole. For "441" it checks "", "4", "44" and "441", and every country whose
            // prefix equals any of them matches.
            for (int n = 0; n < pPhone.length() + 1; n++) {
                String s = pPhone.substring(0, n);
                Log.e("code data : ", "start");
                Log.e("code data : ", s);

                for (Country input : countries) {
                    if (input.getPrefix().equals(s)) {

                        Log.e("country", input.getDescription() + " " + input.getCode() + " " + input.getPrefix());

                        Tools.getFlag(getApplicationContext(), input.getCode());

                    }
                }
            }
        }
        else if (pPhone.length() >= 5)
        {

            // Copied to a local so the Runnable can capture it.
            String codePrefix = pPhone;

            // The watcher already runs on the UI thread, so runOnUiThread runs this immediately
            // rather than posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Sends the whole text, with any "00", "0" or "+" still in place.
                    changeBalanceCall(codePrefix,typeOfBalance);

                }
            });

        }

    }

    /**
     * Each call starts an independent request, one per keystroke from the fifth character. The
     * label and rate end up with whichever reply arrives last, not necessarily the one for the
     * latest text.
     */
    private void changeBalanceCall(String number,TypeOfBalance typeOfBalance)
    {
        String url = IntegratedURL.getApi_emci(getApplicationContext()) + "rates.ashx";

        // Not loaded until this lookup's reply gives the rate.
        if (typeOfBalance.equals(TypeOfBalance.Source)) {
            rateSource = 0.0;
        } else {
            rateDistance = 0.0;
        }

        Log.e("balance rate:", number);
        Log.e("balance phone:", "+" + number);
        Log.e("balance username:", optionAuth.getUsername(getApplicationContext()));
        Log.e("balance url:", url);


        Log.e("url:", IntegratedURL.getApi_emci(getApplicationContext()) + "rates.ashx");

        // The query carries the stored username and password and the number as typed.
        RetrofitClient1.getInstance(getApplicationContext()).getApi().getBalance(IntegratedURL.getApi_emci(getApplicationContext()) + "rates.ashx", optionAuth.getUsername(getApplicationContext()), optionAuth.getPassword(getApplicationContext()), number).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // A missing body leaves this empty. new JSONObject("") then throws
                    // JSONException, so the rate stays at 0.0 and the call stays blocked.
                    String responseBody = "";

                    if (response.body() != null)
                    {
                        responseBody = response.body().string();
                    }

                    Log.e("balance is ", "onResponse: rate" + responseBody);
                    JSONObject rseJson = new JSONObject(responseBody);

                    // "cr" is read as text and parsed again as its own object. Its "r" becomes the
                    // rate and its "d" is shown in parentheses.
                    JSONObject cr = new JSONObject(rseJson.getString("cr"));

                    if(typeOfBalance.equals(TypeOfBalance.Source))
                    {

                        // With r = 0.25 the label reads "0.25 <currency>\Min" and then d on the
                        // next line, since the source string yields a literal backslash before
                        // "Min".
                        binding.tvSourceBalance.setText(cr.getDouble("r") + " " + optionAuth.getCurrency(getApplicationContext()) +"\\Min\n (" + cr.getString("d") + ")");
                        // The rate is stored only after the label text is built. If "r" or "d"
                        // cannot be read, both the label and the rate stay unchanged.
                        rateSource = cr.getDouble("r");

                    }else{

                        binding.tvDestancceBalance.setText(cr.getDouble("r") + " " + optionAuth.getCurrency(getApplicationContext()) +"\\Min\n (" + cr.getString("d") + ")");
                        rateDistance = cr.getDouble("r");

                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();

                    Log.e("error",String.valueOf(e.getLocalizedMessage()));

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The rate reset at the start of the lookup stays 0.0, so the call icon asks the
                // user to try again.
                Log.e("error is", "onResponse: " + t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onCloseClickListner() {

    }

    @Override
    public void onPositiveClickListner() {

        // callStart only enqueues the request. The callback still runs after finish() and touches
        // no views, only logs and a toast on failure.
        callStart();

        finish();

    }

    @Override
    public void onFinishClickListner() {

    }

    @Override
    public void onCallClickListner() {

        // Same sequence as onPositiveClickListner: the request is enqueued with the current field
        // values, then the screen closes.
        callStart();

        finish();
    }
}
