/*
 * Keeps calls in memory, keyed by ids that start at 1 and only grow, and posts every listener
 * callback to the main looper, so a test sees an event only after it idles that looper;
 * currentCallId is -1 when no call is current.
 */
package org.welrivel.sdk;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import org.welrivel.api.SipProfile;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the SIP SDK's phone (proprietary, not served; a SIP stack would outgrow all its
 * callers). It keeps the phone's state (accounts, live calls, hold, mute, speaker, bluetooth,
 * microphone level) and reports each change through the listeners the app sets, on the main looper,
 * as a phone would. No network and no audio. A call to the phone comes in only through
 * receiveCall.
 */
public class AbtoPhone {
    private static final class CallState {
        final String remote;
        boolean held;
        boolean conference;
        boolean videoMuted;
        final StringBuilder tones = new StringBuilder();

        CallState(String remote) {
            this.remote = remote;
        }
    }

    /** How long the called side rings before it answers. */
    private static final long ANSWER_AFTER_MS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AbtoPhoneCfg config = new AbtoPhoneCfg(AbtoApplication.current);
    private final Map<Integer, CallState> calls = new LinkedHashMap<>();
    private int nextCallId = 1;
    private int currentCallId = -1;
    private boolean initialized;
    private boolean foreground;
    private boolean speakerOn;
    private boolean microphoneMuted;
    private boolean bluetoothOn;
    private float microphoneLevel = 1f;

    private OnInitializeListener initializeListener;
    private OnRegistrationListener registrationListener;
    private OnNetworkEventListener networkEventListener;
    private OnCallConnectedListener callConnectedListener;
    private OnCallDisconnectedListener callDisconnectedListener;
    private OnCallHeldListener callHeldListener;
    private OnRemoteAlertingListener remoteAlertingListener;
    private OnToneReceivedListener toneReceivedListener;
    private OnVideoEventListener videoEventListener;

    AbtoPhone() { }

    public static Context getContext() {
        return AbtoApplication.current.getApplicationContext();
    }

    public AbtoPhoneCfg getConfig() {
        return config;
    }

    public void initialize(boolean startForeground) {
        initialized = true;
        foreground |= startForeground;
        main.post(() -> {
            if (initializeListener != null) {
                initializeListener.onInitializeState(OnInitializeListener.InitializeState.SUCCESS, "");
            }
        });
    }

    public void initializeForeground(Notification notification) {
        foreground = true;
        initialize(true);
    }

    public void stopForeground() throws RemoteException {
        foreground = false;
    }

    public boolean isActive() {
        return initialized;
    }

    public long getCurrentAccountId() {
        return config.currentAccountId;
    }

    /** Registers the current account: it needs a user and a domain. */
    public void register() throws RemoteException {
        long accId = config.currentAccountId;
        SipProfile profile = config.getAccount(accId);
        if (profile == null || profile.domain == null || profile.domain.isEmpty()) {
            main.post(() -> {
                if (registrationListener != null) {
                    registrationListener.onRegistrationFailed(accId, 400, "Bad Request: no SIP domain");
                }
            });
            return;
        }
        profile.active = true;
        // No registrar is contacted: any profile with a domain reports onRegistered, so a wrong
        // password or server still registers here, unlike a real SIP registration, which the
        // server must accept.
        main.post(() -> {
            if (registrationListener != null) {
                registrationListener.onRegistered(accId);
            }
        });
    }

    public void unregister() throws RemoteException {
        unregister(config.currentAccountId);
    }

    public void unregister(long accId) throws RemoteException {
        SipProfile profile = config.getAccount(accId);
        if (profile == null) {
            return;
        }
        profile.active = false;
        main.post(() -> {
            if (registrationListener != null) {
                registrationListener.onUnRegistered(accId);
            }
        });
    }

    public void restartSip() {
        SipProfile profile = config.getAccount(config.currentAccountId);
        if (profile != null && profile.active) {
            try {
                register();
            } catch (RemoteException ignored) {
                // Never thrown by this stand-in.
            }
        }
    }

    public void destroy() throws RemoteException {
        for (Integer callId : calls.keySet().toArray(new Integer[0])) {
            end(callId, 487, "Request Terminated");
        }
        for (SipProfile profile : config.accounts.values()) {
            profile.active = false;
        }
        initialized = false;
    }

    /** Calls a number or SIP URI from an account; -1 when no URI can be made for a plain number. */
    public int startCall(String callee, long accId) throws RemoteException {
        SipProfile profile = config.getAccount(accId);
        boolean plainNumber = callee == null || !callee.contains("@");
        if (callee == null || callee.isEmpty() || (plainNumber && (profile == null || profile.domain == null || profile.domain.isEmpty()))) {
            return -1;
        }
        int callId = nextCallId++;
        calls.put(callId, new CallState(callee));
        currentCallId = callId;
        main.post(() -> {
            if (calls.containsKey(callId) && remoteAlertingListener != null) {
                remoteAlertingListener.onRemoteAlerting(callId, 180, System.currentTimeMillis());
            }
        });
        // The callee always answers after ANSWER_AFTER_MS unless the call has ended first, so a
        // busy or unanswered callee can't happen here; a real SIP call connects only once the
        // remote side answers.
        main.postDelayed(() -> {
            if (calls.containsKey(callId) && callConnectedListener != null) {
                callConnectedListener.onCallConnected(callId, callee);
            }
        }, ANSWER_AFTER_MS);
        return callId;
    }

