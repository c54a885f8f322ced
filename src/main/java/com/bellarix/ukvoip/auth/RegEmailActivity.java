/*
 * Runs the e-mail sign-up screen and hands its outcome back to the caller through setResult. On
 * start it asks for the contact and SIP permissions. A granted contact permission starts a
 * background contact read, and a granted SIP permission sets isUseSIP, which sendAction needs
 * before it will submit. Continue starts disabled, and the icon switch enables or disables it.
 * sendAction validates the fields and disables Continue, then RegAPI cleans the username and posts
 * the form, enabling Continue again on each known error reply. A "201" reply shows the success
 * dialog whose callbacks finish with RESULT_OK, while Back finishes with RESULT_CANCELED.
 */
package com.bellarix.ukvoip.auth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.hbb20.CountryCodePicker;
import com.polyak.iconswitch.IconSwitch;
import com.bellarix.Network.RetrofitClient;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.ActivityRegEmailBinding;
import com.bellarix.ukvoip.settings.webViewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.welrivel.sdk.AbtoPhone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegEmailActivity extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithOk.OnCloseClickListner {

    ActivityRegEmailBinding binding;

    CountryCodePicker ccp;

    /**
     * Values that RegAPI sends: countryName follows the picker, username comes from the username
     * field or the e-mail local part, and email and password are read in sendAction.
     */
    private String countryName, username, email, password;

    ProgressDialog progress;
    private IconSwitch iconSwitch;

    /**
     * Request codes that tell the callbacks apart: one for the runtime permission prompt and one
     * for each trip to the app's settings screen.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final int SETTING_CONTACT_REQUEST_CODE = 101;
    private static final int SETTING_USE_SIP_REQUEST_CODE = 102;

    private static final String PERMISSION_READ_CONTACT = Manifest.permission.READ_CONTACTS;
    private static final String PERMISSION_USE_SIP = Manifest.permission.USE_SIP;

    /**
     * AskPermissions walks this array in order, and the names are compared with the two constants
     * to choose what a grant turns on.
     */
    private String[] permissions = new String[]{PERMISSION_READ_CONTACT, PERMISSION_USE_SIP};

    /**
     * Acts at once on each permission already granted and gathers the rest into one system prompt,
     * so each call shows at most one request; the answers come back in onRequestPermissionsResult
     * under PERMISSION_REQUEST_CODE.
     */
    private void AskPermissions() {
        List<String> permissionRequester = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionRequester.add(permissions[i]);
            } else {
                Log.e("permission" + permissions[i], "granted");
                if (permissions[i].equals(PERMISSION_READ_CONTACT)) {
                    Log.e("permission" + permissions[i], "inside granted");
                    readContact();
                } else if (permissions[i].equals(PERMISSION_USE_SIP)) {
                    Log.e("permission" + permissions[i], "inside granted");
                    isUseSIP = true;
                }
            }
        }
        // Skipped when both are granted, since everything they enable has already run inside the
        // loop.
        if (permissionRequester.size() != 0) {
            Log.e("permission" + permissionRequester.toString(), "requestPermission");
            ActivityCompat.requestPermissions(this, permissionRequester.toArray(new String[permissionRequester.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both start as granted so that a permission left out of the request because it was
            // already granted is not read as missing. Example: with contacts granted, only USE_SIP
            // is requested, and the contact entry keeps its preset value.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(PERMISSION_READ_CONTACT, PackageManager.PERMISSION_GRANTED);
            perms.put(PERMISSION_USE_SIP, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < permissions.length; i++) {
                // grantResults lines up index by index with the permissions array the system
                // returns.
                perms.put(permissions[i], grantResults[i]);
            }
            permissionContactRead(perms);
            permissionUseSIP (perms);

        }
    }
    /**
     * Set to true only when USE_SIP is granted, whether in AskPermissions, the permission result
     * or the return from settings, and never reset; sendAction will not submit while it is false.
     */
    private boolean isUseSIP=false;
    /**
     * Three outcomes. A grant starts the contact read. A denial with no rationale to show, which
     * after a denial means the system will not prompt again, offers the app's settings screen. A
     * plain denial only shows a toast.
     */
    private void permissionContactRead(Map<String, Integer> perms) {
        if (perms.get(PERMISSION_READ_CONTACT) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionReadContact", "granted1");
            readContact();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_READ_CONTACT)) {
            Log.e("permissionReadContact", "shouldShowRequestPermissionRationale1");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // With setCancelable(false), only the two buttons can close this dialog.
            builder.setMessage(R.string.permissionReadContactMessageGoSettings).setTitle(R.string.permissionReadContactTitle).setCancelable(false).setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", AbtoPhone.getContext().getPackageName(), null));
                    // The result returns to onActivityResult under SETTING_CONTACT_REQUEST_CODE,
                    // which reads the permission again because the user may change it there.
                    startActivityForResult(intent, SETTING_CONTACT_REQUEST_CODE);
                    dialog.dismiss();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            // Asked again at the next start, not at once.
            Toast.makeText(this, R.string.permissionReadContactMessageGoSettings, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same three outcomes as permissionContactRead, but for USE_SIP, and a grant sets isUseSIP
     * instead of reading contacts; this dialog reuses the contact permission title.
     */
    private void permissionUseSIP(Map<String, Integer> perms) {
        if (perms.get(PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionUseSIP", "granted2");
            isUseSIP = true;
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_USE_SIP)) {
            Log.e("permissionUseSIP", "shouldShowRequestPermissionRationale2");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.permissionUSESIPMessageGoSettings).setTitle(R.string.permissionReadContactTitle).setCancelable(false).setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", AbtoPhone.getContext().getPackageName(), null));
                    // The sign-up screen stays, so onActivityResult rechecks the permission
                    // and the data typed so far is kept.
                    startActivityForResult(intent, SETTING_USE_SIP_REQUEST_CODE);
                    dialog.dismiss();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            // Continue says it is needed; it is asked again at the next start, not at once.
            Toast.makeText(this, R.string.permissionUSESIPMessageGoSettings, Toast.LENGTH_LONG).show();
        }

    }
    /**
     * The contact case reads contacts if they are now granted, then leaves the switch like the SIP
     * case and checks USE_SIP again; any other request code returns before that check. So granting
     * SIP during the settings visit for contacts also sets isUseSIP.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SETTING_CONTACT_REQUEST_CODE:
                if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), PERMISSION_READ_CONTACT) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionContact", "granted after setting");
                    readContact();
                }
                break;
            case SETTING_USE_SIP_REQUEST_CODE:
                break;
            default:
                return;
        }
        if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionUseSIP", "granted after setting");
            isUseSIP = true;
        }
    }

    /**
     * Loads the device contacts on a new bodyThread so the work stays off the main thread. Each
     * call starts its own thread, and this is called from AskPermissions, the permission result
     * and onActivityResult.
     */
    private void readContact() {
        bodyThread thread = new bodyThread();
        try {
            thread.start();
        } catch (Exception e) {
            Log.e("thread error", String.valueOf(e.getLocalizedMessage()));
            thread.stop();
        }
    }

    /**
     * An inner class so that run can call the enclosing activity's getApplicationContext.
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
     * Starts as true, so the first tap on the eye icon shows the password.
     */
    private boolean isPasswordHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Runs before the rest of the setup, so a contact read may already be going in the
        // background while the screen is built.
        AskPermissions();

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's ISO country code, such as "gb", becomes the picker's default, and countryName
        // starts from it.
        String countryCodeValue = tm.getSimCountryIso();
        Log.e("country from sim ", countryCodeValue);

        ccp = binding.ccp;
        ccp.setDefaultCountryUsingNameCode(countryCodeValue);
        // resetToDefaultCountry applies the new default at once, so getDefaultCountryName below
        // reads the SIM's country.
        ccp.resetToDefaultCountry();

        countryName = ccp.getDefaultCountryName();

        binding.tvCountryName.setText(countryName);

        binding.tvPrivacy.setText(
                Html.fromHtml("I read and accept the privacy policy and terms of use <font color=#4395F8>Terms of Use and Privacy Policy</font> esneciallv access to my contacts list and medial")
        );


        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     Intent intent = new Intent(AbtoPhone.getContext(), webViewActivity.class);
                                                     intent.putExtra("url", "https://voip-provider.example/pr.html");
                                                     startActivity(intent);
                                                 }
                                             }
        );
        // Continue stays disabled until the icon switch is moved to RIGHT.
        setDisabledPrivacy();

        // Reports a cancelled sign-up with isRegisterSuccess false, the counterpart of the two
        // success callbacks at the end of the class.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   Intent returnIntent = new Intent();
                                                   returnIntent.putExtra("isRegisterSuccess", false);
                                                   setResult(Activity.RESULT_CANCELED, returnIntent);
                                                   finish();
                                               }
                                           }
        );


        // Keeps countryName, which RegAPI sends, in step with the country picked.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryName = ccp.getSelectedCountryName();
                binding.tvCountryName.setText(countryName);
            }
        });
        // A typed username is read in sendAction. Without one, the username is derived here when
        // the email field loses focus while the username field is empty.
        binding.editTextEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("is focus ", "true");
                } else {
                    Log.e("is focus ", "false");
                    // Derive the username from the local part of the e-mail address
                    if (!binding.editTextEmail.getText().toString().equals("") && binding.editTextUsername.getText().toString().equals("")) {
                        Log.e("is true ", "false on condition");
                        // Example: "a.b-c@host" gives "a.b-c", which RegAPI later turns into
                        // "abc"; text without "@" is used whole.
                        String[] items = binding.editTextEmail.getText().toString().split("@");
                        username = items[0];

                    } else {
                        Log.e("is true ", "false");
                    }

                }
            }
        });

        // A null transformation method shows the password as plain text, a new
        // PasswordTransformationMethod masks it again, and the icon follows the state.
        binding.imgPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPasswordHidden) {
                    isPasswordHidden = false;
                    binding.editTextPassword.setTransformationMethod(null);
                    binding.imgPassword.setImageResource(R.drawable.password_show);

                } else {
                    isPasswordHidden = true;
                    binding.editTextPassword.setTransformationMethod(new PasswordTransformationMethod());
                    binding.imgPassword.setImageResource(R.drawable.password_hiden);
                }
            }
        });

        // The first tap sets up the keyboard: Next on the first name, last name and e-mail fields,
        // and on the password field a Send action labelled sign-up that also submits.
        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.editTextFirstName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                binding.editTextFirstName.setImeActionLabel(getString(R.string.keyboard_next), EditorInfo.IME_ACTION_SEND);

                binding.editTextLastName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                binding.editTextLastName.setImeActionLabel(getString(R.string.keyboard_next), EditorInfo.IME_ACTION_SEND);

                binding.editTextEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                binding.editTextEmail.setImeActionLabel(getString(R.string.keyboard_next), EditorInfo.IME_ACTION_SEND);

                binding.editTextPassword.setImeOptions(EditorInfo.IME_ACTION_SEND);
                binding.editTextPassword.setImeActionLabel(getString(R.string.signUp), EditorInfo.IME_ACTION_SEND);
                binding.editTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            sendAction();
                            return true;

                        }
                        return false;
                    }
                });

                // Replaces this listener, so the setup above runs once and later taps only submit.
                binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendAction();
                    }
                });

                // This first tap submits too.
                sendAction();
            }
        });

        iconSwitch = findViewById(R.id.iconSwitch);

        // The switch works as the consent toggle: LEFT greys out and disables Continue, and RIGHT
        // enables it. When sendAction disables Continue, the switch is not moved back.
        iconSwitch.setCheckedChangeListener(new IconSwitch.CheckedChangeListener() {
            @Override
            public void onCheckChanged(IconSwitch.Checked current) {
                switch (current) {
                    case LEFT:
                        iconSwitch.setBackgroundColor(getResources().getColor(R.color.grayLight));
                        setDisabledPrivacy();
                        break;
                    case RIGHT:
                        iconSwitch.setBackgroundColor(getResources().getColor(R.color.theme_color_light));
                        setEnabledPrivacy();
                        break;
                }

            }
        });
    }

    /**
     * Reached from Continue and from the password field's Send action, and without USE_SIP it only
     * shows the permission message. Otherwise it disables Continue, runs the checks in order and
     * stops at the first failure, showing an alert and enabling Continue again. A form that passes
     * every check shows the progress and calls RegAPI, and Continue stays disabled until the
     * reply.
     */
    private void sendAction() {
        if(isUseSIP) {
            setDisabledPrivacy();
            email = binding.editTextEmail.getText().toString();
            password = binding.editTextPassword.getText().toString();
            // A typed username always wins over one derived from the e-mail.
            if (!binding.editTextUsername.getText().toString().equals("")) {
                username = binding.editTextUsername.getText().toString();
            } else if (username == null) {
                // Continue tapped while still in the e-mail field: derived as on leaving it.
                username = email.split("@")[0];
            }

            // matches("") is true only for an empty string, so a password made of spaces passes
            // this check and then fails the character check.
            if (email.matches("")) {
                simpleAlert.newInstance(getString(R.string.alertMessageVerificationMustWriteEmail), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                setEnabledPrivacy();
            } else if (password.matches("")) {
                simpleAlert.newInstance(getString(R.string.alertMessageVerificationMustWriteUserPassword), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                setEnabledPrivacy();
            } else if (password.length() < 7) {
                simpleAlert.newInstance(getString(R.string.alertMessageVerificationPasswordMustGreaterThan6), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                setEnabledPrivacy();
            } else if (!password.matches("[a-z0-9]+")) {
                simpleAlert.newInstance(getString(R.string.alertMessageVerificationPasswordMustContainNumbersLetters), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                setEnabledPrivacy();
            } else {

                // A new dialog is built for each submission, and RegAPI's callbacks dismiss it.
                progress = new ProgressDialog(this);
                progress.setTitle(getString(R.string.register));
                progress.setMessage(getString(R.string.registering));
                progress.setCancelable(false);

                progress.show();
                Log.e("username is", username);
                RegAPI();
            }
        } else {
            simpleAlert.newInstance(getString(R.string.permissionUSESIPMessageGoSettings), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Writes the cleaned value back into the username field and then posts the form. Example:
     * "a.b-c (x)" loses the dot, hyphen, brackets and space and becomes "abcx".
     */
    private void RegAPI() {
        Log.e("email data", email);
        // Strip punctuation and spaces from the username
        username = username.replace("-", "");
        username = username.replace("_", "");
        username = username.replace(".", "");
        username = username.replace(")", "");
        username = username.replace("(", "");
        username = username.replace(":", "");
        username = username.replace(";", "");
        username = username.replace(" ", "");
        username = username.replace("'", "");
        username = username.replace("\"", "");
        username = username.replace("!", "");
        username = username.replace("@", "");
        username = username.replace("$", "");
        username = username.replace("^", "");
        username = username.replace("%", "");
        username = username.replace("&", "");
        username = username.replace("?", "");
        username = username.replace("*", "");

        // "and" and "-3" are fixed values sent with every registration; the other arguments are
        // the cleaned username, the form fields and the picked country.
        RetrofitClient.getInstance(getApplicationContext()).getApi()
                .registerEmail(IntegratedURL.getApi_emci(getApplicationContext()) + "register.ashx", "and",
                        username,
                        email,
                        password,
                        countryName,
                        binding.editTextFirstName.getText().toString(),
                        binding.editTextLastName.getText().toString(),
                        "-3"
                ).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // Dismissed first, so every branch below leaves the progress dialog
                        // closed.
                        progress.dismiss();
                        // Retrofit leaves body() null on non-2xx responses. In that case the server
                        // error shows and Continue works again.
                        if (response.body() == null) {
                            Log.e("response", "null response");
                            simpleAlert.newInstance(getString(R.string.errorServerRequst), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                            setEnabledPrivacy();
                        } else {
                            // Stays empty if reading the body throws, and an empty string matches
                            // none of the codes below.
                            String respoonse = "";
                            try {
                                respoonse = response.body().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.e("response", respoonse);
                            Log.e("response type", respoonse.getClass().getName());
                            // The outcome comes as a code in the body text: "408" means the
                            // username is taken, "409" the e-mail is taken, "410" the e-mail
                            // format is bad and "201" the account was created. Each error enables
                            // Continue again for a retry. A body matching none of them, the empty
                            // one included, shows nothing and leaves Continue disabled.
                            if (respoonse.equals("408")) {
                                simpleAlert.newInstance(getString(R.string.regEmailUsernameInUse), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                                setEnabledPrivacy();
                            } else if (respoonse.equals("409")) {
                                simpleAlert.newInstance(getString(R.string.regEmailAddressInUse), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                                Log.e("response9", respoonse);
                                setEnabledPrivacy();
                            } else if (respoonse.equals("410")) {
                                simpleAlert.newInstance(getString(R.string.regEmailFormatIncorrect), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                                setEnabledPrivacy();
                            } else if (respoonse.equals("201")) {


                                // On success Continue stays disabled, and the dialog's OK or close
                                // callback finishes the screen.
                                simpleAlertWithOk.newInstance(getString(R.string.regEmailOK), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);


                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("error response", call.toString());
                        progress.dismiss();
                        simpleAlert.newInstance(getString(R.string.errorServerRequst), R.drawable.alerterroricon).show(getSupportFragmentManager(), null);
                        setEnabledPrivacy();
                    }
                });
    }

    /**
     * Enables Continue and gives it the primary background; the background only changes on API 21
     * and up, since Context.getDrawable(int) exists only from there.
     */
    private void setEnabledPrivacy() {
        binding.buttonContinue.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            binding.buttonContinue.setBackground(getDrawable(R.drawable.button_primary));
        }

    }

    /**
     * The counterpart of setEnabledPrivacy, used at start, by the switch's LEFT position and while
     * a submission is in flight.
     */
    private void setDisabledPrivacy() {
        binding.buttonContinue.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            binding.buttonContinue.setBackground(getDrawable(R.drawable.item_radius_gray_bg));
        }

    }

    /**
     * The only simpleAlertWithOk this screen shows is the one for a "201" reply, so OK reports
     * isRegisterSuccess true with RESULT_OK.
     */
    @Override
    public void onPositiveClickListner() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isRegisterSuccess", true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Closing the success dialog counts the same as pressing OK.
     */
    @Override
    public void onCloseClickListner() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isRegisterSuccess", true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }

}
