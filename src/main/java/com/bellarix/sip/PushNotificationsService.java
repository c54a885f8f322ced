package com.bellarix.sip;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.welrivel.utils.Log;

public class PushNotificationsService extends FirebaseMessagingService {
	@Override
	public void onNewToken(String token) {
		// Only the arrival is logged; the token is neither logged nor stored.
		super.onNewToken(token);
		Log.i("PushNotificationsService", "PUSH token received");
	}

	/** Firebase calls this on a worker thread; SipManager is made and used on the main thread. */
	@Override
	public void onMessageReceived(RemoteMessage message) {
		new Handler(Looper.getMainLooper()).post(() -> SipManager.getInstance().processPush());
	}
}
