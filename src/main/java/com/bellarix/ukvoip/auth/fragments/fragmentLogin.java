/*
 * Signs a user in with a username and password typed into two fields. The keyboard's Send action
 * and the Continue button both call sendAction, which checks both fields, keeps their text, shows
 * a non-cancelable progress dialog and then calls getListDNS. That request fetches a server list
 * from balancing.ashx and stores the entry whose prefix equals the username's first character,
 * plus any TURN address. It then saves the credentials and reports the outcome to the host
 * activity through InterfaceLogin. onAttach requires the host to implement that interface, and
 * onDetach clears it again.
 */
package com.bellarix.ukvoip.auth.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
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

import com.bellarix.Network.RetrofitClient;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.FragmentLoginBinding;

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

public class fragmentLogin extends Fragment {

    int accExpire;

    ProgressDialog dialog;
    FragmentLoginBinding binding;
    Realm realm;
    AbtoPhone abtoPhone;
    ProgressDialog progress;

    /**
     * Copied from the fields when sending starts, so the asynchronous callback uses the submitted
     * values even if the user edits the fields while the request is pending.
     */
    private String username;
    private String password;

    InterfaceLogin interfaceLogin;

    /**
     * Fails at once with a RuntimeException if the host activity does not implement
     * InterfaceLogin, because every result of the login flow is delivered through that callback.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof InterfaceLogin) {
            interfaceLogin = (InterfaceLogin) context;
        } else {
            throw new RuntimeException("Please implement listener : " + InterfaceLogin.class.getSimpleName());
        }
    }

    /**
     * Works with the null checks in getListDNS's callbacks, which skip the host once this has run.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        interfaceLogin = null;
    }

    /**
     * Attaches an empty argument Bundle, so the fragment takes no parameters.
     */
    public static fragmentLogin newInstance() {

        Bundle args = new Bundle();

        fragmentLogin fragment = new fragmentLogin();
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
        binding = FragmentLoginBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        realm = Realm.getDefaultInstance();
        abtoPhone = ((AbtoApplication) getActivity().getApplication()).getAbtoPhone();
        // Next on the username field moves focus onward. The password field uses the Send action,
        // and its key shows the continue_auth label because that is the last label set for the
        // action.
        binding.editTextUsername.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.editTextPassword.setImeActionLabel(getString(R.string.keyboard_next),EditorInfo.IME_ACTION_SEND);
        binding.editTextPassword.setImeOptions(EditorInfo.IME_ACTION_SEND);
        binding.editTextPassword.setImeActionLabel(getString(R.string.continue_auth),EditorInfo.IME_ACTION_SEND);
        // Returns true only for the Send action, so the event is consumed once it has started the
        // login. Any other action is left to the default handling.
        binding.editTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_SEND){
                    sendAction();
                    return true;
                }
                return false;
            }
        });
        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAction();
            }
        });
    }

    /**
     * Disabling Continue first stops a second tap from starting a parallel attempt. Each
     * validation failure turns it back on so the user can correct the field and retry.
     */
    private void sendAction(){
        binding.buttonContinue.setEnabled(false);
        username = binding.editTextUsername.getText().toString();
        password = binding.editTextPassword.getText().toString();
        // An empty regex matches only the empty string, so this is an emptiness test and a value
        // made only of spaces passes. The username is checked first, so when both fields are empty
        // only the username alert appears.
        if(username.matches("")){
            simpleAlertWithOk.newInstance(getString(R.string.alertMessageVerificationMustWriteUsername), R.drawable.alerterroricon).show(getActivity().getSupportFragmentManager(), null);
            binding.buttonContinue.setEnabled(true);
        }else if(password.matches("")){
            simpleAlertWithOk.newInstance(getString(R.string.alertMessageVerificationMustWriteUserPassword), R.drawable.alerterroricon).show(getActivity().getSupportFragmentManager(), null);
            binding.buttonContinue.setEnabled(true);
        }else {
            // A new dialog is built for each accepted attempt and stored in the field, where the
            // callbacks of getListDNS dismiss it.
            progress = new ProgressDialog(getContext());
            progress.setTitle(getString(R.string.register));
            progress.setMessage(getString(R.string.registering));
            progress.setCancelable(false);
            progress.show();
            getListDNS();
        }
    }

    /**
     * Host contract. Success is called after the server choice and credentials are stored. Failure
     * carries the exception's localized message, which can be null.
     */
    public interface InterfaceLogin {
        public void OnInterfaceLoginSuccess();
        public void OnInterfaceLoginFailed(String message);
    }

    /**
     * Must run only after sendAction has set username, password and progress, because the
     * callbacks read all three.
     */
    private void getListDNS() {
        RetrofitClient.getInstance(Realm.getApplicationContext()).getApi().dnsList(IntegratedURL.getApi_emci(Realm.getApplicationContext()) + "balancing.ashx").
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // An HTTP error status has no body, which then fails to parse below.
                            String dataResponse = response.body() != null ? response.body().string() : "";
                            Log.e("ContentValues", "onResponse: " + dataResponse);
                            JSONObject jsonObject = new JSONObject(dataResponse);
                            // A reply without a "servers" array throws JSONException here, before
                            // anything is stored, and is reported as a failure.
                            JSONArray result = jsonObject.getJSONArray("servers");
                            // The TURN values are written only when the key is present. Otherwise
                            // the stored TURN settings are left as they were.
                            if (jsonObject.has("turn")) {
                                SettingApp.setIsTurn(Realm.getApplicationContext(), "1");
                                SettingApp.setTurnIP(Realm.getApplicationContext(), jsonObject.getString("turn"));
                                Log.e("turn test set", SettingApp.getTurnIP(Realm.getApplicationContext()));
                                Log.e("turn test set1", jsonObject.getString("turn"));
                            }
                            // The last entry whose prefix equals the username's first character
                            // wins. For username "b17" and prefixes "a", "b" and "c", only the "b"
                            // entry's dns is stored. If no prefix matches, the DNS setting keeps
                            // its previous value.
                            for (int i = 0; i < result.length(); i++) {
                                // charAt(0) is in range because sendAction never reaches this
                                // point with an empty username.
                                String theFirstLetter = String.valueOf(username.charAt(0));
                                String typeServer = result.getJSONObject(i).getString("prefix");
                                String dns = result.getJSONObject(i).getString("dns");
                                if (theFirstLetter.equals(typeServer)) {
                                    SettingApp.setDNS(Realm.getApplicationContext(), dns);
                                }
                                Log.e("server", ("" + typeServer + "" + dns));
                            }
                            Log.e("server", "default dns is: " + SettingApp.getDNS(Realm.getApplicationContext()));
                            // Credentials are saved only after the list parsed. Any IOException or
                            // JSONException reports failure and stores nothing. The application
                            // context serves here, and a host that has gone is told nothing.
                            optionAuth.setDisplayName(Realm.getApplicationContext(), username);
                            optionAuth.setPassword(Realm.getApplicationContext(), password);
                            optionAuth.setUsername(Realm.getApplicationContext(), username);
                            progress.dismiss();
                            if (interfaceLogin != null) {
                                interfaceLogin.OnInterfaceLoginSuccess();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            progress.dismiss();
                            if (interfaceLogin != null) {
                                interfaceLogin.OnInterfaceLoginFailed(e.getLocalizedMessage());
                            }
                            Log.e("server", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progress.dismiss();
                            if (interfaceLogin != null) {
                                interfaceLogin.OnInterfaceLoginFailed(e.getLocalizedMessage());
                            }
                            Log.e("server", "2");
                        }
                    }

                    // Called when no HTTP response arrived at all, for example on a connection
                    // error. It ends the attempt the same way a bad body does.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progress.dismiss();
                        if (interfaceLogin != null) {
                            interfaceLogin.OnInterfaceLoginFailed(t.getLocalizedMessage());
                        }
                        Log.e("server", String.valueOf(t.getLocalizedMessage()));
                        Log.e("server", "3");
                    }
                });
        // enqueue returns at once, so this line runs while the request is still pending. Until a
        // callback dismisses it, the non-cancelable progress dialog stays over the screen.
        binding.buttonContinue.setEnabled(true);
    }
}
