/*
 * Main screen of the calling app: it hosts four tabs in a bottom bar, keeps the SIP phone's
 * registration listener, and shows a draggable floating button that leads back to a call in
 * progress. On create it sets up the local Realm database and fires two background HTTP requests:
 * one asks the user to update when the server reports a higher major version, the other picks the
 * SIP server by the first character of the stored username. About half a second later it asks for
 * the contacts and SIP permissions, and the result of that request drives the permission dialogs.
 * The isUseSIP flag, set from that permission flow, decides whether onResume looks for active
 * calls, and the tab id in fragmentId decides what the back button does.
 */
package com.bellarix.ukvoip;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.multidex.MultiDex;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellarix.Models.Contact;
import com.bellarix.Models.resultModel;
import com.bellarix.Network.ConnectionStatusListner;
import com.bellarix.Network.RetrofitClient;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingCallApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Tools;
import com.bellarix.sip.CallManager;
import com.bellarix.ukvoip.alertDialog.simpleAlertLanguage;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithYesNoReturn;
import com.bellarix.ukvoip.auth.WelcomActivity;
import com.bellarix.ukvoip.call.VoiceCallActivity;
import com.bellarix.ukvoip.contactFragments.contactFrgamentList;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

import static org.welrivel.sdk.AbtoPhone.getContext;

/**
 * Besides its own screen work, the activity is the callback target for logout, language choice and
 * several alert dialogs shown by its fragments.
 */
public class MasterActivity extends AppCompatActivity implements View.OnTouchListener, OnRegistrationListener, settingFragment.InterfaceLogout, simpleAlertLanguage.InterfaceLanguage, simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithYesNoReturn.OnYesClickListnerPosition, simpleAlertWithYesNoReturn.OnNoClickListnerPosition {

    /**
     * Holds tab ids 2 to 5, which the click listener maps to the contacts, keypad, history and
     * settings fragments.
     */
    private MeowBottomNavigation bnv_Main;
    FloatingActionButton fab;
    Realm realm;
    FragmentManager fragmentManager;
    ProgressDialog dialog;
    resultModel resultDataModel;
    private AbtoPhone abtoPhone;
    /**
     * Offset from the finger's raw screen position to the button's position, set on ACTION_DOWN so
     * that moving keeps the finger at the same spot on the button.
     */
    float dX;
    float dY;
    /**
     * Last touch action seen; an ACTION_UP directly after ACTION_DOWN, with no ACTION_MOVE between
     * them, counts as a tap.
     */
    int lastAction;

    BottomNavigationView bottomNavigationView;
    /**
     * Each tab fragment is made once here and reused on every tab switch, so a fragment keeps its
     * state while the activity lives.
     */
    keyboardFragment keyboardFragment = new keyboardFragment();
    contactFragment1 contactFragment = new contactFragment1();
    historyFragment historyFragment = new historyFragment();
    settingFragment settingFragment = new settingFragment();

    /**
     * Connectivity broadcast receiver, registered in onStart and unregistered in onStop.
     */
    ConnectionStatusListner connectionStatusListner = new ConnectionStatusListner();

    private String token;

    /**
     * Name of the shown tab, also used as the back stack entry name; "3" is the keypad tab, which
     * is selected at start.
     */
    String fragmentId = "3";

    /**
     * Registration expiry read from the phone config of the current account in onCreate.
     */
    int accExpire;

    //permission for SIP
    private boolean isUseSIP = false;

    //NEW Contacts Permission
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Request codes for the app-settings screens; onActivityResult uses them to tell which
     * permission to check again.
     */
    private static final int SETTING_CONTACT_REQUEST_CODE = 101;
    private static final int SETTING_USE_SIP_REQUEST_CODE = 102;
    private static final int SETTING_READ_EXTERNAL_STORAGE_REQUEST_CODE = 105;
    private static final String PERMISSION_READ_CONTACT = Manifest.permission.READ_CONTACTS;
    private static final String PERMISSION_USE_SIP = Manifest.permission.USE_SIP;

