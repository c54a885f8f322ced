package com.bellarix.sip;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.welrivel.utils.Log;

public class PushNotificationsService extends FirebaseMessagingService {
	@Override
	public void onNewToken(String token) {
		// Only the arrival is logged, not the token. SipManager puts it in the SIP contact, on the
		// main thread where it is made and used.
		super.onNewToken(token);
		Log.i("PushNotificationsService", "PUSH token received");
		new Handler(Looper.getMainLooper()).post(() -> SipManager.getInstance().updateToken(token));
	}

	/** Firebase calls this on a worker thread; SipManager is made and used on the main thread. */
	@Override
	public void onMessageReceived(RemoteMessage message) {
		new Handler(Looper.getMainLooper()).post(() -> SipManager.getInstance().processPush());
	}
}
