/*
 * Runs one call at a time through a lazily created singleton. It places outgoing calls, restores
 * or answers incoming ones from an intent or a saved bundle, and ends, holds or switches the
 * speaker for the current call. The shared callInfo object is replaced when a call starts and is
 * updated by phone callbacks that are registered once, in the constructor. Each change reaches the
 * registered CallListener objects through postEvent. A main-looper Handler drives a one-second
 * timer that adds connected time to callInfo.totalTime.
 */
package com.bellarix.sip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bellarix.common.NetworkUtil;
import com.bellarix.common.PrefUtil;
import com.bellarix.common.StringUtils;
import com.bellarix.common.interfaces.CallListener;
import com.bellarix.sip.models.CallEvent;
import com.bellarix.sip.models.CallInfo;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.ScreenAV;

import java.util.HashSet;

import org.welrivel.sdk.AbtoCallEventsReceiver;
import org.welrivel.sdk.AbtoNotificationApplication;
import org.welrivel.sdk.AbtoPhone;
import org.welrivel.sdk.OnCallHeldListener;
import org.welrivel.utils.Log;



public class CallManager {

	/**
	 * Created on the first getManager call and reused after that.
	 */
	private static CallManager manager;

	/**
	 * startCall, initCallContact and the bundle overload of checkIncomingCall replace this object,
	 * so a reference kept from an earlier event may not be the current call.
	 */
	public CallInfo callInfo = new CallInfo();
	/**
	 * Because this is a set, adding the same listener twice registers it only once.
	 */
	private final HashSet<CallListener> listeners = new HashSet<>();

	/**
	 * Bound to the main looper, so updateTimeTask and the status events it posts run on the main
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static CallManager getManager() {
		if (manager == null) {
			manager = new CallManager();
		}
		return manager;
	}

	private CallManager() {
		// Callbacks are registered once, against the phone the application holds at construction
		// time.
		initListeners();
	}


	public void addCallListener(CallListener l) {
		listeners.add(l);
	}

	public void removeCallback(CallListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Every listener receives the same shared callInfo object along with the event key. Null
	 * entries are skipped.
	 */
	private void postEvent(CallEvent key) {
		for (CallListener listener : listeners) {
			if (listener != null) {
				listener.onEvent(key, callInfo);
			}
		}
	}

	public void startOutCall(Activity activity, String number, boolean withVideo) {
		String contact = number;
		boolean hasVideo = withVideo;
		startCall(activity, new CallInfo(contact, false, hasVideo));
	}