    // Note: Permissions array(Check Current Permissions)
    private String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.USE_SIP};

    /**
     * Already granted permissions are only logged, and USE_SIP also sets isUseSIP. The rest are
     * asked for in a single system request. Nothing is requested when every permission is granted,
     * so no result callback comes in that case.
     */
    private void AskPermissions() {
        // Handle Marshmallow Permission(Ask Permission)
        List<String> permissionNeeded = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Check each permission status for assign.

            if (ActivityCompat.checkSelfPermission(getContext(), permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                Log.e("permission" + permissions[i], "granted");

                if (permissions[i].equals(PERMISSION_READ_CONTACT)) {
                    Log.e("permission" + permissions[i], "inside granted");
                }

                else if (permissions[i].equals(PERMISSION_USE_SIP)) {
                    Log.e("permission" + permissions[i], "inside granted");
                    isUseSIP = true;
                }
            } else {
                permissionNeeded.add(permissions[i]);
            }
        }
        // Example: contacts granted and SIP denied leaves ["android.permission.USE_SIP"] here, so
        // only that one is requested.
        if (permissionNeeded.size() != 0) {
            Log.e("permission" + permissionNeeded.toString(), "requestPermission");
            // request all required permissions
            ActivityCompat.requestPermissions(this, permissionNeeded.toArray(new String[permissionNeeded.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Answers the request made by AskPermissions and then hands each permission to its own
     * handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both entries start as granted and are then overwritten by the results of this
            // request. A permission left out of the request, because it was already granted,
            // therefore counts as granted. Example: only USE_SIP asked and denied gives
            // READ_CONTACTS=granted and USE_SIP=denied.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(PERMISSION_READ_CONTACT, PackageManager.PERMISSION_GRANTED);
            perms.put(PERMISSION_USE_SIP, PackageManager.PERMISSION_GRANTED);

            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            permissionContactRead(perms); //permission contact
            permissionUseSIP(perms); //permission for SIP
        }
    }

    /**
     * Three outcomes. Granted: only logged. Denied with no rationale to show: a non-cancelable
     * dialog offers the app details settings screen. Otherwise the permissions are asked for again
     * through AskPermissions.
     */
    private void permissionContactRead(Map<String, Integer> perms) {
        if (perms.get(PERMISSION_READ_CONTACT) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionReadContact", "granted1");
        }
        // You can shown dialog for open permission from application detail settings
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_READ_CONTACT)) {
            Log.e("permissionReadContact", "shouldShowRequestPermissionRationale1");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.permissionReadContactMessageGoSettings).setTitle(R.string.permissionReadContactTitle).setCancelable(false)
                    .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                            // The result comes back in onActivityResult under
                            // SETTING_CONTACT_REQUEST_CODE, where the permission is checked once
                            // more.
                            startActivityForResult(intent, SETTING_CONTACT_REQUEST_CODE);
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog.
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            // Fro first time if there is no permission available then you can ask for permission
            AskPermissions();
        }
    }

    /**
     * Follows the same three-way flow as permissionContactRead. Granted also sets isUseSIP, so
     * onResume starts watching for calls.
     */
    private void permissionUseSIP(Map<String, Integer> perms) {
        if (perms.get(PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionUseSIP", "granted2");
            isUseSIP = true;
        }
        // You can shown dialog for open permission from application detail settings
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_USE_SIP)) {
            Log.e("permissionUseSIP", "shouldShowRequestPermissionRationale2");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.permissionUSESIPMessageGoSettings).setTitle(R.string.permissionReadContactTitle).setCancelable(false)
                    .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                            startActivityForResult(intent, SETTING_USE_SIP_REQUEST_CODE);
                            dialog.dismiss();
                            // The activity closes right after opening the settings screen, so the
                            // user has to come back into the app after changing the permission.
                            finish();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog.
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            // Fro first time if there is no permission available then you can ask for permission
            AskPermissions();
        }
    }


    /**
     * Checks the permissions again after returning from the settings screen. Only the USE_SIP
     * check changes state, by setting isUseSIP.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SETTING_CONTACT_REQUEST_CODE:
                if (ActivityCompat.checkSelfPermission(getContext(), PERMISSION_READ_CONTACT) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionContact", "granted after setting");

                }
                // falls through to the SIP permission check
            case SETTING_USE_SIP_REQUEST_CODE:
                if (ActivityCompat.checkSelfPermission(getContext(), PERMISSION_USE_SIP) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionUseSIP", "granted after setting");
                    isUseSIP = true;
                }
        }
    }

    /**
     * Registering here and unregistering in onStop keeps the receiver active only while the
     * activity is visible; the two calls must stay paired.
     */
    @Override
    protected void onStart() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectionStatusListner, filter);

        super.onStart();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(connectionStatusListner);
        super.onStop();
    }

    /**
     * On the keypad tab the activity closes. On any other tab the back stack is popped and
     * fragmentId is set to the tab now on top.
     */
    @Override
    public void onBackPressed() {
        getFragmentManager();
        if (fragmentId.equals("3")) {
            Log.e("Fragment id", fragmentId);
            finish();

        } else {
            Log.e("Fragment other id", fragmentId);
            super.onBackPressed();
            // The tab now shown is the one whose transaction is left on top of the back stack.
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The pop from super.onBackPressed is queued, so it is run now to make the back stack
            // count reflect it. If the stack is empty afterwards, fragmentId keeps its old value.
            fragmentManager.executePendingTransactions();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentId = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            }
        }
    }

    /**
     * The floating button is hidden first so that a button from an earlier call does not stay
     * visible. With SIP allowed and a call active, an incoming call on API 26 and up opens
     * ScreenAV. An outgoing call, when SettingCallApp says a call is in progress, shows the button
     * with a fading animation. Whatever happens with calls, a stored "no" for app-active sends the
     * user to the service-unavailable screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        fab.hide();
        if (isUseSIP == true) {
            CallManager.getManager().checkActiveCall(this);
            try {
                Log.e("onResume", "1");
                boolean isThereCall = abtoPhone.getActiveCalls().length > 0;
                if (isThereCall) {
                    Log.e("onResume", "2");
                    if (CallManager.getManager().callInfo.isIncomingCall) {
                        Log.e("onResume", "3");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startActivity(new Intent(this, ScreenAV.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    } else {
                        Log.e("onResume", "4");
                        Log.e("call now is", String.valueOf(SettingCallApp.isCallNow()));
                        if (SettingCallApp.isCallNow()) {
                            Log.e("onResume", "5");
                            fab.show();
                            // The two animations fade between 40% and full opacity. anim2 gets a
                            // start offset of 0 + 1200 + 1200 = 2400 ms, and both repeat without
                            // end.
                            AlphaAnimation anim1 = new AlphaAnimation(0.4f, 1.0f);
                            AlphaAnimation anim2 = new AlphaAnimation(1.0f, 0.4f);
                            fab.startAnimation(anim1);
                            fab.startAnimation(anim2);
                            anim1.setDuration(1200);
                            anim2.setDuration(1200);
                            anim2.setStartOffset(anim1.getStartOffset() + 1200 + 1200);
                            anim1.setRepeatCount(Animation.INFINITE);
                            anim2.setRepeatCount(Animation.INFINITE);

                        }
                    }

                } else {
                    Log.e("onResume", "9");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e("onResume", String.valueOf(e.getLocalizedMessage()));
                Log.e("onResume", "10");
            }
        }

        //not active app
        if (localSettingApp.getIsAppActive(getContext()).toString().equals("no")) {
            startActivity(new Intent(this, ServiceNotAvailableActvitiy.class));
        }
    }

    /**
     * The theme is set before super.onCreate so that the views inflated next use it. Realm.init
     * must run before getDefaultInstance. The SIP phone comes from the application object, and
     * this activity becomes its registration listener until a failure or unregistration clears it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppCompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        MultiDex.install(this);

        //db realm
        Realm.init(getApplicationContext());
        realm = Realm.getDefaultInstance();
        getSupportActionBar().hide();
        Log.d("realm local", "path: " + realm.getPath());

        //Floating
        fab = (FloatingActionButton) findViewById(R.id.fab);
        View.OnTouchListener onTouchListener = this;
        fab.setOnTouchListener(onTouchListener);

        Log.e("language", localSettingApp.getCurrentLanguage(getContext()));
        Log.e("language master", localSettingApp.getIsChangeLanguage(getApplicationContext()));

        //hello app: check the minimum app version
        Log.e("====== end FCM ====", localSettingApp.getCurrentLanguage(getContext()));

        // Reports the platform "and" and the string "1.0.0" to the hello endpoint under the
        // configured API base URL.
        Call<ResponseBody> res = RetrofitClient
                .getInstance(getApplicationContext())
                .getApi()
                .hello(IntegratedURL.getApi_emci(getContext()) + "hello.ashx", "and", "1.0.0");

        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body becomes "", which makes the JSONObject constructor throw
                // JSONException; the catch below only prints it.
                String json_string = "";
                try {
                    // Preform operation if response is completed
                    json_string = response.body() != null ? response.body().string() : "";
                    Log.e("hello app", json_string);
                    JSONObject jsonObject = new JSONObject(json_string);
                    String web_version = jsonObject.getString("mv");
                    Log.e("hello version web", web_version);
                    // split takes a regular expression, so the dot is escaped. Example: "23.4.1"
                    // gives "23" as the first part.
                    String[] separated = web_version.split("\\.");
                    Log.e("hello version code", String.valueOf(22));
                    Log.e("hello version sep", separated[0]);
                    //comparison
                    if (22 < Integer.parseInt(separated[0])) {
                        Log.e("hello result", String.valueOf(true));
                        AlertDialog.Builder builder = new AlertDialog.Builder(MasterActivity.this);
                        builder.setTitle(R.string.versionApp_alert_title);
                        // The dialog cannot be cancelled. Its only button opens the app's store
                        // page through a market: URI, and no dialog code dismisses it.
                        builder.setCancelable(false);
                        builder.setMessage(getResources().getString(R.string.versionApp_alert_message));
                        builder.setPositiveButton(getResources().getString(R.string.versionApp_alert_contenue), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //open google play app
                                String appPackageName = getPackageName();
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=" + appPackageName));
                                startActivity(intent);
                            }
                        });
                        builder.show();
                    } else {
                        Log.e("hello result", String.valueOf(false));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("ContentValues", "hello exception app: " + e.getLocalizedMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ContentValues", "hello failure app: " + t.getLocalizedMessage());
            }
        });


        Log.e("====== start ver ====", "ss");


        // The casts assume the application class extends AbtoApplication and that the account id
        // fits in an int.
        abtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();
        abtoPhone.setRegistrationStateListener(this);

        AbtoPhoneCfg abtoPhoneCfg = abtoPhone.getConfig();
        accExpire = abtoPhoneCfg.getAccountExpire((int) abtoPhone.getCurrentAccountId());

        // Generate Code
        String gen_code = abtoPhone.getConfig().getAccount((int) abtoPhone.getCurrentAccountId()).acc_id;
        String code = gen_code.replace("<", "");
        code = code.replace(">", "");

        // The bottom bar is built and shows the keypad before the server list request starts.
        // Permissions are asked after a 500 ms delay posted to the main looper, once the activity
        // has finished starting.
        setupBottomNavigation();
        start();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AskPermissions();
            }
        }, 500);

    }

    /**
     * Lets the floating button be dragged and also tapped. A tap opens VoiceCallActivity with
     * status_call set to "resume". Returning true consumes down, move and up events; other actions
     * return false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: the button at x=100 touched at raw x=130 gives dX=-30; moving the
                // finger to raw x=200 then puts the button at x=170.
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                lastAction = MotionEvent.ACTION_DOWN;
                Log.e("onTouch", "MotionEvent.ACTION_DOWN");
                break;

            case MotionEvent.ACTION_MOVE:
                view.setY(event.getRawY() + dY);
                view.setX(event.getRawX() + dX);
                lastAction = MotionEvent.ACTION_MOVE;
                Log.e("onTouch", "MotionEvent.ACTION_MOVE");
                break;

            case MotionEvent.ACTION_UP:
                Log.e("onTouch", "MotionEvent.ACTION_UP");
                if (lastAction == MotionEvent.ACTION_DOWN) {
                    Log.e("onTouch", "MotionEvent.ACTION_DOWN , MotionEvent.ACTION_DOWN");
                    Toast.makeText(getApplicationContext(), "Clicked!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), VoiceCallActivity.class);
                    intent.putExtra("status_call", "resume");
                    startActivity(intent);
                }
                break;

            default:
                return false;
        }
        return true;
    }

    /**
     * Adds four items with ids 2 to 5 and maps each click to a tab. fragmentId is set before
     * fragmentReplace because that value becomes the back stack entry name. Any unknown id falls
     * into the keypad branch.
     */
    private void setupBottomNavigation() {

        bnv_Main = findViewById(R.id.bnv_Main);

        bnv_Main.add(new MeowBottomNavigation.Model(2, R.drawable.navigationcontactactivexml));
        bnv_Main.add(new MeowBottomNavigation.Model(3, R.drawable.navigationkeyboardactivexml));
        bnv_Main.add(new MeowBottomNavigation.Model(4, R.drawable.navigationhistoryactivexml));
        bnv_Main.add(new MeowBottomNavigation.Model(5, R.drawable.navigationprofileactivexml));


        bnv_Main.setOnClickMenuListener(new Function1<MeowBottomNavigation.Model, Unit>() {
            @Override
            public Unit invoke(MeowBottomNavigation.Model model) {
                switch (model.getId()) {

                    case 2:
                        Log.e("case", "2");
                        fragmentId = "2";
                        fragmentReplace(contactFragment);
                        break;
                    case 3:
                    default:
                        Log.e("case", "3");
                        fragmentId = "3";
                        fragmentReplace(keyboardFragment);
                        break;
                    case 4:
                        Log.e("case", "4");
                        fragmentId = "4";
                        fragmentReplace(historyFragment);
                        break;
                    case 5:
                        Log.e("case", "5");
                        fragmentId = "5";
                        fragmentReplace(settingFragment);
                        break;
                }

                // The Kotlin Function1 needs a Unit return; null is returned, and no code here
                // reads the value.
                return null;
            }
        });

        // Selects the keypad item with animation when the screen opens.
        bnv_Main.show(3, true);
    }


    /**
     * Fetches the server list from balancing.ashx. A present "turn" entry turns TURN on and stores
     * its address. The server whose "prefix" equals the first character of the stored username
     * becomes the stored DNS. A missing "servers" array throws JSONException, and network failures
     * are ignored, so the DNS stored before stays in use.
     */
    private void start() {
        // get dns list
        Log.e("username", optionAuth.getUsername(getApplicationContext()));

        Call<ResponseBody> res = RetrofitClient.
                getInstance(getApplicationContext()).
                getApi().
                dnsList(IntegratedURL.getApi_emci(getApplicationContext()) + "balancing.ashx");
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String json_string = response.body().string();
                        Log.e("ControlsProviderService", "onResponse: " + json_string);
                        JSONObject jsonObject = new JSONObject(json_string);
                        JSONArray jsonArray = jsonObject.getJSONArray("servers");
                        if (jsonObject.has("turn")) {
                            SettingApp.setIsTurn(getApplicationContext(), "1");
                            SettingApp.setTurnIP(getApplicationContext(), jsonObject.getString("turn"));
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String prefix = String.valueOf(optionAuth.getUsername(getApplicationContext()).charAt(0));
                            String pr = jsonArray.getJSONObject(i).getString("prefix");
                            String dns = jsonArray.getJSONObject(i).getString("dns");
                            // Example: username "7123" with servers {prefix "7", dns "a"} and
                            // {prefix "8", dns "b"} stores "a". When several servers share a
                            // prefix, the last match wins, and with no match nothing is written.
                            if (prefix.equals(pr)) {
                                SettingApp.setDNS(getApplicationContext(), dns);
                            }
                            Log.e("server", pr + dns);
                        }
                        Log.e("server", "default dns is: " + SettingApp.getDNS(getApplicationContext()));

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
        Log.e("test", "on start activity");
    }

    /**
     * Replaces the content of fragmentMaster and names the back stack entry after the current
     * fragmentId, which onBackPressed later reads back as the tab id.
     */
    private void fragmentReplace(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fragmentMaster, fragment).addToBackStack(fragmentId).commit();
    }

    /*local registration*/
    private void reg() {

        String usernameData;
        String passwordData;

        usernameData = optionAuth.getUsername(getApplicationContext());
        passwordData = optionAuth.getPassword(getApplicationContext());

        try {
            // Starting that settings action can throw on devices without a handler for it; the
            // catch only prints the error, and registration goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        abtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();
        abtoPhone.getConfig();
        AbtoPhoneCfg.setLogLevel(7, true);
        abtoPhone.initialize(true);
        abtoPhone.initializeForeground(null);
        Log.e("username data", usernameData);
        Log.e("dns data", SettingApp.getDNS(getApplicationContext()));
        abtoPhone.getConfig().addAccount(SettingApp.getDNS(getContext()), "", usernameData, passwordData, usernameData, usernameData, 3600, false);

        try {
            Log.e("reg is ", "start reg");
            abtoPhone.register();
        } catch (RemoteException e) {
            e.printStackTrace();

        }


        abtoPhone.setRegistrationStateListener(new OnRegistrationListener() {

            @Override
            public void onRegistered(final long accId) {


                Log.e("reg is result", " is result onRegistered");
            }

            @Override
            public void onUnRegistered(final long accId) {
                Log.e("reg is result", " is resultonUnRegistered");
                // Inside this anonymous listener, this is the listener object, not the activity.
                org.welrivel.utils.Log.e(this.toString(), "log succ acc = " + accId);
            }

            @Override
            public void onRegistrationFailed(final long accId, final int statusCode, final String statusText) {
                Log.e("reg is result", " is result onRegistrationFailed");

                // The progress dialog may not exist yet, so it is dismissed only when it is set.
                if (dialog != null) {
                    dialog.dismiss();
                }


                //create a alert dialog with result
                AlertDialog.Builder builder = new AlertDialog.Builder(MasterActivity.this);
                builder.setTitle("Registration failed");
                builder.setMessage(statusCode + " - " + statusText);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });
    }

    /**
     * Callbacks for the listener set in onCreate; only unregistration and failure change state.
     */
    @Override
    public void onRegistered(final long accId) {
        Log.e("registration", "result is registered");
    }

    @Override
    public void onUnRegistered(final long accId) {
        // Clearing the listener stops further registration callbacks to this activity.
        abtoPhone.setRegistrationStateListener(null);
        Log.e("registration", "result is UnRegistered");
    }

    @Override
    public void onRegistrationFailed(final long accId, final int statusCode, final String statusText) {
        Log.e("registration", "result is RegistrationFailed");
        // A failure is handled like an unregistration with account id 0, so it also clears the
        // listener.
        onUnRegistered(0);
    }

    /**
     * Changes the locale and layout direction of this activity's resources; "ar" gives
     * right-to-left layout. Views already built keep their old text, which is why the language
     * callbacks restart the activity.
     */
    private void setLocale(String language) {
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(new Locale(language));
        }
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Each language callback stores the code and the change flag "1", applies the locale, then
     * opens a fresh MasterActivity. finishAffinity closes the current activities in this task so
     * that only the new screen remains, built with the new language.
     */
    @Override
    public void setLanguageARListner() {
        localSettingApp.setCurrentLanguage(getContext(), "ar");
        setLocale("ar");
        localSettingApp.setIsChangeLanguage(getContext(), "1");
        Intent intent = new Intent(getContext(), MasterActivity.class);

        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void setLanguageENListner() {
        localSettingApp.setCurrentLanguage(getContext(), "en");
        setLocale("en");
        localSettingApp.setIsChangeLanguage(getContext(), "1");
        Intent intent = new Intent(getContext(), MasterActivity.class);

        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void setLanguageFRListner() {
        localSettingApp.setCurrentLanguage(getContext(), "fr");
        setLocale("fr");
        localSettingApp.setIsChangeLanguage(getContext(), "1");
        Intent intent = new Intent(getContext(), MasterActivity.class);

        startActivity(intent);
        finishAffinity();
    }

    /**
     * Commits a single transaction that detaches a new contact-list instance and then attaches
     * one.
     */
    @Override
    public void onPositiveClickListner() {
        getSupportFragmentManager().beginTransaction().detach(contactFrgamentList.newInstance()).attach(contactFrgamentList.newInstance()).commit();
    }

    /**
     * Ends the whole process with status 1; the contact passed in is not read.
     */
    @Override
    public void onYesClickListnerPosition(Contact contact) {
        System.exit(1);
    }

    @Override
    public void onNoClickListnerPosition() {

    }

    /**
     * Unregisters the current SIP account, then clears the stored login flag, username, password
     * and display name and opens the welcome screen as the only activity. If unregister throws
     * RemoteException, the error is only logged, and the credentials and screen stay as they were.
     */
    @Override
    public void onLogoutListner() {

        long accountId = (int) abtoPhone.getCurrentAccountId();

        try {
            abtoPhone.unregister(accountId);

            optionAuth.setIsLogin(getContext(), "0");
            optionAuth.setUsername(getContext(), "");
            optionAuth.setPassword(getContext(), "");
            optionAuth.setDisplayName(getContext(), "");

            Intent intent = new Intent(getContext(), WelcomActivity.class);
            startActivity(intent);
            finishAffinity();
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e("logout error", String.valueOf(e.getLocalizedMessage()));
        }
    }

    /*for Contact*/
    class bodyThread extends Thread {

        @Override
        public void run() {
            Log.e("thread is: ", "start");
            Tools.getContactsFromDevice(getApplicationContext());
            Log.e("thread is: ", "end");
        }
    }
}
