/*
 * Runs the screen where a user enters or pastes a six-character one-time code for the phone number
 * passed in by the caller, then turns the server's answer into a SIP login. Six text boxes hand
 * focus forward as they fill, and filling the last one calls ContinueOTP, which joins the boxes
 * and sends the code through verify to the register endpoint. A bare numeric reply shows a
 * matching alert, while a JSON reply stores the username and password, after which getListDNS
 * picks a server by username prefix and reg registers the account with the phone SDK. A 60-second
 * countdown keeps the resend and call-request buttons disabled, and the shared progress dialog
 * stays up until an alert button or a successful registration dismisses it.
 */
package com.bellarix.ukvoip.auth;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.Models.Contact;
import com.bellarix.Models.ContactsAlphaModel;
import com.bellarix.Models.HistoryModel;
import com.bellarix.Network.RetrofitClient;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Strings.Strings;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.MasterActivity;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithYesNo;
import com.bellarix.ukvoip.databinding.ActivityAuthOtpBinding;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoPhone;
import org.welrivel.sdk.OnRegistrationListener;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four alert interfaces are how the OK, close, yes and no buttons of the simpleAlertWithOk and
 * simpleAlertWithYesNo fragments shown here report back; the handlers at the end of the class
 * react to them.
 */
public class auth_otp extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner,simpleAlertWithOk.OnCloseClickListner,simpleAlertWithYesNo.OnYesClickListner ,simpleAlertWithYesNo.OnNoClickListner {
    ActivityAuthOtpBinding binding;
    private String phonenumber, dialCode, full_number, shortCode;
    /**
     * Seconds left before the resend and call-request buttons come back; startCounter resets it to
     * 60 and counts it down once per tick.
     */
    private int counter = 60;
    /**
     * Tick length of the countdown, so 60 ticks take about one minute.
     */
    private final int delay = 1000; //milliseconds
    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds the
     * activity, which is the main thread; the countdown runnable can therefore touch views
     * directly.
     */
    private final Handler handler = new Handler();
    private String token;
    /**
     * Shared by the whole flow: ContinueOTP shows it, and it is dismissed by the alert OK or close
     * handlers or by a successful SIP registration in reg.
     */
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Realm must be initialised before getDefaultInstance is called; the instance is kept in
        // the realm field for setAlphabetContacts.
        Realm.init(auth_otp.this);
        realm = Realm.getDefaultInstance();
        progress = new ProgressDialog(this);
        progress.setTitle(getString(R.string.verificationCode));
        progress.setMessage(getString(R.string.otp_loading));
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        // The four extras come from the screen that started this one; full_number is shown with a
        // leading plus and is also what verify sends as the phone number.
        phonenumber = getIntent().getStringExtra("phonenumber");
        dialCode = getIntent().getStringExtra("dialCode");
        full_number = getIntent().getStringExtra("full_number");
        shortCode = getIntent().getStringExtra("shortCode");
        binding.tvCurrentNumber.setText("+" + full_number);
        binding.btnPast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                // nothing to paste
                if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                    return;
                }
                ClipData.Item item = clip.getItemAt(0);
                // Clipboard text reaches this point only when the guard above found a first item
                // with text.
                Log.e("past is: ", item.getText().toString());
                String[] copyArray;
                // Splitting on the empty pattern yields one string per character, so a clipboard
                // of "123456" gives six one-character strings and passes the length check.
                copyArray = item.getText().toString().split("");
                Log.e("past array length:", String.valueOf(copyArray.length));
                // Setting the boxes in order fires their text watchers, so each box moves focus to
                // the next and the sixth box's watcher calls ContinueOTP; a successful paste
                // therefore submits the code at once.
                if (copyArray.length == 6) {
                    binding.otp1.setText(copyArray[0]);
                    binding.otp2.setText(copyArray[1]);
                    binding.otp3.setText(copyArray[2]);
                    binding.otp4.setText(copyArray[3]);
                    binding.otp5.setText(copyArray[4]);
                    binding.otp6.setText(copyArray[5]);
                    // The paste button stays hidden until another long press on the first box
                    // shows it.
                    binding.btnPast.setVisibility(View.INVISIBLE);
                } else {
                    Toast.makeText(getApplicationContext(), "clipboard must be 6 numbers", Toast.LENGTH_LONG).show();
                }
            }
        });
        startCounter();
        // Returning false from onCreateActionMode stops the system cut, copy and paste menu from
        // opening on the first box; the long-press listener below shows the app's own paste button
        // instead.
        binding.otp1.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }
        });
        binding.otp1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                binding.btnPast.setVisibility(View.VISIBLE);
                // Returning true consumes the long press, so no default handling follows it.
                return true;
            }
        });
        binding.otp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trim means a box holding only spaces counts as empty and does not move focus
                // forward.
                if (!charSequence.toString().trim().isEmpty()) {
                    binding.otp2.requestFocus();//focus the next label
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.otp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the box is cleared, focus goes back one box and its content is selected, so
                // the next key typed replaces the previous digit; the middle boxes repeat this
                // pattern.
                if (!charSequence.toString().trim().isEmpty()) {
                    binding.otp3.requestFocus();//focus the next label
                } else {
                    binding.otp1.requestFocus();
                    binding.otp1.selectAll();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.otp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().trim().isEmpty()) {
                    binding.otp4.requestFocus();//focus the next label
                } else {
                    binding.otp2.requestFocus();
                    binding.otp2.selectAll();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.otp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().trim().isEmpty()) {
                    binding.otp5.requestFocus();//focus the next label
                } else {
                    binding.otp3.requestFocus();
                    binding.otp3.selectAll();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.otp5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().trim().isEmpty()) {
                    binding.otp6.requestFocus();//focus the next label
                } else {
                    binding.otp4.requestFocus();//focus the previous label
                    binding.otp4.selectAll();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.otp6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text in the last box submits the code; ContinueOTP reads all six
                // boxes, so a code with earlier boxes still empty is sent shorter than six
                // characters.
                if (!charSequence.toString().trim().isEmpty()) {
                    ContinueOTP();
                    // Selecting the last digit lets a fresh keystroke replace it, which fires this
                    // watcher again and sends the code a second time.
                    binding.otp6.selectAll();
                } else {
                    binding.otp5.requestFocus();//focus the previous label
                    binding.otp5.selectAll();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.btnResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarting the countdown first disables this button and the call button until
                // the next minute has passed.
                startCounter();
                // Sends the same register request as a typed code, with "-1" in the code slot; the
                // reply goes through the same branches in verify.
                verify("-1");

            }
        });
        binding.btnRequestCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = getString(R.string.alertMessageAreYouSure);
                // The call request itself is only sent once the user confirms, through
                // onYesClickListner.
                simpleAlertWithYesNo newFragment = simpleAlertWithYesNo.newInstance(message);
                newFragment.show(getSupportFragmentManager(), null);

            }
        });
    }

    /**
     * Reset and disable happen before the first post, so the buttons are greyed immediately and
     * the display changes one tick later.
     */
    private void startCounter() {
        counter = 60;
        setBTNEnabled(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                // Trace: counter starts at 60; after one second it becomes 59 and shows "59". At
                // 60 seconds it goes from 1 to 0 and shows "00", and on the tick after that the
                // zero check enables the buttons, about 61 seconds after the start.
                if (counter != 0) {
                    System.out.println("myHandler: here!");
                    counter--;
                    // Single-digit values get a leading zero, so 9 shows as "09" and 0 as "00".
                    if (counter <= 9) {
                        binding.tvCounter.setText("0" + String.valueOf(counter));
                    } else {
                        binding.tvCounter.setText(String.valueOf(counter));
                    }
                    // The runnable reposts itself, forming a chain of one-second ticks that ends
                    // only when the counter reaches zero.
                    handler.postDelayed(this, delay);
                } else {
                    setBTNEnabled(true);
                }
            }
        }, delay);
    }

    /**
     * Both buttons always change together; 0.3 alpha greys them out while disabled and 1 restores
     * them.
     */
    private void setBTNEnabled(boolean status) {
        if (status) {
            binding.btnRequestCall.setEnabled(true);
            binding.btnRequestCall.setAlpha(1);
            binding.btnResendCode.setEnabled(true);
            binding.btnResendCode.setAlpha(1);
        } else {
            binding.btnRequestCall.setEnabled(false);
            binding.btnRequestCall.setAlpha(0.3f);
            binding.btnResendCode.setEnabled(false);
            binding.btnResendCode.setAlpha(0.3f);

        }
    }

    /**
     * Sends one registration request carrying the device's ANDROID_ID, dial code, full number,
     * short code, SDK level and "Android" followed by the device model; code is the typed code or
     * the "-1" or "-2" markers from the resend and call-request paths.
     */
    private void verify(String code) {
        Log.e("country code", dialCode);
        Log.e("url", IntegratedURL.getApi_emci(getApplicationContext()) + "register.ashx");
        Log.e("os", "and");
        Log.e("udid", Settings.Secure.getString(AbtoPhone.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        Log.e("cc", dialCode);
        Log.e("pn", full_number);
        Log.e("ct", "EUR");
        Log.e("cn", shortCode);
        Log.e("osvn", String.valueOf(android.os.Build.VERSION.SDK_INT));
        Log.e("d", "Android" + android.os.Build.MODEL);
        // enqueue runs the call in the background, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which is why the callbacks can show alert fragments
        // directly.
        RetrofitClient
                .getInstance(getApplicationContext())
                .getApi().registerOTP(IntegratedURL.getApi_emci(getApplicationContext()) + "register.ashx", "and",

                        Settings.Secure.getString(AbtoPhone.getContext().getContentResolver(), Settings.Secure.ANDROID_ID),
                        dialCode,
                        full_number,

                        shortCode,
                        code,
                        String.valueOf(Build.VERSION.SDK_INT),
                        "Android" + Build.MODEL)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // If reading the body fails, stringResponse stays empty and matches no
                        // status code. The JSON parse in the last branch then throws, which shows
                        // the server error like a missing body or a failed request. Each message's
                        // OK takes the progress dialog away.
                        String stringResponse = "";
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            Log.e("response", "null response");
                            messageResult(getString(R.string.errorServerRequst));
                        } else {
                            try {
                                stringResponse = response.body().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Each known numeric reply maps to its own string resource and is
                            // shown with the same error alert as messageResult.
                            if (stringResponse.equals("500")) {
                                messageResultGoToContact(getString(R.string.otp_500));
                            } else if (stringResponse.equals("464")) {
                                messageResultGoToContact(getString(R.string.otp_464));
                            } else if (stringResponse.equals("463")) {
                                messageResultGoToContact(getString(R.string.otp_463));
                            } else if (stringResponse.equals("422")) {
                                messageResultGoToContact(getString(R.string.otp_422));
                            } else if (stringResponse.equals("421")) {
                                messageResultGoToContact(getString(R.string.otp_421));
                            } else if (stringResponse.equals("414")) {
                                messageResultGoToContact(getString(R.string.otp_414));
                            } else if (stringResponse.equals("405")) {
                                messageResultGoToContact(getString(R.string.otp_405));
                            } else if (stringResponse.equals("404")) {
                                messageResultGoToContact(getString(R.string.otp_404));
                            } else if (stringResponse.equals("403")) {
                                messageResultGoToContact(getString(R.string.otp_403));
                            } else if (stringResponse.equals("402")) {
                                messageResultGoToContact(getString(R.string.otp_402));
                            } else if (stringResponse.equals("400")) {
                                messageResultGoToContact(getString(R.string.otp_400));
                            } else if (stringResponse.equals("201")) {
                                // A "201" reply only logs; no alert is shown, so nothing in this
                                // branch dismisses the progress dialog.
                                Log.e("log", "201");

                            } else {
                                // Any other reply is read as JSON: "l" becomes both the username
                                // and the display name, and "p" becomes the password, before the
                                // DNS lookup starts.
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(stringResponse);
                                    optionAuth.setIsLogin(AbtoPhone.getContext(), "1");
                                    optionAuth.setUsername(AbtoPhone.getContext(), jsonObject.getString("l"));
                                    optionAuth.setPassword(AbtoPhone.getContext(), jsonObject.getString("p"));
                                    optionAuth.setDisplayName(AbtoPhone.getContext(),
                                            jsonObject.getString("l"));

                                    // The next step is chained here rather than run in order after
                                    // verify, because the DNS lookup needs the username just
                                    // stored.
                                    getListDNS();


                                } catch (Throwable t) {
                                    // The catch takes any Throwable, so a missing "l" or "p" field
                                    // ends here just like text that is not JSON.
                                    Log.e("My App", "Could not parse malformed JSON: \"" + stringResponse + "\"");
                                    messageResult(getString(R.string.errorServerRequst));
                                }

                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
                        messageResult(getString(R.string.errorServerRequst));
                    }
                });

    }

    /**
     * Showing the progress dialog before the request keeps it on screen until an alert button or a
     * successful registration dismisses it.
     */
    private void ContinueOTP() {
        progress.show();
        String code = binding.otp1.getText().toString() +
                binding.otp2.getText().toString() +
                binding.otp3.getText().toString() +
                binding.otp4.getText().toString() +
                binding.otp5.getText().toString() +
                binding.otp6.getText().toString();
        verify(code);
    }

    /**
     * Shows the same OK alert with the error icon as messageResult; its OK or close button reaches
     * the listeners below, which dismiss the progress dialog.
     */
    private void messageResultGoToContact(String message) {
        simpleAlertWithOk newFragment = simpleAlertWithOk.newInstance(message, R.drawable.alerterroricon);
        newFragment.show(getSupportFragmentManager(), null);
    }

    private void messageResult(String message) {

        simpleAlertWithOk newFragment = simpleAlertWithOk.newInstance(message, R.drawable.alerterroricon);
        newFragment.show(getSupportFragmentManager(), null);
    }


    /**
     * Fetches the server list and sets the DNS that reg will register against; reg is only reached
     * from this method's response handler.
     */
    private void getListDNS() {
        RetrofitClient.getInstance(getApplicationContext())
                .getApi()
                .dnsList(IntegratedURL.getApi_emci(getApplicationContext()) + "balancing.ashx")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {
                                String stringResponse = response.body().string();
                                Log.e(TAG, "onResponse: " + stringResponse);
                                JSONObject jsonObject = new JSONObject(stringResponse);
                                // The reply must hold a "servers" array; without it getJSONArray
                                // throws JSONException, the catch shows the server error and reg
                                // is skipped.
                                JSONArray jsonArray = jsonObject.getJSONArray("servers");
                                // The TURN address is optional: when "turn" is absent the stored
                                // TURN settings are left as they were.
                                if (jsonObject.has("turn")) {
                                    SettingApp.setIsTurn(getApplicationContext(), "1");
                                    SettingApp.setTurnIP(getApplicationContext(), jsonObject.getString("turn"));
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // The match key is the first character of the stored username,
                                    // so only single-character prefixes can ever match.
                                    String firstItem = String.valueOf(optionAuth.getUsername(getApplicationContext()).charAt(0));
                                    String prefix = jsonArray.getJSONObject(i).getString("prefix");
                                    String dns = jsonArray.getJSONObject(i).getString("dns");
                                    // Every matching entry overwrites the DNS, so the last match
                                    // wins; with username "7123" and prefixes "5" then "7", the
                                    // "7" entry's dns is stored, and with no match the stored DNS
                                    // keeps its earlier value.
                                    if (firstItem.equals(prefix)) {
                                        SettingApp.setDNS(getApplicationContext(), dns);
                                    }
                                    Log.e("server", prefix + dns);
                                }
                            }
                            Log.e("server", "default dns is: " + SettingApp.getDNS(getApplicationContext()));
                            // reg() still runs when the body is null, using whatever DNS was
                            // already stored. A read or JSON error skips it and says so.
                            reg();
                        } catch (IOException e) {
                            e.printStackTrace();
                            messageResult(getString(R.string.errorServerRequst));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            messageResult(getString(R.string.errorServerRequst));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        messageResult(getString(R.string.errorServerRequst));
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101 is the request code used by requestReadContacts; any other code is passed on to the
        // base class.
        if (requestCode == 101) {
            // A denied or cancelled request leaves grantResults empty or not granted, and then
            // nothing further happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContacts();

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Runtime permission checks exist only from API 23; on older levels this method does nothing.
     */
    private void requestReadContacts() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplicationContext()
                    .checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {


                getContacts();


            } else {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 101);
            }
        }
    }

    /**
     * Default Realm instance opened in onCreate and used for the contact writes below.
     */
    Realm realm;

    /**
     * A non-empty device contact list is grouped and saved; an empty list leads to the
     * read-contacts permission being requested or checked again.
     */
    private void getContacts() {

        List<Contact> contacts = Tools.getContactsFromDevice(AbtoPhone.getContext());

        if (contacts.size() == 0) {
            requestReadContacts();

        } else {
            setAlphabetContacts(contacts);
        }

    }

    /**
     * Works in two passes: the first collects distinct keys in order of first appearance, the
     * second gathers the contacts for each key. The key is whatever Strings.getFirstChar returns
     * for the upper-cased name, so two contacts whose keys are both "A" end up in one
     * ContactsAlphaModel.
     */
    private void setAlphabetContacts(List<Contact> contactList) {

        ArrayList<String> arrayListChars = new ArrayList<>();

        //get List Char
        for (Contact item : contactList) {

            final String InFirstChar = Strings.getFirstChar(item.getName().toUpperCase());
            Log.e("char is: ", InFirstChar);
            if (!arrayListChars.contains(InFirstChar)) {
                arrayListChars.add(InFirstChar);
            }

        }
        for (String m : arrayListChars) {
            RealmList<Contact> contactRealmList = new RealmList<>();

            //get contact by char
            for (Contact item : contactList) {
                final String InFirstChar = Strings.getFirstChar(item.getName().toUpperCase());
                Log.e("before", m + "-" + InFirstChar);
                if (InFirstChar.equals(m)) {
                    Log.e("after", m + "-" + InFirstChar);
                    contactRealmList.add(item);
                }
            }
            //get max id
            Number currentIdNumIsDir = realm.where(HistoryModel.class).max("id");
            int nextId = 1;
            if (currentIdNumIsDir != null) {
                nextId = currentIdNumIsDir.intValue() + nextId;
            }
            //save contacts to realm
            ContactsAlphaModel contactsAlphaModel = new ContactsAlphaModel();
            contactsAlphaModel.setId(nextId);
            contactsAlphaModel.setAlphabet(m);
            contactsAlphaModel.setContacts(contactRealmList);
            // Each group is written in its own transaction, so groups saved before a failure stay
            // committed.
            realm.beginTransaction();
            realm.copyToRealm(contactsAlphaModel);
            realm.commitTransaction();
            Log.e("char in list ", m);
            Log.e("contact count", String.valueOf(contactRealmList.size()));

        }
    }
    /**
     * Registers the stored username and password with the phone SDK against the DNS chosen in
     * getListDNS, then moves on to the main screen once registration succeeds.
     */
    private void reg() {
        Log.e("test", "start reg method");

        // On API 23 and above, the user is asked to exempt the app from battery optimisation; if
        // no activity can handle the request, the exception is logged and registration still goes
        // ahead.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The phone instance comes from the application object, which must be an AbtoApplication
        // or this cast fails.
        abtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();

        // Account settings are read back from storage here rather than passed in, so they must
        // have been saved by verify and getListDNS first.
        abtoPhone.getConfig().addAccount(
                SettingApp.getDNS(AbtoPhone.getContext()),
                "",
                optionAuth.getUsername(AbtoPhone.getContext()),
                optionAuth.getPassword(AbtoPhone.getContext()),
                null,
                "",
                300,
                false);

        try {
            // A RemoteException is only logged; the listener is still attached and the progress
            // dialog stays up.
            abtoPhone.register();

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        abtoPhone.setRegistrationStateListener(new OnRegistrationListener() {
            @Override
            public void onRegistered(long l) {

                // Detaching the listener first means later registration events for this account
                // cannot start MasterActivity a second time.
                abtoPhone.setRegistrationStateListener(null);

                // The SDK callback runs off the UI thread, so dismissing the dialog and starting
                // the activity are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.dismiss();
                        }
                        Log.e("conts", "start get contacts");
                        Log.e("conts", "finish get contacts");

                        optionAuth.setIsLogin(AbtoPhone.getContext(), "1");
                        Intent intent = new Intent(auth_otp.this, MasterActivity.class);
                        startActivity(intent);
                        // finish removes this screen from the back stack, so Back from the main
                        // screen does not return to code entry.
                        finish();

                    }
                });
            }

            // The listener is not detached on failure, so a later successful registration still
            // finishes the login through onRegistered.
            @Override
            public void onRegistrationFailed(long l, int i, String s) {
                // Shown on the UI thread, as in onRegistered; its OK takes the progress dialog away.
                runOnUiThread(() -> messageResult(getString(R.string.WrongErrortry)));
            }

            @Override
            public void onUnRegistered(long l) {
                org.welrivel.utils.Log.e(toString(), "log succ acc = " + l);
                // Only reports the event; the screen stays where it is.
                Toast.makeText(auth_otp.this, "RegisterActivity::onUnRegistered", Toast.LENGTH_SHORT).show();


            }
        });

    }

    /**
     * Set in reg and kept so the registration callbacks can detach their own listener.
     */
    AbtoPhone abtoPhone;
    ProgressDialog dialog;


    @Override
    public void onPositiveClickListner() {
        progress.dismiss();
    }

    @Override
    public void onCloseClickListner() {
        progress.dismiss();
    }

    @Override
    public void onYesClickListner() {
        // Confirmation of the call request restarts the countdown and sends the register request
        // with "-2" in the code slot, handled by the same reply branches as a typed code.
        startCounter();
        verify("-2");
    }

    @Override
    public void onNoClickListner() {

    }
}