	/**
	 * Outgoing calls first need internet access; without it a toast is shown and the method
	 * returns. If the phone or the current account is not active, a non-cancelable loading dialog
	 * appears and the method returns. SipManager's init callback then calls startCall again with
	 * the same info, so every check runs a second time.
	 */
	private void startCall(Context context, CallInfo info) {

		if (!info.isIncomingCall) {
			boolean internetAccessible = NetworkUtil.isInternetAccessible();
			if (!internetAccessible) {
				Toast.makeText(AbtoNotificationApplication.getApp(), R.string.no_network_available, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		AbtoPhone phone = getPhone();

		if (!phone.isActive()
				|| !SipManager.getInstance().isCurrentAccActive()) {

			View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
			TextView progressMessage = loadingView.findViewById(com.hbb20.R.id.message);
			progressMessage.setText(context.getString(R.string.loading));

			AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogLight)
					.setView(loadingView).setCancelable(false).show();

			SipManager.getInstance().initWithCallback(() -> {
				dialog.dismiss();
				startCall(context, info);
			});

			return;
		}

		Log.d("debug","SIP_CALL: startCall");

		// callInfo is replaced before initCallContact runs, because that method reads and rewrites
		// callInfo.number. On failure it resets callInfo to a fresh CallInfo.
		callInfo = info;
		String number = initCallContact();
		if(number == null) {
			return;
		}

		// Incoming calls already carry a callId from the intent or bundle, so only outgoing calls
		// ask the phone for one. On RemoteException the callId is left unchanged.
		if (!callInfo.isIncomingCall) {
			try {
				long currentAccountId = phone.getCurrentAccountId();
				String numberToCall = StringUtils.minifyNumberWithoutSip(number);
				if (info.isSendVideoEnabled) {
					callInfo.callId = phone.startVideoCall(numberToCall, currentAccountId);
				} else {
					callInfo.callId = phone.startCall(numberToCall, currentAccountId);
				}
				Log.d("debug","CallManager: callId " + callInfo.callId);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		try {
			// Every call starts with the speakerphone off.
			phone.setSpeakerphoneOn(false);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// ScreenAV opens only for an outgoing call whose callId is not -1.
		if (!info.isIncomingCall
				&& info.callId != -1) {
			Intent intent = new Intent(context, ScreenAV.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}

		// A callId of -1 counts as a failed start in either direction. The timer is stopped, the
		// state is cleared and listeners get CALL_DISCONNECTED, just as the disconnect callback
		// does.
		if(info.callId == -1) {
			Toast.makeText(context, "Unable to start call", Toast.LENGTH_SHORT).show();
			handler.removeCallbacks(updateTimeTask);
			callInfo.totalTime = 0;
			callInfo.isActiveCall = false;
			callInfo.isCallConnected = false;
			postEvent(CallEvent.CALL_DISCONNECTED);
		}
	}

	/**
	 * Builds the SIP address to dial. For example, with stored domain D, contact 123 becomes
	 * sip:123@D. A contact that already contains "sip" and "@" is returned as is. callInfo.number
	 * gets the minified form, while the returned address is built from the original contact. The
	 * method returns null only for an outgoing call when no domain is stored and the contact has
	 * no "@".
	 */
	private String initCallContact() {
		String contact = callInfo.number;

		callInfo.number = StringUtils.minifyNumberWithSip(contact);

		String domain = PrefUtil.getDomain();
		if(!callInfo.isIncomingCall
				&& TextUtils.isEmpty(domain)
				&& !contact.contains("@")) {
			callInfo = new CallInfo();
			Toast.makeText(AbtoNotificationApplication.getApp(), "Specify remote side address as 'number@domain:port'", Toast.LENGTH_SHORT).show();
			return null;
		}

		if (!contact.contains("sip")) {
			contact = "sip:" + contact;
		}

		if (!contact.contains("@")) {
			contact += "@"+domain;
		}

		return contact;
	}

	/**
	 * Answers with status 200 and copies the video choice into all three video flags before
	 * posting UPDATE_ALL. On RemoteException no flag changes and nothing is posted.
	 */
	public void answerCall(boolean withVideo) {
		Log.d("debug","CallManager: answerCall");

		try {
			getPhone().answerCall(callInfo.callId, 200, withVideo);
			callInfo.isSendVideoEnabled = withVideo;
			callInfo.isShowVideoScreen = withVideo;
			callInfo.isVideoCall = withVideo;
			postEvent(CallEvent.UPDATE_ALL);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the timer and marks the call inactive before asking the phone. A call that never
	 * connected is rejected, and a connected one is hung up. isCallConnected and totalTime are
	 * cleared later, by the disconnect callback.
	 */
	public void endCall() {
		handler.removeCallbacks(updateTimeTask);
		callInfo.isActiveCall = false;
		AbtoPhone phone = getPhone();
		try {
			if (!callInfo.isCallConnected) {
				phone.rejectCall(callInfo.callId);
			} else {
				phone.hangUp(callInfo.callId);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reopens the call screen whenever callInfo marks a call as active.
	 */
	public void checkActiveCall(Activity activity) {
		if (callInfo != null
				&& callInfo.isActiveCall) {
			Intent intent = new Intent(activity, ScreenAV.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}


	/**
	 * Reads call_id, remote_contact and hasVideo from the activity's intent extras. It returns
	 * early when a call is already connected, when there are no extras, or when call_id is missing
	 * (default -1).
	 */
	public void checkIncomingCall(Activity callActivity) {

		if(callInfo.isCallConnected) { //If call is active - ignore incoming call intent
			return;
		}

		Bundle data = callActivity.getIntent().getExtras();
		if(data == null) {
			return;
		}

		int callId = data.getInt("call_id", -1);
		if(callId == -1) {
			return;
		}

		AbtoCallEventsReceiver.cancelIncCallNotification(callActivity, callId);

		String number = data.getString("remote_contact");
		boolean hasVideo = data.getBoolean("hasVideo", false);
		String contact = StringUtils.minifyNumberWithoutSip(number);
		CallInfo info = new CallInfo(contact, true, hasVideo);
		info.callId = callId;
		startCall(callActivity, info);
		// When the SDK service started the activity, answering waits until SipManager reports that
		// initialization is done. Otherwise the intent's pick-up flags are acted on at once.
		info.initialized = !data.getBoolean("STARTED_BY_SDK_SERVICE", false);

		if(!info.initialized) {
			postEvent(CallEvent.UPDATE_ALL);
			SipManager.getInstance().initWithCallback(() -> {
                info.initialized = true;
                answerCallByIntent(data);
                postEvent(CallEvent.UPDATE_ALL);
            });
		} else {
			answerCallByIntent(data);
		}
	}

	//Restore incoming call info from a bundle
	public void checkIncomingCall(Bundle savedData) {

		if(callInfo.isCallConnected) { //If call is active - ignore incoming call intent
			return;
		}

		Bundle data = savedData;

		// A missing call_id becomes -10 here rather than -1. This overload never calls startCall
		// or answers; it only restores callInfo and its SIP address.
		int callId = data.getInt("call_id", -10);
		String number = data.getString("remote_contact", "");
		boolean hasVideo = data.getBoolean("hasVideo", false);
		String contact = StringUtils.minifyNumberWithoutSip(number);
		final CallInfo info = new CallInfo(contact, true, hasVideo);
		info.callId = callId;

		info.initialized = !data.getBoolean("STARTED_BY_SDK_SERVICE", false);
		// Set before initCallContact because that method reads the shared field and may reset it.
		callInfo = info;
		if(initCallContact() == null) {
			return;
		}

		if(!info.initialized) {
			// When initialization finishes, only the flag is set and the call is not answered.
			SipManager.getInstance().initWithCallback(()-> info.initialized = true);
		}
	}

	/**
	 * Audio pick-up takes precedence: if both KEY_PICK_UP_AUDIO and KEY_PICK_UP_VIDEO are true,
	 * the call is answered without video. With neither flag set, the call is left unanswered.
	 */
	private void answerCallByIntent(Bundle data) {
		boolean acceptCall = data.getBoolean("KEY_PICK_UP_AUDIO", false);
		if(acceptCall) {
			answerCall(false);
		} else {
			boolean acceptCallVideo = data.getBoolean("KEY_PICK_UP_VIDEO", false);
			if(acceptCallVideo) {
				answerCall(true);
			}
		}
	}

	/**
	 * Removing before posting keeps a single pending timer, so repeated connect events don't start
	 * parallel ticks. The first tick runs 100 ms after the call connects.
	 */
	private void reloadTimerTask() {
		handler.removeCallbacks(updateTimeTask);
		handler.postDelayed(updateTimeTask, 100);
	}

	/**
	 * Each callback writes into whatever callInfo is current when it fires and then forwards the
	 * change to listeners.
	 */
	public void initListeners() {
		Log.d("debug", "CallManager: initListeners");
		AbtoPhone phone = getPhone();

		phone.setCallConnectedListener((callId, remoteContact) -> {
            Log.d("debug", "CallManager: CallConnected");
            // pointTime marks the start of the interval that updateTimeTask adds to totalTime on
            // its next tick.
            callInfo.pointTime = System.currentTimeMillis();
            reloadTimerTask();
            callInfo.isCallConnected = true;
            postEvent(CallEvent.CALL_CONNECTED);
            try {
                // Mute local video if sending video wasn't enabled for this call
                phone.muteLocalVideo(callInfo.callId, !callInfo.isSendVideoEnabled);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            postEvent(CallEvent.UPDATE_ALL); //Sync all call info once connected
        });


		phone.setCallDisconnectedListener((callId, remoteContact, statusCode, reason) -> {
            Log.d("debug", "CallManager: CallDisconnected");
            // A toast appears only for a non-200 status with a non-empty reason. The state is
            // cleared on every disconnect.
            if(statusCode != 200 && !reason.isEmpty()) {
                String code = Integer.toString(statusCode);
                Toast.makeText(AbtoNotificationApplication.getApp(),
                        "On call disconnected:\ncode: " + code + "\nmessage: " + reason, Toast.LENGTH_LONG).show();
            }
            handler.removeCallbacks(updateTimeTask);
            callInfo.totalTime = 0;
            callInfo.isActiveCall = false;
            callInfo.isCallConnected = false;
            postEvent(CallEvent.CALL_DISCONNECTED);
        });


		// Local and remote hold are tracked separately and only ACTIVE clears both. For example,
		// LOCAL_HOLD followed by REMOTE_HOLD leaves both flags true, and the timer then stops
		// overwriting the hold status text.
		phone.setOnCallHeldListener((callId, state) -> {
            if (state == OnCallHeldListener.HoldState.LOCAL_HOLD) {
                callInfo.isLocalHold = true;
                callInfo.status = AbtoNotificationApplication.getApp().getString(R.string.local_hold);
            } else if (state == OnCallHeldListener.HoldState.REMOTE_HOLD) {
                callInfo.isRemoteHold = true;
                callInfo.status = AbtoNotificationApplication.getApp().getString(R.string.remote_hold);
            } else if (state == OnCallHeldListener.HoldState.ACTIVE) {
                callInfo.isRemoteHold = false;
                callInfo.isLocalHold = false;
                callInfo.status = AbtoNotificationApplication.getApp().getString(R.string.active);;
            }
            postEvent(CallEvent.UPDATE_STATUS);
        });


        // Maps the provisional codes 100, 180 and 183 to status text. Any other code keeps the
        // previous status but still posts UPDATE_STATUS.
        phone.setRemoteAlertingListener((callId, statusCode, statusText) -> {
            switch (statusCode) {
                case 100:
                    callInfo.status = AbtoNotificationApplication.getApp().getString(R.string.trying);
                    break;
                case 180:
                    callInfo.status = AbtoNotificationApplication.getApp().getString(R.string.ringing);
                    break;
                case 183:
                    callInfo.status = AbtoNotificationApplication.getApp().getString(R.string.in_progress);
                    break;
            }
            postEvent(CallEvent.UPDATE_STATUS);
        });

		phone.setToneReceivedListener((callId, tone) -> {
			Toast.makeText(AbtoNotificationApplication.getApp(), "DTMF received: " + tone, Toast.LENGTH_SHORT).show();
        });

        // Stores the reported width and height as a Point, then tells listeners to resize the
        // video window.
        phone.setVideoEventListener((callId, width, height) -> {
            Log.d("debug","VideoEventListener: "+ width+" "+height);
            callInfo.videoScreenSize = new Point(width, height);
            postEvent(CallEvent.RESIZE_VIDEO_WINDOW);
        });


	}

	/**
	 * The stored flag is flipped before the phone call. If a RemoteException is thrown, it is only
	 * printed and the flipped flag is kept.
	 */
	public void speaker() {
		callInfo.isSpeakerOn = !callInfo.isSpeakerOn;
		try {
			getPhone().setSpeakerphoneOn(callInfo.isSpeakerOn);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		postEvent(CallEvent.UPDATE_OPTIONS);
	}

	/**
	 * isHold is flipped here, while isLocalHold and isRemoteHold change only in the held callback.
	 * The same holdRetriveCall request serves both directions.
	 */
	public void hold() {
		callInfo.isHold = !callInfo.isHold;
		try {
			getPhone().holdRetriveCall(callInfo.callId);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		postEvent(CallEvent.UPDATE_OPTIONS);
	}


	/**
	 * Each tick adds the time since pointTime to totalTime and then resets pointTime. For example,
	 * connecting at t=0 gives totalTime 100 at the first tick (t=100) and 1100 at the next
	 * (t=1100). Time keeps adding up during hold; only the status update is skipped.
	 */
	private final Runnable updateTimeTask = new Runnable() {

		@Override
		public void run() {
			callInfo.totalTime += System.currentTimeMillis() - callInfo.pointTime;
			callInfo.pointTime = System.currentTimeMillis();

			if (!callInfo.isLocalHold && !callInfo.isRemoteHold) {
				// Integer division truncates, so 1999 ms shows as 1 second.
				int time = (int) (callInfo.totalTime / 1000);
				callInfo.status = StringUtils.getTime(time);
				postEvent(CallEvent.UPDATE_STATUS);
			}
			// Reposts itself until endCall, the disconnect callback or a failed start removes it.
			handler.postDelayed(this, 1000);
		}
	};

	/**
	 * Looked up from the application on every use rather than cached.
	 */
	private AbtoPhone getPhone() {
		return AbtoNotificationApplication.getApp().getAbtoPhone();
	}
}
