/*
 * Runs the in-call screen for a SIP voice call made through the phone object held by the
 * application. It either places an outgoing call from the intent's extras or re-attaches to a call
 * whose id, name, number and connect time were saved in SettingCallApp. onCreate checks
 * permissions, registers this activity as the phone's listener and reads the intent. onResume
 * restores saved call details and restarts the duration ticker. Phone callbacks update the status
 * text and notification and close the screen through destroyLocalCallInfo, which clears the saved
 * call, while a HistoryModel filled when a call is placed is written to Realm in onDestroy.
 */
package com.bellarix.ukvoip.call;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.ConferenceModel;
import com.bellarix.Models.Contact;
import com.bellarix.Models.HistoryModel;
import com.bellarix.Utilites.Enums.localNotificationItems;
import com.bellarix.adapters.ConferenceRecyclerAdapter;
import com.bellarix.helper.Call;
import com.bellarix.helper.CallDirection;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingCallApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Tools;
import com.bellarix.notification.localNotificationService;
import com.bellarix.ukvoip.AudioCallActivity;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.ActivityVoiceCallBinding;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoCallEventsReceiver;
import org.welrivel.sdk.AbtoPhone;
import org.welrivel.sdk.OnCallConnectedListener;
import org.welrivel.sdk.OnCallDisconnectedListener;
import org.welrivel.sdk.OnCallErrorListener;
import org.welrivel.sdk.OnCallHeldListener;
import org.welrivel.sdk.OnInitializeListener;
import org.welrivel.sdk.OnRemoteAlertingListener;
import org.welrivel.sdk.OnToneReceivedListener;

/**
 * Serves as the listener for the phone's call events and for the dial, conference, alert and
 * conference-row callbacks. The conference adapter receives its four click handlers as method
 * references from setupAdapter.
 */
