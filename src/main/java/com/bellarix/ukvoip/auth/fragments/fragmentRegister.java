/*
 * Registers the device's phone number. The dial code comes from a CountryCodePicker seeded with
 * the SIM's country. startRegister strips the "+" from textViewCode, joins the code to the typed
 * number and posts both with device details to register.ashx. The reply body is either a bare
 * status code or a JSON object of credentials. A 201 code opens the auth_otp activity and the
 * other listed codes go to the host as errors. Credentials are stored before getListDNS chooses a
 * server by the username's first character. One progress dialog built in onViewCreated is reused
 * for every attempt, and finishLoading and messageResult restore the screen.
 */
package com.bellarix.ukvoip.auth.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.bellarix.Network.RetrofitClient;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.auth.auth_otp;
import com.bellarix.ukvoip.databinding.FragmentRegisterBinding;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoPhone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class fragmentRegister extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach. The response callbacks call it directly, without a
     * null check.
     */
    InterfaceRegister interfaceRegister;
    AbtoPhone abtoPhone;
    CountryCodePicker ccp;
    FragmentRegisterBinding binding;
    Realm realm;

    /**
     * Created once per view and reused, so every attempt shows and dismisses the same dialog.
     */
    ProgressDialog progress;

    /**
     * Throws RuntimeException when the host activity does not implement InterfaceRegister, because
     * every outcome of registration is delivered through it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof InterfaceRegister) {
            interfaceRegister = (InterfaceRegister) context;
        } else {
            throw new RuntimeException("Please implement listener : " + InterfaceRegister.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interfaceRegister = null;
    }

    /**
     * Uses an empty argument Bundle, so nothing is passed in.
     */
    public static fragmentRegister newInstance() {

        Bundle args = new Bundle();

        fragmentRegister fragment = new fragmentRegister();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        realm = Realm.getDefaultInstance();
        progress = new ProgressDialog(getContext());
        progress.setTitle(getString(R.string.register));
        progress.setMessage(getString(R.string.registering));
        progress.setCancelable(false);
        // getSimCountryIso gives the SIM provider's ISO country code, which preselects the
        // picker's default country.
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getSimCountryIso();
        Log.e("country from sim ", countryCodeValue);
        abtoPhone = ((AbtoApplication) getActivity().getApplication()).getAbtoPhone();
        ccp = binding.ccp;
        ccp.setDefaultCountryUsingNameCode(countryCodeValue);
        // The label is built as "+" plus the numeric dial code, for example "+44". startRegister
        // and the OTP extras depend on this single leading character and drop it with
        // substring(1).
        binding.textViewCode.setText("+" + ccp.getDefaultCountryCode());

        // The code label and its image both open the picker's country dialog. The chosen country
        // then updates the label through the listener below.
        binding.textViewCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ccp.launchCountrySelectionDialog();
            }
        });

        binding.imgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ccp.launchCountrySelectionDialog();
            }
        });

        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // The request reads its dial code from this label's text, not from the picker, so
                // the label must follow every selection.
                binding.textViewCode.setText("+" + ccp.getSelectedCountryCode());
            }
        });
        binding.editTextNumber.setImeOptions(EditorInfo.IME_ACTION_SEND);
        binding.editTextNumber.setImeActionLabel(getString(R.string.continue_auth), EditorInfo.IME_ACTION_SEND);
        // Returns false in every case, so the system's default handling of the action still runs
        // after startRegister.
        binding.editTextNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_SEND){
                    startRegister();
                }
                return false;
            }
        });
        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRegister();
            }
        });
    }

     /**
      * Only an empty number is rejected. No other check of the number is made before sending.
      */
     private void startRegister(){
        // An empty regex matches only the empty string, so this tests for an empty field. The
        // button is left alone here because it is disabled only on the path that sends.
        if (binding.editTextNumber.getText().toString().matches("")) {
            simpleAlertWithOk.newInstance(getString(R.string.alertMessageVerificationMustWriteNumber), R.drawable.alerterroricon).show(getActivity().getSupportFragmentManager(), null);
        } else {

            Log.e("txt", String.valueOf(binding.textViewCode.getText()));
            Log.e("txt1", String.valueOf(binding.textViewCode.getText()).substring(1));
            Log.e("cc", String.valueOf(binding.textViewCode.getText()).substring(1));
            Log.e("country code", binding.textViewCode.getText().toString());
            Log.e("url", IntegratedURL.getApi_emci(Realm.getApplicationContext()) + "register.ashx");
            Log.e("os", "and");
            Log.e("udid", Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
            Log.e("cc", String.valueOf(binding.textViewCode.getText()).substring(1));
            Log.e("pn", String.valueOf(binding.textViewCode.getText()).substring(1) + binding.editTextNumber.getText());
            Log.e("ct", "EUR");
            Log.e("cn", binding.ccp.getSelectedCountryNameCode());
            Log.e("code", "-1");
            Log.e("osvn", String.valueOf(Build.VERSION.SDK_INT));
            Log.e("d", "Android" + Build.VERSION.RELEASE);
            // The button is disabled and the dialog shown before the request. finishLoading
            // restores both when the network call fails, a status word comes back or the code is
            // sent.
            binding.buttonContinue.setEnabled(false);
            progress.show();
            // Arguments in order: URL, platform "and", ANDROID_ID as device id, dial code, full
            // number, the picker's country name code, "-1", SDK level, and "Android" plus the
            // device model. With label "+44" and number "1234", the dial code is "44" and the full
            // number is "441234".
            RetrofitClient.getInstance(Realm.getApplicationContext()).getApi().register
                    (IntegratedURL.getApi_emci(Realm.getApplicationContext()) + "register.ashx",
                            "and",
                            Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID),
                            String.valueOf(binding.textViewCode.getText()).substring(1),
                            String.valueOf(binding.textViewCode.getText()).substring(1) + binding.editTextNumber.getText(),
                            binding.ccp.getSelectedCountryNameCode(),
                            "-1",
                            String.valueOf(Build.VERSION.SDK_INT),
                            "Android" + Build.MODEL).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Every HTTP status lands here. Only a missing network response goes to
                    // onFailure.
                    Log.e("error 217 ", response.toString());
                    // If reading the body fails, or an HTTP error status brings none, result stays
                    // empty. It then matches no status code and falls into the credentials branch,
                    // where the parse error is reported as a server error.
                    String result = "";
                    try {
                        result = response.body() != null ? response.body().string() : "";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The server answers with a status code as the whole body text. Each known
                    // error code maps to its otp_ string and goes through messageResult, which
                    // closes the dialog, re-enables the button and passes the text to the host.
                    if (result.equals("500")) {
                        messageResult(getString(R.string.otp_500));
                    } else if (result.equals("464")) {
                        messageResult(getString(R.string.otp_464));
                    } else if (result.equals("463")) {
                        messageResult(getString(R.string.otp_463));
                    } else if (result.equals("422")) {
                        messageResult(getString(R.string.otp_422));
                    } else if (result.equals("421")) {
                        messageResult(getString(R.string.otp_421));
                    } else if (result.equals("414")) {
                        messageResult(getString(R.string.otp_414));
                    } else if (result.equals("404")) {
                        messageResult(getString(R.string.otp_404));
                    } else if (result.equals("403")) {
                        messageResult(getString(R.string.otp_403));
                    } else if (result.equals("402")) {
                        messageResult(getString(R.string.otp_402));
                    } else if (result.equals("400")) {
                        messageResult(getString(R.string.otp_400));
                    } else if (result.equals("201")) {
                        Log.e("test result", "201");
                        Log.e("test phone", String.valueOf(binding.editTextNumber.getText()));
                        // The extras carry the number as typed, the dial code without "+", the two
                        // joined together, and the country name code, matching what was sent.
                        Intent intent = new Intent(Realm.getApplicationContext(), auth_otp.class);
                        intent.putExtra("phonenumber", String.valueOf(binding.editTextNumber.getText()));
                        intent.putExtra("dialCode", String.valueOf(binding.textViewCode.getText()).substring(1));
                        intent.putExtra("full_number", String.valueOf(binding.textViewCode.getText()).substring(1) + binding.editTextNumber.getText());
                        intent.putExtra("shortCode", binding.ccp.getSelectedCountryNameCode());
                        // The loading state is cleared before the new activity starts, so this
                        // screen is usable again if the user returns to it.
                        finishLoading();
                        startActivity(intent);
                    } else {
                        // The body holds the account credentials ("l" login, "p" password)
                        try {
                            // Any body that is not a known code is taken as credentials.
                            // get("l").toString() returns the JSON literal with its quotes,
                            // "\"u9\"" for {"l":"u9"}, and replace strips them to u9. The login is
                            // also saved as the display name.
                            JsonElement jsonElement = new JsonParser().parse(result);
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            // The login flag and credentials are written before the server list is
                            // fetched, so they stay stored even if getListDNS then fails.
                            optionAuth.setIsLogin(getContext(), "1");
                            optionAuth.setUsername(getContext(), jsonObject.get("l").toString().replace("\"", ""));
                            optionAuth.setPassword(getContext(), jsonObject.get("p").toString().replace("\"", ""));
                            optionAuth.setDisplayName(getContext(), jsonObject.get("l").toString().replace("\"", ""));
                            getListDNS();
                        } catch (Throwable t) {
                            Log.e("My App", "Could not parse malformed JSON: " + t.getLocalizedMessage());
                            messageResult(getString(R.string.errorServerRequst));
                        }
                    }
                }

                // Reached only when no HTTP response came back. The throwable's message goes
                // straight to the host.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("ContentValues", "onFailure: " + t.getLocalizedMessage());
                    finishLoading();
                    interfaceRegister.OnInterfaceRegisterFailed(t.getLocalizedMessage());
                }
            });
        }
    }

    /**
     * Shared reset for the ending paths: it hides the reused dialog and lets the user try again.
     */
    private void finishLoading() {
        progress.dismiss();
        binding.buttonContinue.setEnabled(true);
    }

    /**
     * Failure reporting used by the status codes and by getListDNS. It resets the screen first,
     * then passes the text to the host.
     */
    private void messageResult(String message) {
        finishLoading();
        interfaceRegister.OnInterfaceRegisterFailed(message);
    }

    /**
     * Same prefix-to-DNS rule as login, but it reads the username stored from the register
     * response. Every path dismisses the dialog.
     */
    private void getListDNS() {
        RetrofitClient.getInstance(Realm.getApplicationContext()).getApi().dnsList(IntegratedURL.getApi_emci(Realm.getApplicationContext()) + "balancing.ashx").
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Log.e("test", IntegratedURL.getApi_emci(Realm.getApplicationContext()) + "balancing.ashx");
                            // An HTTP error status has no body, which then fails to parse below.
                            String dataResponse = response.body() != null ? response.body().string() : "";
                            Log.e("ContentValues", "onResponseRegister: " + dataResponse);
                            JSONObject jsonObject = new JSONObject(dataResponse);
                            // A missing "servers" array throws JSONException and ends in
                            // messageResult with errorServerRequst.
                            JSONArray result = jsonObject.getJSONArray("servers");
                            // As in login, the TURN settings change only when "turn" is present.
                            if (jsonObject.has("turn")) {
                                SettingApp.setIsTurn(Realm.getApplicationContext(), "1");
                                SettingApp.setTurnIP(Realm.getApplicationContext(), jsonObject.getString("turn"));
                            }
                            // The last entry whose prefix matches wins. For a stored login "k42"
                            // and prefixes "j" and "k", the "k" entry's dns is stored. With no
                            // match, the DNS setting keeps its earlier value.
                            for (int i = 0; i < result.length(); i++) {
                                // The username comes from storage, written just before from the
                                // "l" field, not from any input on this screen.
                                String theFirstLetter = String.valueOf(optionAuth.getUsername(Realm.getApplicationContext()).charAt(0));
                                String typeServer = result.getJSONObject(i).getString("prefix");
                                String dns = result.getJSONObject(i).getString("dns");
                                if (theFirstLetter.equals(typeServer)) {
                                    SettingApp.setDNS(Realm.getApplicationContext(), dns);
                                }
                                Log.e("server", ("" + typeServer + "" + dns));
                            }
                            Log.e("server", "default dns is: " + SettingApp.getDNS(Realm.getApplicationContext()));
                            // Success dismisses the dialog and hands control to the host. The
                            // Continue button is not re-enabled on this path.
                            progress.dismiss();
                            interfaceRegister.OnInterfaceRegisterSuccess();
                        } catch (IOException e) {
                            e.printStackTrace();
                            messageResult(getString(R.string.errorServerRequst));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            messageResult(getString(R.string.errorServerRequst));
                        }
                    }

                    // A network failure is reported through messageResult, with the call's string
                    // form as the message.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        messageResult(call.toString());
                    }
                });
    }

    /**
     * Host contract. Success comes after the credentials and server choice are stored. Failure
     * carries a text to show, either from a string resource or from an exception message.
     */
    public interface InterfaceRegister {
        public void OnInterfaceRegisterSuccess();
        public void OnInterfaceRegisterFailed(String masg);
    }

}
