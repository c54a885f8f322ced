/*
 * Runs the screen for one outgoing audio call placed through the SDK phone. onCreate binds the
 * views and registers this activity with the phone for connect, disconnect, hold, alerting and
 * tone callbacks. onResume reads the callee from the intent and starts the call once, after which
 * the SDK callbacks drive the status text. On connect, a Handler task shows the elapsed time each
 * second until the activity is destroyed, and on disconnect the activity finishes. The speaker,
 * mute and hold buttons flip local flags and push each change to the phone.
 */
package com.bellarix.ukvoip;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.Models.Contact;
import com.bellarix.helper.Call;
import com.bellarix.helper.CallDirection;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoPhone;
import org.welrivel.sdk.OnCallConnectedListener;
import org.welrivel.sdk.OnCallDisconnectedListener;
import org.welrivel.sdk.OnCallErrorListener;
import org.welrivel.sdk.OnCallHeldListener;
import org.welrivel.sdk.OnInitializeListener;
import org.welrivel.sdk.OnRemoteAlertingListener;
import org.welrivel.sdk.OnToneReceivedListener;

public class AudioCallActivity extends AppCompatActivity implements OnCallConnectedListener,
        OnRemoteAlertingListener,
        OnCallDisconnectedListener,
        OnCallHeldListener,
        OnToneReceivedListener,
        OnCallErrorListener,
        OnInitializeListener {

    private ImageView callImageView;
    private TextView callNameTextView;
    private TextView callStatusTextView;
    private ImageButton micImageButton;
    private ImageButton pauseImageButton;
    private ImageButton volumeImageButton;
    private boolean isPhoneSpeaker = false;
    private boolean isMicMute = false;
    private boolean isCallHold = false;
    private final String TAG = AudioCallActivity.class.getName();
    private AbtoPhone mAbtoPhone;

    /**
     * mPointTime is the wall-clock mark of the last timer tick and mTotalTime the summed call time
     * in ms; a zero total means the timer has not started.
     */
    private long mPointTime = 0l;
    private long mTotalTime = 0l;
    private Handler mHandler = new Handler();
    /**
     * -1 means no call yet; startMakeCall or the first alerting callback sets it, and hang-up and
     * hold use it.
     */
    private int mActiveCallId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags let the call screen wake the display, keep it on and show over the
        // keyguard.
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_call);

        callImageView = findViewById(R.id.audio_call_iv);
        callNameTextView = findViewById(R.id.audio_call_tv_name);
        callStatusTextView = findViewById(R.id.audio_call_tv_status);
        micImageButton = findViewById(R.id.audio_call_mic);
        pauseImageButton = findViewById(R.id.audio_call_pause);
        volumeImageButton = findViewById(R.id.audio_call_volume);

        // The application must be an AbtoApplication, or this cast throws ClassCastException.
        mAbtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();
        mAbtoPhone.setCallConnectedListener(this);
        mAbtoPhone.setCallDisconnectedListener(this);
        mAbtoPhone.setOnCallHeldListener(this);
        mAbtoPhone.setRemoteAlertingListener(this);
        mAbtoPhone.setToneReceivedListener(this);

        // Each button passes the inverse of its current flag to a setter, which updates the flag,
        // the phone and the icon.
        volumeImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setPhoneSpeaker(!isPhoneSpeaker);
            }
        });

        micImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setMicMute(!isMicMute);
            }
        });

        pauseImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                setCallHold(!isCallHold);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // A Contact extra takes priority; only without it is the phone_key string used as both
        // number and shown name. With no extras the number stays empty.
        Bundle extras = getIntent().getExtras();
        String numberToCall = "";
        //number search
        if (extras != null && extras.getSerializable("serializable_key") != null) {
            Contact serializableContact = (Contact) extras.getSerializable("serializable_key");
            if (serializableContact != null) {
                numberToCall = serializableContact.getMobile();
                callNameTextView.setText(serializableContact.getName());
            }
        } else if (extras != null) {
            numberToCall = extras.getString("phone_key");
            callNameTextView.setText(extras.getString("phone_key"));
        }

        //Start make call to chosen number, once: a later resume keeps the call that is on
        if (mActiveCallId == -1) {
            startMakeCall(numberToCall);
        }

    }

    @Override
    protected void onDestroy() {
        // The call timer stops with the screen.
        mHandler.removeCallbacks(mUpdateTimeTask);
        super.onDestroy();
    }

    private void startMakeCall(String calleePhoneNumber) {
        try {
            // startCall returns the id used later for hang-up and hold; on RemoteException
            // mActiveCallId stays -1, so the next resume tries again.
            mActiveCallId = mAbtoPhone.startCall(calleePhoneNumber, mAbtoPhone.getCurrentAccountId());
            String time = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            Call call = new Call(calleePhoneNumber, time, CallDirection.Outgoing, optionAuth.getUsername(getApplicationContext()));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public with a View argument so a layout onClick can call it; the screen closes whether or
     * not hangUp succeeds.
     */
    public void hungUp(View view) {
        try {
            mAbtoPhone.hangUp(mActiveCallId);
            finish();
        } catch (RemoteException e) {
            finish();
        }
    }

    @Override
    public void onCallConnected(int call_id, String callee) {
        Tools.print("onCallConnected");

        // Only a first connect starts the timer, because mTotalTime stays zero until the first
        // tick; any pending task is removed first so two loops never run at once.
        if (mTotalTime == 0) {
            mPointTime = System.currentTimeMillis();
            mHandler.removeCallbacks(mUpdateTimeTask);
            mHandler.postDelayed(mUpdateTimeTask, 100);
        }

        // A connected call starts with speaker off and mic unmuted, and the button icons are reset
        // to match.
        setPhoneSpeaker(false);
        setMicMute(false);

        try {
            mAbtoPhone.setMicrophoneLevel(3.0f);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        callStatusTextView.setText(getString(R.string.CallConnected));
    }

    @Override
    public void onCallDisconnected(int call_id, String callee, int status_code, String reason) {
        Tools.print("onCallDisconnected");

        // 402 and 486 are the SIP codes Payment Required and Busy Here, which get their own
        // toasts; other codes close the screen with no message.
        if (status_code == 402) {
            Toast.makeText(this, getString(R.string.s_balance_not_enough), Toast.LENGTH_SHORT).show();
        } else if (status_code == 486) {
            Toast.makeText(this, getString(R.string.s_number_bussy), Toast.LENGTH_SHORT).show();
        }

        finish();

        // mTotalTime is reset only for the tracked call id.
        if (call_id == mActiveCallId) {
            finish();
            mTotalTime = 0L;
        }
    }

    @Override
    public void onCallError(String message, int statusCode, String reason) {
        Log.e(TAG, "onCallError &Parameters: " + message);
    }

    @Override
    public void onInitializeState(OnInitializeListener.InitializeState state, String message) {
        Log.d(TAG, "onInitializeState. initializeState: " + state.name());
    }

    @Override
    public void onRemoteAlerting(int call_id, int status_code, long ptime) {
        Tools.print("onRemoteAlerting");

        // An alert adopts its call id only if startMakeCall did not already set one.
        if (mActiveCallId == -1) {
            mActiveCallId = call_id;
        }
        String message = "";
        // 100, 180 and 183 are the SIP provisional codes Trying, Ringing and Session Progress; any
        // other code leaves the message empty and clears the status text.
        switch (status_code) {
            case 100:
                message = getString(R.string.Trying);
                break;
            case 180:
                message = getString(R.string.Ringing);
                break;
            case 183:
                message = getString(R.string.s_session_progress);
                break;
        }
        callStatusTextView.setText(message);
    }

    @Override
    public void onCallHeld(int call_id, OnCallHeldListener.HoldState state) {

    }

    @Override
    public void onToneReceived(int call_id, char tone) {

    }

    /**
     * The flag is stored before the SDK call, so a RemoteException is only logged after the flag
     * has already changed while the icon stays as it was.
     */
    private void setPhoneSpeaker(boolean on) {
        try {
            isPhoneSpeaker = on;
            mAbtoPhone.setSpeakerphoneOn(on);
            if (isPhoneSpeaker){
                volumeImageButton.setImageResource(R.drawable.ic_volume_mute_black_24dp);
            } else {
                volumeImageButton.setImageResource(R.drawable.ic_volume_up_black_24dp);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void setMicMute(boolean on) {
        try {
            isMicMute = on;
            mAbtoPhone.setMicrophoneMute(on);
            if (isMicMute){
                micImageButton.setImageResource(R.drawable.ic_mic_off_black_24dp);
            } else {
                micImageButton.setImageResource(R.drawable.ic_mic_black_24dp);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * holdRetriveCall gets no on/off argument, so the state sent to the phone does not come from
     * on; isCallHold only picks the icon, play while held and pause otherwise.
     */
    private void setCallHold(boolean on) {
        isCallHold = on;
        try {
            mAbtoPhone.holdRetriveCall(mActiveCallId);
            if (isCallHold){
                pauseImageButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            } else {
                pauseImageButton.setImageResource(R.drawable.ic_pause_black_24dp);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }




    /**
     * Each tick adds the time since the previous tick, so the display follows real elapsed time
     * even if ticks run late; for example 65,400 ms gives 65 s, shown as 1:05. The task reposts
     * itself every second until onDestroy removes it.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            mTotalTime += System.currentTimeMillis() - mPointTime;
            mPointTime = System.currentTimeMillis();

            int seconds = (int) (mTotalTime / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            if (seconds < 10) {
                callStatusTextView.setText("" + minutes + ":0" + seconds);
            } else {
                callStatusTextView.setText("" + minutes + ":" + seconds);
            }

            mHandler.postDelayed(this, 1000);
        }
    };
}