public class VoiceCallActivity extends localNotificationService implements OnCallConnectedListener, OnRemoteAlertingListener,
        OnCallDisconnectedListener, OnCallHeldListener, dialConference.OnAddUserClickLister,
        OnToneReceivedListener, OnCallErrorListener, OnInitializeListener
        , dialFragment.OnCallClickLister, simpleAlertWithOk.OnPositiveClickListner,
        simpleAlertWithOk.OnCloseClickListner, ConferenceRecyclerAdapter.onDropClick, ConferenceRecyclerAdapter.onSwapClick, ConferenceRecyclerAdapter.onMergeClick,
        ConferenceRecyclerAdapter.onSplitClick {
    /**
     * View binding inflated in onCreate. The button handlers and phone callbacks change the screen
     * through it, so it must be set before any listener can fire.
     */
    ActivityVoiceCallBinding binding;
    /**
     * Call-log record for the current screen. Its id stays at the default unless
     * answerCallByIntent fills it for a "create" call with an id of 1 or more, and onDestroy saves
     * it only when the id is not 0.
     */
    HistoryModel history;
    /**
     * Default Realm opened in onCreate. answerCallByIntent reads the highest history id from it,
     * and onDestroy writes the record into it.
     */
    Realm realm;
    /**
     * Conference legs added by onAddUserClickLister. After each addition the whole list is bound
     * to a new adapter.
     */
    ArrayList<ConferenceModel> list = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Phone object taken from the application in onCreate, after AskPermissions has run. Call,
     * audio, tone and hold actions go through it.
     */
    private AbtoPhone mAbtoPhone;
    private PowerManager.WakeLock mScreenWakeLock;
    private PowerManager.WakeLock mProximityWakeLock;
    /**
     * True while the conference list is hidden. The arrow click reads it and then flips it.
     */
    private boolean conferenceListHide = false;
    /**
     * Holds the "call_id" extra, or -1 when the extra is absent. The phone calls in this class use
     * mActiveCallId instead.
     */
    private int activeCallId = -1;
    /**
     * Last value passed to setBluetouth. AskPermissionsBluetooth and permissionBluetooth pass its
     * inverse, so each granted tap toggles Bluetooth routing.
     */
    private boolean isBluetouth = false;
    /**
     * Speakerphone state, set only by setMicMute. The imageCallMic click toggles it.
     */
    private boolean isPhoneSpeaker = false;
    /**
     * Microphone mute state, set only by setPhoneSpeaker. The imageCallMute click toggles it.
     */
    private boolean isMicMute = false;
    /**
     * Local hold flag that drives the hold icon. onCallHeld does not update it, so it changes only
     * on button taps.
     */
    private boolean isCallHold = false;
    /**
     * Phone call id used for tones, hold, hang-up and transfer. startMakeCall sets it from
     * startCall, and onResume restores it from SettingCallApp.
     */
    private int mActiveCallId;
    /**
     * Taken from AudioCallActivity, so log lines from this screen carry that class's name as their
     * tag.
     */
    private final String TAG = AudioCallActivity.class.getName();
    /**
     * Callee number, read from the extras for a new call or from SettingCallApp on resume. It is
     * kept unchanged for dialing even when the display name strips a prefix.
     */
    private String number = "";
    /**
     * Display name. When it is empty, answerCallByIntent replaces it with the number.
     */
    private String name = "";
    /**
     * Status text last chosen by onRemoteAlerting. The hang-up timer compares it with the
     * session-progress string to decide when to stop.
     */
    String statusText = "";
    /**
     * Set by hungUp. While it is true, each alerting event calls hungUp again.
     */
    private boolean isClosed = false;
    /**
     * Equal to "create" when this screen must place a new call. Any other value means re-attaching
     * to a saved call. answerCallByIntent can set it to null when the extras lack the key, so
     * every comparison checks for null first.
     */
    private String status_call = "resume";
    /**
     * True once USE_SIP is known to be granted. answerCallByIntent places the call only when this
     * is true; otherwise permissionUseSIP places it after the grant.
     */
    private boolean isUseSIP = false;
    /** True while the SIP permission request that AskPermissions made has no answer. */
    private boolean isUseSIPAsked = false;

    /**
     * Runtime request code for the microphone and SIP permissions. onRequestPermissionsResult
     * dispatches on it.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final String PERMISSION_MICROPHONE = Manifest.permission.RECORD_AUDIO;
    /**
     * Codes 101 and 102 come back through onActivityResult after the app settings page closes.
     */
    private static final int SETTING_MICROPHONE_REQUEST_CODE = 101;
    private static final String PERMISSION_USE_SIP = Manifest.permission.USE_SIP;
    private static final int SETTING_USE_SIP_REQUEST_CODE = 102;
    private static final String PERMISSION_BLUETOOTH = Manifest.permission.BLUETOOTH;
    /**
     * Used both for the Bluetooth runtime request and for the return from the settings page. The
     * two arrive in different callbacks, so they do not collide.
     */
    private static final int SETTING_BLUETOOTH_REQUEST_CODE = 104;

    /**
     * Checked in this order by AskPermissions, which requests only the entries that are not yet
     * granted.
     */
    private String[] permissions = {PERMISSION_MICROPHONE   //0
            , PERMISSION_USE_SIP};    //1

    /**
     * Single-entry list checked each time the Bluetooth button is tapped.
     */
    private String[] permissionBLuthooth = {PERMISSION_BLUETOOTH
    };

    /**
     * Requests all ungranted entries of permissions in one system dialog, and the answer arrives
     * in onRequestPermissionsResult with code 100. Example: microphone granted and SIP not granted
     * leads to a request for USE_SIP only, with isUseSIPAsked set to true. When both are granted
     * no request is made, and isUseSIP is set inside the loop.
     */
    private void AskPermissions() {
        List<String> unGrantedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Uses the context from AbtoPhone.getContext(), not the mAbtoPhone field, so this
            // check works before onCreate assigns that field.
            if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                Log.e("permission" + permissions[i], "granted");
                if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                    //isMicrophone permission
                    Log.e("permission" + permissions[i], "inside granted");
                } else if (permissions[i].equals(Manifest.permission.USE_SIP)) {
                    //isUseSIP permission
                    Log.e("permission" + permissions[i], "inside granted");
                    isUseSIP = true;
                }
            } else {
                unGrantedPermissions.add(permissions[i]);
            }
        }
        if (unGrantedPermissions.size() != 0) {
            Log.e("permission" + unGrantedPermissions.toString(), "requestPermission");
            ActivityCompat.requestPermissions(this, unGrantedPermissions.toArray(new String[unGrantedPermissions.size()]), PERMISSION_REQUEST_CODE);
            // Set after the request is sent so that answerCallByIntent, later in onCreate, skips
            // its own settings dialog and leaves placing the call to permissionUseSIP.
            isUseSIPAsked = unGrantedPermissions.contains(Manifest.permission.USE_SIP);
        }
    }

    /**
     * When BLUETOOTH is granted, flips Bluetooth routing at once. Otherwise it requests the
     * permission with code 104, and permissionBluetooth flips routing after a grant.
     */
    private void AskPermissionsBluetooth() {
        List<String> unGrantedPermissions = new ArrayList<>();
        for (int i = 0; i < permissionBLuthooth.length; i++) {
            if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), permissionBLuthooth[i]) == PackageManager.PERMISSION_GRANTED) {
                Log.e("permission" + permissionBLuthooth[i], "granted");
                if (permissionBLuthooth[i].equals(Manifest.permission.BLUETOOTH)) {
                    //isBluetooth permission
                    Log.e("permission" + permissionBLuthooth[i], "inside granted");
                    setBluetouth(!isBluetouth);
                }
            } else {
                unGrantedPermissions.add(permissionBLuthooth[i]);
            }
        }
        if (unGrantedPermissions.size() != 0) {
            Log.e("permission" + unGrantedPermissions.toString(), "requestPermission");
            ActivityCompat.requestPermissions(this, unGrantedPermissions.toArray(new String[unGrantedPermissions.size()]), SETTING_BLUETOOTH_REQUEST_CODE);
        }
    }

    /**
     * Builds a map from permission name to result. Each expected permission starts at 0, which
     * equals PERMISSION_GRANTED, so a permission left out of this request reads as granted and
     * lookups never return null. Example: only USE_SIP asked and denied gives {RECORD_AUDIO: 0,
     * USE_SIP: -1}. permissionMicrophone then only logs, and permissionUseSIP handles the denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Map<String, Integer> perms = new HashMap<>();
            // Initial
            perms.put(PERMISSION_MICROPHONE, 0);
            perms.put(Manifest.permission.USE_SIP, 0);
            // Fill with results
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            // The microphone result is handled before the SIP result. Each can open its own
            // dialog.
            permissionMicrophone(perms);
            permissionUseSIP(perms);
        } else if (requestCode == SETTING_BLUETOOTH_REQUEST_CODE) {
            Map<String, Integer> perms = new HashMap<>();
            // Initial
            perms.put(Manifest.permission.BLUETOOTH, 0);
            // Fill with results
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            permissionBluetooth(perms);
        }


    }

    /**
     * Flips Bluetooth routing on a grant. After a denial, a false rationale result means the
     * system will not show the request dialog again, so the only way to a grant is the app
     * settings page opened with code 104.
     */
    private void permissionBluetooth(Map<String, Integer> perms) {
        if (perms.get(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionBluetooth", "granted1");
            setBluetouth(!isBluetouth);

        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.BLUETOOTH)) {
                Log.e("permissionBluetooth", "shouldShowRequestPermissionRationale1");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.permissionBluetoothMessageGoSettings)
                        .setTitle(R.string.permissionReadContactTitle)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Open the specific App Info Page in the settings:
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", AbtoPhone.getContext().getPackageName(), null));
                                // The settings page result returns to onActivityResult with
                                // SETTING_BLUETOOTH_REQUEST_CODE.
                                startActivityForResult(intent, SETTING_BLUETOOTH_REQUEST_CODE);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();

            } else {
                AskPermissions();
            }
        }
    }

    /**
     * Only logs on a grant. After a denial with no rationale, it offers the app settings page with
     * code 101. With a rationale it calls AskPermissions, which requests every still-ungranted
     * permission again.
     */
    private void permissionMicrophone(Map<String, Integer> perms) {
        if (perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionReadContact", "granted1");
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {
                Log.e("permissionReadContact", "shouldShowRequestPermissionRationale1");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.permissionReadContactMessageGoSettings)
                        .setTitle(R.string.permissionReadContactTitle)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Open the specific App Info Page in the settings:
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", AbtoPhone.getContext().getPackageName(), null));
                                startActivityForResult(intent, SETTING_MICROPHONE_REQUEST_CODE);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();

            } else {
                AskPermissions();
            }
        }
    }

    /**
     * When the request included USE_SIP, it may place the call that answerCallByIntent held back.
     * After a permanent denial, the settings button opens app settings and finishes this screen,
     * while cancel only closes the dialog.
     */
    private void permissionUseSIP(Map<String, Integer> perms) {
        if (perms.get(Manifest.permission.USE_SIP) == PackageManager.PERMISSION_GRANTED) {
            Log.e("permissionUseSIP", "granted2");
            // Gates startMakeCall. A call that waited for this answer is placed now.
            isUseSIP = true;
            // Requires a "create" screen, so a resumed call screen never starts a second call
            // here.
            if (isUseSIPAsked && status_call != null && status_call.equals("create")) {
                startMakeCall(number);
            }
            // Cleared after the grant is handled, so a later code-100 result does not place the
            // same call again.
            isUseSIPAsked = false;
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.USE_SIP)) {
                Log.e("permissionUseSIP", "shouldShowRequestPermissionRationale2");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.permissionUSESIPMessageGoSettings)
                        .setTitle(R.string.permissionReadContactTitle)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Open the specific App Info Page in the settings:
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", AbtoPhone.getContext().getPackageName(), null));
                                startActivityForResult(intent, SETTING_USE_SIP_REQUEST_CODE);
                                dialog.dismiss();
                                // The call screen closes while the settings page is in front. A
                                // grant made there does not place the call from this instance.
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();

            } else {
                AskPermissions();
            }
        }
    }


    /**
     * Rechecks permissions when the app settings page closes. A USE_SIP grant found here sets
     * isUseSIP but does not place a call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SETTING_MICROPHONE_REQUEST_CODE: //Setting
                if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionContact", "granted after setting");
                }
            case SETTING_USE_SIP_REQUEST_CODE: //Setting
                if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), Manifest.permission.USE_SIP) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionUseSIP", "granted after setting");
                    isUseSIP = true;
                }
            case SETTING_BLUETOOTH_REQUEST_CODE: //Setting
                if (ActivityCompat.checkSelfPermission(AbtoPhone.getContext(), Manifest.permission.USE_SIP) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permissionUseBLUETOOTH", "granted after setting");
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keeps the display on and shows the call over the lock screen. These flags are added
        // before the content view is set.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Not Landscape

        // Must come before setContentView; the framework rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        binding = ActivityVoiceCallBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Opened before answerCallByIntent, which queries the highest history id.
        realm = Realm.getDefaultInstance();
        // Starts empty. Only answerCallByIntent fills it, and onDestroy saves it only after that.
        history = new HistoryModel();
        // Runs before answerCallByIntent so that isUseSIP is already true when permission was
        // granted earlier. If a request dialog is pending, the call waits for its answer.
        AskPermissions();
        manageNofication(localNotificationItems.LocalCall, getString(R.string.localNotificationStart));

        // The application object must be an AbtoApplication; otherwise this cast throws
        // ClassCastException and the screen fails to open.
        mAbtoPhone = ((AbtoApplication) (getApplication())).getAbtoPhone();
        recyclerView = binding.rvList;
        boolean incoming;
        // Registered before answerCallByIntent can start a call, so the first alerting and
        // connected events reach this activity.
        mAbtoPhone.setCallConnectedListener(this);
        mAbtoPhone.setCallDisconnectedListener(this);
        mAbtoPhone.setOnCallHeldListener(this);
        mAbtoPhone.setRemoteAlertingListener(this);
        mAbtoPhone.setToneReceivedListener(this);

        incoming = getIntent().getBooleanExtra("isIncoming", false);
        // When the SDK service started the screen, the phone is initialized and answerCallByIntent
        // is skipped. No outgoing call or history record is made then, though onResume still
        // re-attaches when status_call is not "create".
        boolean startedBySdkService = getIntent().getBooleanExtra("STARTED_BY_SDK_SERVICE", false);

        if (startedBySdkService) {
            mAbtoPhone.initialize(true);
            mAbtoPhone.setInitializeListener(this);
        } else {
            answerCallByIntent();

        }


        // Defaults to -1 when the extra is missing. For an incoming call it selects which
        // incoming-call notification to cancel.
        int callId = getIntent().getIntExtra("call_id", -1);

        activeCallId = callId;
        if (incoming) {
            AbtoCallEventsReceiver.cancelIncCallNotification(this, callId);
        }

        Log.d("THIS_FILE", "callId - " + callId);

        /*add user for confrence*/
        binding.linTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialFragment.newInstance().show(getSupportFragmentManager(), null);
            }
        });
        // Opens the conference dialer. This activity implements
        // dialConference.OnAddUserClickLister, whose onAddUserClickLister adds a leg.
        binding.imageMulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialConference.newInstance().show(getSupportFragmentManager(), null);
            }
        });


        // Handles every disconnect the same way in the end. Both reasons shown set the no-balance
        // text, and after 2000 ms the saved call is cleared and the screen closes. The delay keeps
        // that text visible before the activity goes away.
        mAbtoPhone.setCallDisconnectedListener(new OnCallDisconnectedListener() {
            @Override
            public void onCallDisconnected(int callId, String message, int statusCode, String reason) {
                Log.e("finish no", "1");
                Log.e("finish message", message);
                Log.e("finish message1", reason);
                if (reason.equals("Forbidden")) {
                    binding.callStatusTextView.setText(getString(R.string.call_no_balance));
                } else if (reason.equals("Address Incomplete")) {
                    binding.callStatusTextView.setText(getString(R.string.call_no_balance));
                }
                // The ongoing-call notification is removed at once, before the delayed finish,
                // which also clears the saved call.
                removeNotification();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // destroyLocalCallInfo already calls finish(), so finishActivity only
                        // repeats it.
                        destroyLocalCallInfo();
                        finishActivity(getString(R.string.call_no_balance));
                    }
                }, 2000);

            }
        });

        // An alpha of exactly 1 means the keypad is shown. Any other value counts as hidden, so
        // the first tap shows or hides it depending on the layout's starting alpha.
        binding.imageDialpad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.imageDialpad.getAlpha() != 1) {
                    binding.imageDialpad.setAlpha(1.0f);
                    binding.linKeyboardTdmf.setVisibility(View.VISIBLE);
                } else {
                    binding.imageDialpad.setAlpha(0.1f);
                    binding.linKeyboardTdmf.setVisibility(View.GONE);
                }
            }
        });
        binding.imageCallClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hungUp();
            }
        });
        // Checks the permission on each tap. The toggle happens here when the permission is
        // granted, or in permissionBluetooth after the user grants it.
        binding.imageBluetouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("blutouth", "1");
                AskPermissionsBluetooth();
            }
        });

        // Toggles microphone mute. setPhoneSpeaker sets isMicMute and calls setMicrophoneMute.
        binding.imageCallMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPhoneSpeaker(!isMicMute);
            }
        });
        // Toggles the speakerphone. setMicMute sets isPhoneSpeaker and calls setSpeakerphoneOn.
        binding.imageCallMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMicMute(!isPhoneSpeaker);
            }
        });

        // The same holdRetriveCall call is made for both directions. Only the local flag decides
        // which icon is shown.
        binding.imageCallHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCallHold(!isCallHold);

            }
        });
        // Each keypad button appends its character to the digit line, sends a tone code for
        // mActiveCallId, plays a local tone sound and resets its background to white after 100 ms.
        // Digits 0 to 9 send codes 7 to 16 in order, "*" sends 17 and "#" sends 18.
        binding.btnAstrikLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("#", 18);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_pound).start();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btnAstrikLinlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);

            }
        });

        binding.btnStarLinlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPhoneChar("*", 17);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_star).start();

                binding.btnStarLinlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btnStarLinlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });
        binding.btn0Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("0", 7);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_0).start();
                binding.btn0Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn0Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });
        binding.btn1Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.btn1Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_1).start();

                setPhoneChar("1", 8);
                binding.btn1Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn1Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });


        binding.btn2linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("2", 9);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_2).start();

                binding.btn2linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn2linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });

        binding.btn3Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("3", 10);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_3).start();
                binding.btn3Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn3Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });

        binding.btn4Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("4", 11);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_4).start();
                binding.btn4Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn4Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });

        binding.btn5Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("5", 12);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_5).start();
                binding.btn5Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn5Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });

        binding.btn6Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("6", 13);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_6).start();
                binding.btn6Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn6Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });

        binding.btn7Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("7", 14);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_7).start();
                binding.btn7Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn7Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });

        binding.btn8Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("8", 15);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_8).start();
                binding.btn8Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn8Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });

        binding.btn9Linlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneChar("9", 16);
                MediaPlayer.create(getApplicationContext(), R.raw.abto_dtmf_9).start();
                binding.btn9Linlay.setBackgroundColor(getResources().getColor(R.color.greenLight));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btn9Linlay.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }, 100);
            }
        });

        // Shows or hides the conference list, and swaps the arrow image to match.
        binding.linConferenceArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conferenceListHide == true) {
                    binding.rvList.setVisibility(View.VISIBLE);
                    binding.imgConferenceArrow.setImageResource(R.drawable.conference_arrow_up);
                } else {
                    binding.rvList.setVisibility(View.GONE);
                    binding.imgConferenceArrow.setImageResource(R.drawable.conference_arrow_down);
                }
                conferenceListHide = !conferenceListHide;
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on each call and binds the full list again. Row
     * clicks reach the four handlers of this activity through the method references.
     */
    private void setupAdapter(ArrayList<ConferenceModel> ListData) {
        ConferenceRecyclerAdapter adapter = new ConferenceRecyclerAdapter(ListData, this::onMergeClick, this::onSplitClick, this::onSwapClick, this::onDropClick);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }


    private void answerCall() {

    }

    /**
     * Acts only when status_call is "create". It stores the number and name, prepares a history
     * record and places the call or waits for permission. A missing bundle just logs. Any other
     * status leaves re-attaching to onResume.
     */
    private void answerCallByIntent() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            Log.e("bundle", "found bundle");
            status_call = extras.getString("status_call");
            Log.e("resume call status", String.valueOf(status_call));
            if (status_call != null && status_call.equals("create")) {
                number = extras.getString("number");
                name = extras.getString("name");
                if (name != null && name.equals("")) {
                    name = number;
                }
                Log.e("bundle", "name " + name);
                Log.e("bundle", "number " + number);
                //manage history call
                Calendar voiceCallStartCalendar = Calendar.getInstance();
                // Uses a 12-hour clock with an am/pm marker and the default locale. The record
                // keeps this text as its human-readable date.
                String voiceCallStartTime = new SimpleDateFormat("yyyy-MM-dd hh:mm aaa").format(voiceCallStartCalendar.getTime());
                // The next id is the highest stored id plus one. Example: a highest id of 41 gives
                // 42, and an empty table returns null, which gives 1.
                Number currentIdNumber = realm.where(HistoryModel.class).max("id");
                int nextId = 1;
                if (currentIdNumber != null) {
                    nextId = currentIdNumber.intValue() + 1;
                }
                history.setId(nextId);
                history.setName(name);
                history.setPhoneNumber(number);
                // Starts as Missed with success false. onCallConnected changes the type to
                // Outgoing once the call connects.
                history.setCallType(CallDirection.Missed.toString());
                history.setHumandDate(voiceCallStartTime);
                history.setCallSuccess(false);
                history.setUserId("sdf");

                Log.e("number call is ", name.replace("4444#", ""));
                // The "4444#" prefix is removed for display only; number keeps it for dialing.
                binding.textviewUsername.setText(name.replace("4444#", ""));
                // There are three cases. If USE_SIP is granted, the call starts now. If a request
                // from AskPermissions is pending, permissionUseSIP places the call later.
                // Otherwise a settings dialog appears, and its cancel button closes the screen.
                if (isUseSIP) {
                    startMakeCall(number);
                } else if (!isUseSIPAsked) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.permissionUSESIPMessageGoSettings)
                            .setTitle(R.string.permissionReadContactTitle)
                            .setCancelable(false)
                            .setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //Open the specific App Info Page in the settings:
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", AbtoPhone.getContext().getPackageName(), null));
                                    // The result comes back to onActivityResult with
                                    // SETTING_USE_SIP_REQUEST_CODE.
                                    startActivityForResult(intent, SETTING_USE_SIP_REQUEST_CODE);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    builder.show();
                }
                // Saved whatever happens with the permission, so the last dialed number is stored
                // even if no call is placed.
                localSettingApp.setLastNumber(getApplicationContext(), number);

            }


        } else {
            Log.e("bundle", "not found bundle");
        }
    }

    /**
     * The digit is shown even when sending the tone fails. The tone goes to mActiveCallId, which
     * stays 0 until a call id is assigned.
     */
    private void setPhoneChar(String number, int tmdfKey) {
        binding.txtTmdfNumbers.setText(binding.txtTmdfNumbers.getText().toString() + number);
        try {
            mAbtoPhone.sendTone(mActiveCallId, tmdfKey);
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e("error tmdf", String.valueOf(e.getLocalizedMessage()));
        }
    }

    /**
     * Reads the intent extras on every resume. A serialized Contact under "serializable_key"
     * supplies the shown name. In both branches, status_call falls back to "resume" when the key
     * is absent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.getSerializable("serializable_key") != null) {
            Log.e("resume contact", "true");
            //The key argument here must match that used in the other activity
            Contact contact = (Contact) extras.getSerializable("serializable_key");
            if (contact != null) {
                String phone_key = contact.getMobile();
                binding.textviewUsername.setText(contact.getName());


                //resumeContact
                if (extras.containsKey("status_call")) {
                    status_call = extras.getString("status_call");
                } else {
                    status_call = "resume";
                }
            }
        } else if (extras != null) {
            Log.e("resume string", "true");
            String phone_key = extras.getString("phone_key");
            binding.textviewUsername.setText(name);

            if (extras.containsKey("status_call")) {
                status_call = extras.getString("status_call");
            } else {
                status_call = "resume";
            }

        }

        Log.e("resume call", "5");
        Log.e("resume call status", status_call);

        // Re-attaches to the call saved in SettingCallApp: call id, name, number and start time.
        // mPointTime is set to the original connect time and mTotalTime to 0, so the first tick
        // counts the whole call, e.g. connected 95000 ms ago shows "1:35".
        if (status_call != null && !status_call.equals("create")) {
            if (name != null && name.equals("")) {
                name = number;
            }
            Log.e("resume call", "6");
            mActiveCallId = SettingCallApp.getCallId();
            name = SettingCallApp.getName();
            number = SettingCallApp.getNumber();
            mPointTime = SettingCallApp.getTime();
            // Counted afresh from the saved connect time, so a second resume adds nothing twice.
            mTotalTime = 0L;


            // Removed before posting so only one ticking runnable exists; two would add elapsed
            // time twice per second. A call that has not connected yet (no saved time) is counted
            // from onCallConnected.
            mHandler.removeCallbacks(mUpdateTimeTask);
            if (mPointTime != 0L) {
                mHandler.postDelayed(mUpdateTimeTask, 100);
            }

            // Shows the in-call controls and the connected text at once, as onCallConnected does
            // for a new call.
            binding.lnCallControlles.setVisibility(View.VISIBLE);
            binding.linTransfer.setVisibility(View.VISIBLE);

            binding.textviewUsername.setText(name);
            binding.callStatusTextView.setText(getString(R.string.CallConnected));
        }
    }

    /**
     * Empty, so the back button does nothing. The screen closes only through hang-up, disconnect,
     * error or the alert dialog callbacks.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Stores the id returned by startCall both in mActiveCallId and in SettingCallApp, with the
     * name and number, so a later onResume can re-attach. The connect time is saved later by
     * onCallConnected. If startCall throws, nothing is saved and the exception is only printed.
     */
    private void startMakeCall(String callee) {
        try {
            Log.e("call: ", "start call");
            SettingCallApp.setCallId(mActiveCallId = mAbtoPhone.startCall(callee, mAbtoPhone.getCurrentAccountId()));
            SettingCallApp.setCallNow(true);
            SettingCallApp.setName(name);
            SettingCallApp.setNumber(callee);
            String currentDateandTime = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            Call session = new Call(callee, currentDateandTime, CallDirection.Outgoing, optionAuth.getUsername(getApplicationContext()));

            // The microphone starts unmuted for each new call.
            mAbtoPhone.setMicrophoneMute(false);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }


    }

    //call duration
    private long mPointTime = 0L, mTotalTime = 0L;
    /**
     * Created with the constructing thread's looper, which for an activity is the main thread, so
     * the ticker updates views there.
     */
    private Handler mHandler = new Handler();
    /**
     * Adds the time elapsed since mPointTime, so a tick that runs late loses no time. Example:
     * mTotalTime 65400 gives sec 65, then min 1 and sec 5, shown as "1:05". The task reposts
     * itself every 1000 ms until removeCallbacks stops it.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            mTotalTime += System.currentTimeMillis() - mPointTime;
            mPointTime = System.currentTimeMillis();

            int sec = (int) (mTotalTime / 1000);
            int min = sec / 60;
            sec = sec % 60;

            if (sec < 10) {
                binding.txtCallCounter.setText(min + ":0" + sec);
            } else {
                binding.txtCallCounter.setText(min + ":" + sec);
            }

            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Hang-up retry timer. It is replaced by each hungUp, cancels itself after session progress,
     * and is cancelled in onDestroy.
     */
    Timer myTimer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The history record is written once, when the activity is destroyed, inside its own
        // transaction. Only a call placed here fills it; a resumed call's screen has none.
        if (history.getId() != 0) {
            realm.beginTransaction();
            realm.copyToRealm(history);
            realm.commitTransaction();
        }

        // Stops the ticker so it no longer reposts or touches views after the activity is
        // destroyed.
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (myTimer != null) {
            myTimer.cancel();
        }
    }

    private void enableProximity() {
        if (!mProximityWakeLock.isHeld()) {
            mProximityWakeLock.acquire();
        }
    }

    private void disableProximity() {
        if (mProximityWakeLock.isHeld()) mProximityWakeLock.release();
    }

    /**
     * Marks the screen as closing and disables the close button. destroyLocalCallInfo clears the
     * saved call and finishes before the phone's hang-up is sent, while mActiveCallId still holds
     * the id the timer uses.
     */
    public void hungUp() {

        Log.e("finish no", "2 " + mActiveCallId);
        binding.callStatusTextView.setText(R.string.disconnected_waiting);
        binding.imageCallClose.setAlpha(0.2f);
        binding.imageCallClose.setClickable(false);
        isClosed = true;
        destroyLocalCallInfo();
        // Retries hangUp every 1000 ms, starting immediately, on the Timer's own background
        // thread. It cancels itself only once the last alerting status was session progress.
        // Otherwise the next hungUp or onDestroy cancels it.
        if (myTimer != null) {
            myTimer.cancel();
        }
        myTimer = new Timer();
        // Tell the timer what to do
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    Log.e("try", "to close the connection");
                    mAbtoPhone.hangUp(mActiveCallId);
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    // The comparison runs on the Timer thread. statusText changes only in
                    // onRemoteAlerting, so the timer stops once the last alerting code was 183.
                    if (statusText.equals(getString(R.string.s_session_progress))) {
                        mAbtoPhone.hangUp(mActiveCallId);
                        myTimer.cancel();
                        finish();
                    }
                } catch (RemoteException e) {

                    Log.e("finish no", "3");

                }
            }
        }, 0, 1000);
    }


    /**
     * Closes the screen with finish(). onDestroy then saves the history and stops both timers.
     */
    private void finishActivity(String message) {
        finish();
    }


    /**
     * Resets the saved call to id 0, time 0 and empty name and number, then finishes. Because the
     * saved time is 0, a later onResume that re-attaches does not start the ticker. Hang-up, both
     * disconnect paths and onCallError all call it.
     */
    private void destroyLocalCallInfo() {
        SettingCallApp.setCallId(0);
        SettingCallApp.setCallNow(false);
        SettingCallApp.setTime(0L);
        SettingCallApp.setName("");
        SettingCallApp.setNumber("");
        removeNotification();
        finish();
    }


    /**
     * On connect, shows the controls, marks the history as Outgoing and starts the duration
     * ticker. It also saves the connect time so a resumed screen can count from it. It then turns
     * Bluetooth off, unmutes the microphone through setPhoneSpeaker and turns the speakerphone off
     * through setMicMute.
     */
    @Override
    public void onCallConnected(int callId, String remoteContact) {
        Tools.print("onCallConnected");
        binding.lnCallControlles.setVisibility(View.VISIBLE);
        binding.linTransfer.setVisibility(View.VISIBLE);

        history.setCallType(CallDirection.Outgoing.toString());

        // mTotalTime is 0 only before the first tick, so a repeated connected event after ticking
        // has begun does not restart the counter.
        if (mTotalTime == 0) {
            mPointTime = System.currentTimeMillis();
            SettingCallApp.setTime(mPointTime);
            mHandler.removeCallbacks(mUpdateTimeTask);
            mHandler.postDelayed(mUpdateTimeTask, 100);
        }

        setBluetouth(false);
        setPhoneSpeaker(false);
        setMicMute(false);

        try {
            // Sets the microphone level to 5.0. A failure is only printed, and the status and
            // notification are still updated.
            mAbtoPhone.setMicrophoneLevel(5.0f);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        manageNofication(localNotificationItems.LocalCall, getString(R.string.CallConnected));
        binding.callStatusTextView.setText(getString(R.string.CallConnected));
    }

    /**
     * Called when call is disconnected
     */
    @Override
    public void onCallDisconnected(int callId, String remoteContact, int statusCode, String reason) {
        Tools.print("onCallDisconnected");

        String message = "";

        if (statusCode == 402) {
            message = getString(R.string.s_balance_not_enough);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else if (statusCode == 486) {
            message = getString(R.string.s_number_bussy);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        destroyLocalCallInfo();
        Log.e("finish no", "4");

        if (callId == mActiveCallId) { //check callID
            Log.e("finish no", "5");
            finishActivity(message);
            mTotalTime = 0;

        }
    }

    /**
     * Called when occurred error of call
     */
    @Override
    public void onCallError(String message, int statusCode, String reason) {
        Log.e(TAG, "onCallError &Parameters: " + message);
        destroyLocalCallInfo();
    }

    /**
     * Called when initialize state is changed
     */
    @Override
    public void onInitializeState(InitializeState initializeState, String s) {
        Log.d(TAG, "onInitializeState. initializeState: " + initializeState.name());
    }

    /**
     * Stores the flag before calling setBluetoothOn, so if that call throws the flag has already
     * changed while the icon has not. Any exception is caught and logged.
     */
    private void setBluetouth(boolean isBluetouth) {
        Log.e("blutouth", "2");
        try {
            Log.e("blutouth", "3");
            this.isBluetouth = isBluetouth;
            mAbtoPhone.setBluetoothOn(isBluetouth);
            if (this.isBluetouth) {
                Log.e("blutouth", "4");
                binding.imageBluetouth.setImageResource(R.drawable.bluetouth_active);
                binding.imageBluetouth.setColorFilter(ContextCompat.getColor(AbtoPhone.getContext(), R.color.blue));

            } else {
                Log.e("blutouth", "5");
                binding.imageBluetouth.setImageResource(R.drawable.bluetouth_default);
                binding.imageBluetouth.setColorFilter(ContextCompat.getColor(AbtoPhone.getContext(), R.color.black));
            }

        } catch (Exception e) {
            Log.e("blutouth", "6");
            Log.e("bloutoth", String.valueOf(e.getLocalizedMessage()));
            e.printStackTrace();
        }

    }

    /**
     * Mutes or unmutes the microphone and keeps isMicMute and the imageCallMute icon in step. Blue
     * with the active image means muted.
     */
    private void setPhoneSpeaker(boolean isPhoneSpeaker) {
        try {
            this.isMicMute = isPhoneSpeaker;
            mAbtoPhone.setMicrophoneMute(isPhoneSpeaker);
            if (this.isMicMute) {
                binding.imageCallMute.setImageResource(R.drawable.call_voice_mute_active);
                binding.imageCallMute.setColorFilter(ContextCompat.getColor(AbtoPhone.getContext(), R.color.blue));
            } else {
                binding.imageCallMute.setImageResource(R.drawable.screencallmutedefault);
                binding.imageCallMute.setColorFilter(ContextCompat.getColor(AbtoPhone.getContext(), R.color.black));

            }
        } catch (RemoteException e) {
            e.printStackTrace();

        }

    }

    /**
     * Turns the speakerphone on or off and keeps isPhoneSpeaker and the imageCallMic icon in step.
     * The flag is set before setSpeakerphoneOn, so it changes even if that call throws.
     */
    private void setMicMute(boolean isMicMute) {

        try {
            this.isPhoneSpeaker = isMicMute;
            mAbtoPhone.setSpeakerphoneOn(isMicMute);
            if (this.isPhoneSpeaker) {
                binding.imageCallMic.setImageResource(R.drawable.call_mic_acitve);
                binding.imageCallMic.setColorFilter(ContextCompat.getColor(AbtoPhone.getContext(), R.color.blue));
            } else {
                binding.imageCallMic.setImageResource(R.drawable.screencallmicdefault);
                binding.imageCallMic.setColorFilter(ContextCompat.getColor(AbtoPhone.getContext(), R.color.black));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * isCallHold is set before holdRetriveCall, so it flips even when the call throws. The icon
     * then keeps its previous image.
     */
    private void setCallHold(boolean isCallHold) {
        this.isCallHold = isCallHold;
        try {
            mAbtoPhone.holdRetriveCall(mActiveCallId);
            if (this.isCallHold) {
                binding.imageCallHold.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                binding.imageCallHold.setColorFilter(ContextCompat.getColor(AbtoPhone.getContext(), R.color.blue));
            } else {
                binding.imageCallHold.setImageResource(R.drawable.screencallpausedefault);
                binding.imageCallHold.setColorFilter(ContextCompat.getColor(AbtoPhone.getContext(), R.color.black));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Incoming tones are ignored.
     */
    @Override
    public void onToneReceived(int callId, char tone) {

    }

    /**
     * Maps provisional SIP codes to status text. Other codes keep the previous text, which starts
     * empty. While isClosed is true, each event calls hungUp again, which replaces the retry timer
     * and sends another hang-up for mActiveCallId.
     */
    @Override
    public void onRemoteAlerting(int callId, int statusCode, long time) {
        Tools.print("onRemoteAlerting");
        if (mActiveCallId == -1){
            mActiveCallId = callId;
        }

        // SIP provisional responses: 100 Trying, 180 Ringing, 183 Session Progress
        switch (statusCode) {
            case 100:
                statusText = getString(R.string.Trying);

                break;
            case 180:
                statusText = getString(R.string.Ringing);

                break;
            case 183:
                statusText = getString(R.string.s_session_progress);

                break;
        }
        if (isClosed) {
            hungUp();
        }
        binding.callStatusTextView.setText(statusText);
        manageNofication(localNotificationItems.LocalCall, statusText);
        Log.e("status", statusText);

        Log.e("status callId", String.valueOf(callId));
        Log.e("status statusCode", String.valueOf(statusCode));
        Log.e("status time", String.valueOf(time));
    }

    /**
     * Hold changes from the phone do not update isCallHold or the hold icon.
     */
    @Override
    public void onCallHeld(int callId, HoldState holdState) {


    }

    /**
     * Puts the current call on hold, starts a call to the new number, then makes the original call
     * current again, leaving mActiveCallId unchanged. The new leg is listed with merge and swap
     * enabled and split and drop disabled. If any phone call throws, the leg is not added to the
     * list.
     */
    @Override
    public void onAddUserClickLister(String phoneNumber) {
        try {
            this.mAbtoPhone.holdRetriveCall(mActiveCallId);

            int callId = mAbtoPhone.startCall(phoneNumber, mAbtoPhone.getCurrentAccountId());
            mAbtoPhone.setCurrentCall(mActiveCallId);
            ConferenceModel model = new ConferenceModel();
            model.setAbtoPhone(callId);
            model.setNumber(phoneNumber);
            model.setName(phoneNumber);
            model.setSplit(false);
            model.setDrop(false);
            model.setMerge(true);
            model.setSwap(true);
            Log.e("model", model.toString());
            list.add(model);
            setupAdapter(list);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the current call to the given number and then shows a success alert. Both of that
     * alert's buttons finish this screen.
     */
    @Override
    public void onCallClickLister(String phoneNumber) {
        mAbtoPhone.callXfer(mActiveCallId, phoneNumber);
        String message = getString(R.string.alertMessageTransfereStart);
        int icon = R.drawable.alertsuccessicon;
        simpleAlertWithOk alert = simpleAlertWithOk.newInstance(message, icon);
        alert.show(getSupportFragmentManager(), null);
    }

    /**
     * Pressing the alert's positive button closes the call screen, for example after a transfer.
     */
    @Override
    public void onPositiveClickListner() {
        finish();
    }

    /**
     * Closing the alert also closes the call screen.
     */
    @Override
    public void onCloseClickListner() {
        finish();
    }


    /**
     * Joins all of the phone's calls into a conference, whatever row was tapped. It then calls
     * holdRetriveCall on mActiveCallId, which onAddUserClickLister put on hold.
     */
    @Override
    public void onMergeClick(int position) {

        Toast.makeText(getApplicationContext(), "Merge", Toast.LENGTH_SHORT).show();
        try {
            mAbtoPhone.joinAllCallsToConf();
            mAbtoPhone.holdRetriveCall(mActiveCallId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSplitClick(int position) {

        Toast.makeText(getApplicationContext(), "Split", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSwapClick(int position) {


        Toast.makeText(getApplicationContext(), "Swap", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDropClick(int position) {

        Toast.makeText(getApplicationContext(), "Drop", Toast.LENGTH_SHORT).show();
    }

}
