package com.bellarix.sip;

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

	@Override
	public void onMessageReceived(RemoteMessage message) {
		SipManager.getInstance().processPush();
	}
}
