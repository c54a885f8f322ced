/*
 * Runs phone-number sign-up and hands a finished SIP login on to MasterActivity. On start it
 * checks the contacts and SIP permissions and preselects the country from the SIM. Continue sends
 * the number to register.ashx, and the plain-text reply decides what follows: a status code shows
 * a toast, "201" opens the OTP screen, and any other reply is read as JSON credentials. The
 * credentials path then chains getListDNS and reg. Each step hands data to the next through the
 * optionAuth and SettingApp stores: the username and password saved on register, then the DNS
 * picked from balancing.ashx, which reg reads to add and register the SDK account. The same
 * progress dialog is shown and dismissed across all three asynchronous steps.
 */
package com.bellarix.ukvoip.auth;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.bellarix.Network.RetrofitClient;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.MasterActivity;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.ActivityAuthRegBinding;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoPhone;
import org.welrivel.sdk.AbtoPhoneCfg;
import org.welrivel.sdk.OnRegistrationListener;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthReg extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithOk.OnCloseClickListner {

    Realm realm;
    ActivityAuthRegBinding binding;
    CountryCodePicker ccp;
    /**
     * One dialog is reused by the whole chain. It is shown before the request in the Continue
     * handler, getListDNS and reg, and each response or failure callback dismisses it, so it never
     * stays up after a reply.
     */
    ProgressDialog progress;
    /**
     * Assigned only in reg, from the application object; it stays null until then, and the
     * registration listener reaches it after that point.
     */
    AbtoPhone abtoPhone;

    /**
     * PERMISSION_REQUEST_CODE sends the prompt's answer to onRequestPermissionsResult. The two
     * SETTING_ codes tell onActivityResult which settings page the user is returning from.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final int SETTING_CONTACT_REQUEST_CODE = 101;
    private static final int SETTING_USE_SIP_REQUEST_CODE = 102;
    private static final String PERMISSION_READ_CONTACT = Manifest.permission.READ_CONTACTS;
    private static final String PERMISSION_USE_SIP = Manifest.permission.USE_SIP;

    private String[] permissions = {PERMISSION_READ_CONTACT, PERMISSION_USE_SIP};
    /**
     * Set to true wherever USE_SIP is seen as granted: AskPermissions, the prompt result, the
     * return from settings and onResume. The Continue button itself checks the permission again
     * live rather than reading this flag.
     */
    private boolean isUseSIP=false;
    /**
     * Acts at once on each permission already held and collects the rest into a single system
     * request. Example: with contacts granted and USE_SIP not, readContact starts now and only
     * [USE_SIP] is requested.
     */
    private void AskPermissions() {
        List<String> permissionsRequest = new ArrayList<String>();
        int index;
        for (index = 0; index < permissions.length; index++) {
            if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), permissions[index]) == PackageManager.PERMISSION_GRANTED) {
                Log.e("permission" + permissions[index], "granted");
                if (permissions[index].equals(PERMISSION_READ_CONTACT)) {
                    Log.e("permission" + permissions[index], "inside granted");
                    readContact();
                }else if (permissions[index].equals(PERMISSION_USE_SIP)) {
                    Log.e("permission" + permissions[index], "inside granted");
                    isUseSIP=true;
                }
            } else {
                permissionsRequest.add(permissions[index]);
            }
        }
        // When both permissions are already held nothing is requested, so
        // onRequestPermissionsResult never runs for this screen.
        if (permissionsRequest.size() != 0) {
            Log.e("permission" + permissionsRequest.toString(), "requestPermission");
            // The request is asynchronous. Its answer arrives in onRequestPermissionsResult with
            // this code and only the names that were actually requested.
            ActivityCompat.requestPermissions(this, permissionsRequest.toArray(new String[permissionsRequest.size()]), PERMISSION_REQUEST_CODE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {

            // Both entries are seeded as granted and then overwritten by the real results. A
            // permission that was held before, and so was not requested, therefore counts as
            // granted here and its granted branch runs. An empty result leaves both entries as
            // granted.
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Initial
            perms.put(PERMISSION_READ_CONTACT, PackageManager.PERMISSION_GRANTED);
            perms.put(PERMISSION_USE_SIP, PackageManager.PERMISSION_GRANTED);

            // Fill with results
            for (int i = 0; i < permissions.length; i++) {
                // permissions and grantResults are parallel arrays, so index i pairs a name with
                // its result.
                perms.put(permissions[i], grantResults[i]);
            }
            // The two handlers run independently. A denial of one does not stop the granted branch
            // of the other, and both may open a dialog in turn.
            permissionContactRead(perms);
            permissionUseSIP(perms);
        }
    }

    /**
     * On a grant this starts the contact import. On a denial it either offers the app's settings
     * page or only shows a toast, depending on the rationale flag.
     */
    private void permissionContactRead(Map<String, Integer> perms) {
        //permission read
        if (perms.get(PERMISSION_READ_CONTACT) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionReadContact", "granted1");
            // All Permissions Granted
            readContact();
        } else {
            // A false rationale after a denial means the system will no longer show the prompt, so
            // only the app's settings page can grant it. A true rationale only says why it is
            // needed; the prompt comes again at the next start rather than at once.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_READ_CONTACT)) {
                Log.e("permissionReadContact", "shouldShowRequestPermissionRationale1");
                AlertDialog.Builder mSetting = new AlertDialog.Builder(this);
                // Because the dialog cannot be cancelled, the user must choose between opening
                // settings and cancelling; tapping outside does nothing.
                mSetting.setMessage(R.string.permissionReadContactMessageGoSettings)
                        .setTitle(R.string.permissionReadContactTitle)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", AbtoPhone.getContext().getPackageName(), null);
                                intent.setData(uri);
                                // Started for a result, so returning from settings lands in
                                // onActivityResult under SETTING_CONTACT_REQUEST_CODE.
                                startActivityForResult(intent, SETTING_CONTACT_REQUEST_CODE);
                                dialog.dismiss();

                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                mSetting.show();
            } else {// Permission Denied
                // In this branch only a toast is shown. The prompt is asked for again by
                // AskPermissions the next time the screen is created.
                messageResult(getString(R.string.permissionReadContactMessageGoSettings));
            }
        }

    }
    /**
     * Works like permissionContactRead but for USE_SIP. A grant sets isUseSIP, and a permanent
     * denial offers the settings page under SETTING_USE_SIP_REQUEST_CODE.
     */
    private void permissionUseSIP(Map<String, Integer> perms) {

        //permission use sip
        if (perms.get(PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionUseSIP", "granted2");
            // All Permissions Granted
            isUseSIP=true;
        } else {
            // A false rationale after a denial means the prompt will not be shown again, so only
            // the settings page can grant the permission.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_USE_SIP)) {
                Log.e("permissionUseSIP", "shouldShowRequestPermissionRationale2");

                AlertDialog.Builder mSetting = new AlertDialog.Builder(this);
                mSetting.setMessage(R.string.permissionUSESIPMessageGoSettings)
                        .setTitle(R.string.permissionReadContactTitle)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", AbtoPhone.getContext().getPackageName(), null);
                                intent.setData(uri);
                                // The screen stays, so onActivityResult rechecks the permission.
                                startActivityForResult(intent,SETTING_USE_SIP_REQUEST_CODE);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                mSetting.show();


            } else {// Permission Denied
                messageResult(getString(R.string.permissionUSESIPMessageGoSettings));
            }
        }

    }
    /**
     * resultCode is not used here. Each case instead reads the permission state again once the
     * user comes back from the settings page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A contacts grant found here is only logged, and readContact is not started from this
            // path.
            case SETTING_CONTACT_REQUEST_CODE:
                if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), PERMISSION_READ_CONTACT) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionContact", "granted after setting");
                    // All Permissions Granted
                }
            // The contacts case has no break, so returning from either settings page also reaches
            // this USE_SIP check.
            case SETTING_USE_SIP_REQUEST_CODE:
                if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionUseSIP", "granted after setting");
                    // All Permissions Granted
                    isUseSIP=true;
                }
        }
    }

    private void readContact() {
        // A new thread is created on every call, so each granted path starts its own contact
        // import off the main thread.
        final bodyThread myThread = new bodyThread();
        try {
            myThread.start();

        } catch (Exception e) {
            Log.e("thread error", String.valueOf(e.getLocalizedMessage()));
            myThread.stop();
        }
    }
    /**
     * This covers the settings page that the Continue button opens with plain startActivity. No
     * result comes back from that page, so the permission is read again whenever the screen
     * resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
            // All Permissions Granted
            isUseSIP=true;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthRegBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Realm.init has to run before getDefaultInstance, or no default configuration exists for
        // it to open.
        Realm.init(this);
        realm = Realm.getDefaultInstance();

        // This runs on every creation. A permission prompt can appear over the form while the rest
        // of onCreate continues to set it up.
        AskPermissions();



        //get country iso from sim card
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's ISO country code, such as "gb", is passed to the picker unchanged below as its
        // default name code.
        String countryCodeValue = tm.getSimCountryIso();
        Log.e("country from sim ", countryCodeValue);

        progress = new ProgressDialog(this);
        progress.setTitle(getString(R.string.progress_waiting));
        progress.setMessage(getString(R.string.waiting_for_initialization));
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog




        //code country
        ccp = binding.ccp;
        ccp.setDefaultCountryUsingNameCode(countryCodeValue);
        // Resetting turns the default into the selected country, so the label below shows its dial
        // code, for example "+44" for "gb".
        ccp.resetToDefaultCountry();
        binding.textViewCode.setText("+" + ccp.getDefaultCountryCode());

        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // This keeps the label in step with the picker after every manual change of
                // country.
                binding.textViewCode.setText("+" + ccp.getSelectedCountryCode());
            }
        });


        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is read live at tap time, so a grant made in settings works even
                // if isUseSIP was never updated.
                if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), PERMISSION_USE_SIP
                        ) == PackageManager.PERMISSION_GRANTED){
                    // Only a completely empty field is rejected; spaces or partial numbers go on
                    // to the server.
                    if (binding.etPhoneNumber.getText().toString().equals("")) {
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(AuthReg.this);
                        builder.setTitle(getString(R.string.error))
                                .setMessage(R.string.alertMessageVerificationMustWriteUsername)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.show();
                    } else {
                        // The dialog stays up until onResponse or onFailure dismisses it.
                        progress.show();
                        Log.e("country code", binding.ccp.getSelectedCountryCode());
                        Log.e("url", IntegratedURL.getApi_emci(getApplicationContext()) + "register.ashx");
                        Log.e("os", "and");
                        Log.e("udid", Settings.Secure.getString(AbtoPhone.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                        Log.e("cc", binding.ccp.getSelectedCountryCode());
                        Log.e("pn", binding.ccp.getSelectedCountryCode() + binding.etPhoneNumber.getText());
                        Log.e("ct", "EUR");
                        Log.e("cn", binding.ccp.getSelectedCountryNameCode());
                        Log.e("code", "-1");
                        Log.e("osvn", String.valueOf(Build.VERSION.SDK_INT));
                        Log.e("d", "Android" + Build.MODEL);
                        // The country is saved before the request, so it stays stored even if
                        // registration fails.
                        localSettingApp.setCountryCode(getApplicationContext(), binding.ccp.getSelectedCountryCode());
                        localSettingApp.setCountryShortName(getApplicationContext(), binding.ccp.getSelectedCountryNameCode());

                        // The phone number is the dial code joined to the typed digits with no
                        // separator, for example "44" + "1234" gives "441234". The device is
                        // identified by Settings.Secure.ANDROID_ID.
                        RetrofitClient.getInstance(getApplicationContext()).getApi()
                                .register(
                                        IntegratedURL.getApi_emci(getApplicationContext()) + "register.ashx",
                                        "and",
                                        Settings.Secure.getString(AbtoPhone.getContext().getContentResolver(), Settings.Secure.ANDROID_ID),
                                        binding.ccp.getSelectedCountryCode(),
                                        binding.ccp.getSelectedCountryCode() + binding.etPhoneNumber.getText(),
                                        binding.ccp.getSelectedCountryNameCode(),
                                        "-1",
                                        String.valueOf(Build.VERSION.SDK_INT),
                                        "Android" + Build.MODEL
                                )
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        // The dialog is dismissed before the reply is read, so
                                        // every branch below starts with it closed. getListDNS
                                        // opens it again on the credentials path.
                                        progress.dismiss();
                                        String responseString = "";

                                        // A null body only produces a log entry; the user sees no
                                        // message.
                                        if (response.body() == null) {
                                            Log.e("response", "null response");
                                        } else {

                                            try {
                                                // The body stream can be read only once, so the text
                                                // is kept in responseString for all the comparisons
                                                // that follow.
                                                responseString = response.body().string().toString();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            Log.e("response", responseString);
                                            // The reply is plain text, and the known status
                                            // strings are matched exactly. "201" leads to the OTP
                                            // step, and any text that matches none of them falls
                                            // through to the JSON branch.
                                            if (responseString.equals("500")) {
                                                messageResult(getString(R.string.otp_500));
                                            } else if (responseString.equals("464")) {
                                                messageResult(getString(R.string.otp_464));
                                            } else if (responseString.equals("463")) {
                                                messageResult(getString(R.string.otp_463));
                                            } else if (responseString.equals("422")) {
                                                messageResult(getString(R.string.otp_422));
                                            } else if (responseString.equals("421")) {
                                                messageResult(getString(R.string.otp_421));
                                            } else if (responseString.equals("414")) {
                                                messageResult(getString(R.string.otp_414));
                                            } else if (responseString.equals("404")) {
                                                messageResult(getString(R.string.otp_404));
                                            } else if (responseString.equals("403")) {
                                                messageResult(getString(R.string.otp_403));
                                            } else if (responseString.equals("402")) {
                                                messageResult(getString(R.string.otp_402));
                                            } else if (responseString.equals("400")) {
                                                messageResult(getString(R.string.otp_400));
                                            } else if (responseString.equals("201")) {
                                                Log.e("test result", "201");
                                                messageResult(getString(R.string.otp_201));
                                                Intent i = new Intent(getApplicationContext(), auth_otp.class);
                                                // getText() is passed without toString, so
                                                // "phonenumber" is stored as a CharSequence, while
                                                // "full_number" becomes a String through
                                                // concatenation.
                                                i.putExtra("phonenumber", binding.etPhoneNumber.getText());
                                                i.putExtra("dialCode", binding.ccp.getSelectedCountryCode());
                                                i.putExtra("full_number", binding.ccp.getSelectedCountryCode() + binding.etPhoneNumber.getText());
                                                i.putExtra("shortCode", binding.ccp.getSelectedCountryNameCode());
                                                startActivity(i);
                                            } else {
                                                Log.e("My App result", responseString);
                                                // The success toast appears before parsing, so it is
                                                // shown even when the JSON then fails to parse.
                                                messageResult(getString(R.string.otp_done));
                                                try {
                                                    // Text that is not a JSON object throws here. The
                                                    // catch on Throwable below then only logs it, and
                                                    // nothing is stored.
                                                    JsonObject returnObj = new JsonParser().parse(responseString).getAsJsonObject();
                                                    Log.e("My App1", String.valueOf(returnObj.get("l")));
                                                    optionAuth.setIsLogin(AbtoPhone.getContext(), "1");
                                                    // toString() on a JSON string value keeps its
                                                    // quotes, which replace then strips, for example
                                                    // "\"44123\"" becomes "44123". Any quote inside the
                                                    // value is removed as well.
                                                    optionAuth.setUsername(AbtoPhone.getContext(), returnObj.get("l").toString().replace("\"", ""));
                                                    optionAuth.setPassword(AbtoPhone.getContext(), returnObj.get("p").toString().replace("\"", ""));
                                                    optionAuth.setDisplayName(AbtoPhone.getContext(), returnObj.get("l").toString().replace("\"", ""));
                                                    // This must come after the credentials are stored,
                                                    // because getListDNS reads the username to choose a
                                                    // server.
                                                    getListDNS();

                                                } catch (Throwable t) {
                                                    Log.e("My App", "Could not parse malformed JSON: \"" + responseString + "\"");
                                                }


                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // A network failure dismisses the dialog and writes a log
                                        // entry, with no retry and no toast.
                                        progress.dismiss();
                                        Log.e("ContentValues", "onFailure: " + t.getLocalizedMessage());
                                    }
                                });
                    }
                }else{
                    // Reached when USE_SIP is not held at tap time. This settings page is opened
                    // without a result, so onResume does the recheck when the user comes back.
                    Log.e("permissionReadContact", "shouldShowRequestPermissionRationale1");
                    AlertDialog.Builder mSetting = new AlertDialog.Builder(AuthReg.this);
                    mSetting.setMessage(R.string.permissionUSESIPMessageGoSettings)
                            .setTitle(R.string.permissionReadContactTitle)
                            .setCancelable(false)
                            .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package is named here by a literal string, not by
                                    // getPackageName() as in the other settings dialogs.
                                    Uri uri = Uri.fromParts("package", "com.bellarix.ukvoip", null);
                                    intent.setData(uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    mSetting.show();
                }
            }
        });

    }
    /**
     * Uses the SDK's static context, so it can be called from the network callbacks as well.
     */
    private void messageResult(String message) {
        Toast.makeText(AbtoPhone.getContext(), message, Toast.LENGTH_LONG).show();
    }
    /**
     * Fetches the server list, chooses the SIP domain that matches the stored username, stores
     * TURN settings when they are present, and then calls reg.
     */
    private void getListDNS() {
        progress.show();
        RetrofitClient.getInstance(getApplicationContext()).getApi()
                .dnsList(IntegratedURL.getApi_emci(getApplicationContext()) + "balancing.ashx")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progress.dismiss();
                        try {
                            Log.e("test", IntegratedURL.getApi_emci(getApplicationContext()) + "balancing.ashx");
                            // An HTTP error status has no body, which then fails to parse below.
                            String s = response.body() != null ? response.body().string() : "";
                            Log.e("ContentValues", "onResponse: " + s);


                            JSONObject serverData = new JSONObject(s);
                            JSONArray serverArray = serverData.getJSONArray("servers");
                            // "turn" is optional. When it is absent the stored TURN flag and IP
                            // are left as they were.
                            if (serverData.has("turn")) {
                                SettingApp.setIsTurn(getApplicationContext(), "1");
                                SettingApp.setTurnIP(getApplicationContext(), serverData.getString("turn"));
                            }
                            // pick the server whose prefix matches the first character of the username
                            for (int i = 0; i < serverArray.length(); i++) {
                                String username = String.valueOf(optionAuth.getUsername(AbtoPhone.getContext()));
                                Log.e("username",username);
                                // Only the first character is compared, so a prefix longer than
                                // one character can never match.
                                String firstChar = String.valueOf(username.charAt(0));

                                final String prifix = serverArray.getJSONObject(i).getString("prefix");
                                final String dns = serverArray.getJSONObject(i).getString("dns");
                                Log.e("firstChar", String.valueOf(firstChar));
                                Log.e("prifex", prifix);
                                Log.e("dns", dns);


                                // Every entry is checked, so when several share a prefix the last
                                // match wins; with no match the DNS stored earlier is kept.
                                // Example: username "7001" with servers "7"->"a" and "8"->"b"
                                // stores "a".
                                if (String.valueOf(firstChar).equals(prifix)) {
                                    Log.e("test server", "true");
                                    SettingApp.setDNS(getApplicationContext(), dns);

                                } else {
                                    Log.e("test server", "false");
                                }
                                Log.e("server", prifix + dns);
                                Log.e("separate", "----------------------------------------");
                            }

                            Log.e("server", "default dns is: " + SettingApp.getDNS(getApplicationContext()));
                            // reg runs even when no prefix matched, using whatever DNS value was
                            // stored before.
                            reg();

                        } catch (IOException e) {
                            // On a read or parse error the stack trace is printed and reg is not
                            // called. The dialog was already dismissed above.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On failure the chain stops here: the dialog closes and nothing else
                        // happens.
                        progress.dismiss();
                    }
                });
    }

    /**
     * Asks to exempt the app from battery optimisation, starts the SDK, adds the account on the
     * chosen DNS with the stored credentials, and then starts registration.
     */
    private void reg() {
        progress.show();
        String username = optionAuth.getUsername(getApplicationContext());
        String password = optionAuth.getPassword(getApplicationContext());

        try {
            // The exemption screen exists only from API 23 (M). startActivity returns at once, so
            // the SDK setup below carries on while that screen is showing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                String packageName = this.getPackageName();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // The cast means the application class must be an AbtoApplication, or a ClassCastException
        // is thrown here.
        abtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();
        abtoPhone.getConfig();
        AbtoPhoneCfg.setLogLevel(7, true);
        // The SDK is initialised before the account is added, and both happen before register
        // below.
        abtoPhone.initialize(true);
        abtoPhone.initializeForeground(null);

        Log.e("username data", optionAuth.getUsername(AbtoPhone.getContext()));
        Log.e("dns data", SettingApp.getDNS(AbtoPhone.getContext()));

        // The SIP domain comes from SettingApp, filled in by getListDNS. The username fills both
        // the user field and the later username field, and the display name is the same login
        // stored at sign-up.
        abtoPhone.getConfig().addAccount(
                SettingApp.getDNS(AbtoPhone.getContext()),
                "",
                username,
                password,
                username,
                optionAuth.getDisplayName(AbtoPhone.getContext()),

                3600,
                false
        );


        try {
            // register does not wait for the outcome, which arrives through the listener set
            // below. Right after the call this screen already stores the login, opens
            // MasterActivity and finishes.
            abtoPhone.register();
            Log.e("reg", "start" + " => " + username);
            optionAuth.setIsLogin(getApplicationContext(), "1");
            startActivity(new Intent(this, MasterActivity.class));
            finish();
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e("reg", "false");
        }
        progress.dismiss();
        // The listener is attached after register and after finish, so its callbacks may run while
        // this activity is finishing.
        abtoPhone.setRegistrationStateListener(new OnRegistrationListener() {
            @Override
            public void onRegistrationFailed(long accId, int statusCode, String statusText) {
                Log.e("reg is", "onRegistrationFailed");
                Log.e("reg is", String.valueOf(statusCode));
                Log.e("reg is", statusText);

                if (progress != null) {
                    progress.dismiss();
                }
                // Once this screen has handed over to MasterActivity it shows nothing more.
                if (isFinishing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(AuthReg.this);
                builder.setTitle(getString(R.string.WrongError));
                builder.setMessage(statusCode + " - " + statusText);
                builder.setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Starts the app's launch activity as a fresh task and then ends the
                        // process with status 0, so the app comes back up from a clean state.
                        Context ctx = getApplicationContext();
                        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
                        ctx.startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
                        Runtime.getRuntime().exit(0);
                    }
                });
                // The SDK may report from its own thread; a dialog is shown on the main thread.
                runOnUiThread(builder::show);
            }

            @Override
            public void onRegistered(long accId) {
                Log.e("reg is", "onRegistered 1");
                if (progress != null) {
                    progress.dismiss();
                }

                // Clearing the listener stops any later registration events from reaching this
                // activity.
                abtoPhone.setRegistrationStateListener(null);
                // Starting an activity happens on the main thread, since the SDK may call back
                // from another one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("conts", "start get contacts");
                        Log.e("conts", "finish get contacts");
                        optionAuth.setIsLogin(AbtoPhone.getContext(), "1");
                        Intent intent = new Intent(AuthReg.this, MasterActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

            }

            @Override
            public void onUnRegistered(long accId) {
                Log.e("reg is", "onUnRegistered");
                // Unregistration is only logged through the SDK's own logger.
                org.welrivel.utils.Log.e(toString(), "log succ acc = " + accId);
            }
        });
    }
    /**
     * Calls Tools.getContactsFromDevice off the main thread with the application context, so the
     * work does not tie up this activity.
     */
    class bodyThread extends Thread {
        @Override
        public void run() {
            Log.e("thread is: ", "start");
            Tools.getContactsFromDevice(getApplicationContext());
            Log.e("thread is: ", "end");
        }
    }

    /**
     * Both simpleAlertWithOk callbacks have empty bodies here, so any such alert's buttons do
     * nothing in this activity.
     */
    @Override
    public void onCloseClickListner() {

    }

    @Override
    public void onPositiveClickListner() {

    }
}