    /**
     * The SIP network's part: a call from the caller's SIP address reaches this phone. It rings
     * until it is answered, rejected or hung up, and the app's incoming-call screen (ScreenAV)
     * starts with the SDK's extras.
     */
    public int receiveCall(String remoteContact) {
        int callId = nextCallId++;
        calls.put(callId, new CallState(remoteContact));
        Context context = getContext();
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".ScreenAV")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("call_id", callId)
                .putExtra("remote_contact", remoteContact).putExtra("hasVideo", false));
        return callId;
    }

    public int startVideoCall(String callee, long accId) throws RemoteException {
        return startCall(callee, accId);
    }

    /** Answers the incoming call that the SDK's intent announced. */
    public void answerCall(int callId, int sipCode, boolean video) throws RemoteException {
        CallState call = calls.get(callId);
        if (call == null) {
            call = new CallState("");
            calls.put(callId, call);
        }
        currentCallId = callId;
        String remote = call.remote;
        main.post(() -> {
            if (calls.containsKey(callId) && callConnectedListener != null) {
                callConnectedListener.onCallConnected(callId, remote);
            }
        });
    }

    public void rejectCall(int callId) throws RemoteException {
        end(callId, 603, "Decline");
    }

    public void hangUp(int callId) throws RemoteException {
        end(callId, 200, "Normal call clearing");
    }

    private void end(int callId, int statusCode, String reason) {
        CallState call = calls.remove(callId);
        String remote = call == null ? "" : call.remote;
        if (currentCallId == callId) {
            currentCallId = -1;
        }
        main.post(() -> {
            if (callDisconnectedListener != null) {
                callDisconnectedListener.onCallDisconnected(callId, remote, statusCode, reason);
            }
        });
    }

    /** Holds an active call, or resumes a held one. */
    public void holdRetriveCall(int callId) throws RemoteException {
        CallState call = calls.get(callId);
        if (call == null) {
            return;
        }
        call.held = !call.held;
        OnCallHeldListener.HoldState state = call.held ? OnCallHeldListener.HoldState.LOCAL_HOLD : OnCallHeldListener.HoldState.ACTIVE;
        main.post(() -> {
            if (callHeldListener != null) {
                callHeldListener.onCallHeld(callId, state);
            }
        });
    }

    public void setCurrentCall(int callId) throws RemoteException {
        if (calls.containsKey(callId)) {
            currentCallId = callId;
        }
    }

    public void joinAllCallsToConf() throws RemoteException {
        for (CallState call : calls.values()) {
            call.conference = true;
            call.held = false;
        }
    }

    /** Transfers the remote side to the target: this leg ends; -1 for an unknown call. */
    public int callXfer(int callId, String target) {
        if (!calls.containsKey(callId) || target == null || target.isEmpty()) {
            return -1;
        }
        end(callId, 202, "Transferred to " + target);
        return 0;
    }

    public void sendTone(int callId, int keyCode) throws RemoteException {
        CallState call = calls.get(callId);
        if (call != null) {
            call.tones.append((char) keyCode);
        }
    }

    public int[] getActiveCalls() throws RemoteException {
        int[] ids = new int[calls.size()];
        int i = 0;
        for (Integer id : calls.keySet()) {
            ids[i++] = id;
        }
        return ids;
    }

    public void setSpeakerphoneOn(boolean on) throws RemoteException {
        speakerOn = on;
    }

    public void setMicrophoneMute(boolean mute) throws RemoteException {
        microphoneMuted = mute;
    }

    public void setMicrophoneLevel(float level) throws RemoteException {
        microphoneLevel = level;
    }

    public void setBluetoothOn(boolean on) throws RemoteException {
        bluetoothOn = on;
    }

    public void muteLocalVideo(int callId, boolean mute) throws RemoteException {
        CallState call = calls.get(callId);
        if (call != null) {
            call.videoMuted = mute;
        }
    }

    public void setInitializeListener(OnInitializeListener l) { initializeListener = l; }
    public void setRegistrationStateListener(OnRegistrationListener l) { registrationListener = l; }
    public void setNetworkEventListener(OnNetworkEventListener l) { networkEventListener = l; }
    public void setCallConnectedListener(OnCallConnectedListener l) { callConnectedListener = l; }
    public void setCallDisconnectedListener(OnCallDisconnectedListener l) { callDisconnectedListener = l; }
    public void setOnCallHeldListener(OnCallHeldListener l) { callHeldListener = l; }
    public void setRemoteAlertingListener(OnRemoteAlertingListener l) { remoteAlertingListener = l; }
    public void setToneReceivedListener(OnToneReceivedListener l) { toneReceivedListener = l; }
    public void setVideoEventListener(OnVideoEventListener l) { videoEventListener = l; }
}
