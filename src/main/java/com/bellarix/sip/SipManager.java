/*
 * Keeps one process-wide SIP client session and publishes its state and the Firebase push token as
 * LiveData. Construction wires the phone SDK listeners, applies first-launch configuration, sets
 * license credentials and starts an asynchronous token fetch. Callers run init or
 * initWithCallback; the outcome arrives in the initialize listener, which either adds an account
 * and registers or hands control to the callback. Registration callbacks drive status changes,
 * schedule delayed re-registration on a main-thread handler, and tear the phone down after
 * unregistration. Token changes are written into the account contact URI as push parameters.
 */
package com.bellarix.sip;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bellarix.common.NetworkUtil;
import com.bellarix.common.PermissionUtil;
import com.bellarix.common.PrefUtil;
import com.bellarix.sip.models.SipStatus;

import java.util.Random;

import org.welrivel.api.SipProfile;
import org.welrivel.sdk.AbtoNotificationApplication;
import org.welrivel.sdk.AbtoPhone;
import org.welrivel.sdk.AbtoPhoneCfg;
import org.welrivel.sdk.OnRegistrationListener;
import org.welrivel.utils.Log;
import org.welrivel.utils.codec.Codec;

public class SipManager {

	private static SipManager instance;

	/**
	 * Lazily creates the single instance under the class lock, so the constructor and its SDK
	 * setup run once per process.
	 */
	public static synchronized SipManager getInstance(){
		if (instance == null){
			instance = new SipManager();
		}
		return instance;
	}

	private MutableLiveData<SipStatus> statusData;
	private MutableLiveData<String> pushToken;
	private Handler handler;
	private Runnable registerRunnable;
	/**
	 * Seconds of delay for the next automatic re-register; it grows by one per retried failure up
	 * to 10 and resets to 0 on success.
	 */
	private int registerCount;
	/**
	 * One-shot callback set by initWithCallback and cleared after it runs on the first successful
	 * initialization.
	 */
	private InitCallback initCallback;

	public interface InitCallback {
		void onInitialized();
	}

	private SipManager(){
		statusData = new MutableLiveData<>();
		pushToken = new MutableLiveData<>();
		// Starts empty so initConfig, which can run during construction before any token arrives,
		// builds an empty contact URI.
		pushToken.setValue("");
		initSipStatusLiveData();

		// initListeners creates the handler and retry runnable that finishUnregister and the
		// registration listener use, so it runs before anything that can reach them.
		initListeners();
		initFirstLaunchConfig();
		setLicenses();
		initFirebasePush();
	}

	public boolean isAppRegistered() {
		// Also returns true while the status is still null, before any state has been set.
		return statusData.getValue() != SipStatus.UNREGISTERED;
	}

	public LiveData<SipStatus> getStatusData() {
		return statusData;
	}

	public LiveData<String> getPushToken() {
		return pushToken;
	}

	public void init() {
		Log.e("TEST", "setValue REGISTERING");
		statusData.setValue(SipStatus.REGISTERING);

		if (!PermissionUtil.checkPermission(Manifest.permission.USE_SIP)) {
			statusData.setValue(SipStatus.ERROR);
			return;
		}

		// The result is not returned here; it is delivered to the initialize listener set in
		// initListeners.
		AbtoNotificationApplication.getApp().getAbtoPhone().initializeForeground(null);
	}

	public void initWithCallback(InitCallback initCallback) {
		this.initCallback = initCallback;
		init();
	}

	public void initFirstLaunchConfig(){
		if (!PrefUtil.isFirstLaunch())
			return;
		initConfig();
		PrefUtil.setFirstLaunch(false);
	}

	private void initConfig() {
		AbtoPhoneCfg config = AbtoNotificationApplication.getApp().getAbtoPhone().getConfig();

		config.setSTUNEnabled(false);
		config.setSTUNServer("stun.l.google.com:19302");
		config.setUserAgent("WELRIVEL");
		config.setICEEnabled(false);

		Random random = new Random();
		// Picks the local SIP port in 1000..64999: nextInt(64000) yields 0..63999, so a draw of 42
		// becomes port 1042.
		int rand_int = random.nextInt(64000);
		config.setSipPort(rand_int + 1000);

		config.setSignallingTransport(AbtoPhoneCfg.SignalingTransportType.UDP);
		config.setKeepAliveInterval(AbtoPhoneCfg.SignalingTransportType.UDP, 30);
		config.setHangupTimeout(3000);
		config.setRegisterTimeout(15000);

		config.setVideoQualityMode(AbtoPhoneCfg.VIDEO_QUALITY_MODE.VIDEO_MODE_352_288_PORTRAIT);
		config.setAlarmTimerEnabled(false);
		config.setPortInFromToHeadersEnabled(true);

		config.enableRingbacktone(true);

		//Codec set
		for(Codec c : Codec.values()){
			// Assigns descending priorities from PCMU at 250 down to G723 at 200, and 0 to each
			// codec not listed.
			switch (c){
				case PCMU:
					config.setCodecPriority(c, (short) 250);
					break;
				case PCMA:
					config.setCodecPriority(c, (short) 249);
					break;
				case G729:
					config.setCodecPriority(c, (short) 248);
					break;
				case GSM:
					config.setCodecPriority(c, (short) 247);
					break;
				case SILK_12000:
					config.setCodecPriority(c, (short) 245);
					break;
				case SILK_24000:
					config.setCodecPriority(c, (short) 240);
					break;
				case H263_1998:
					config.setCodecPriority(c, (short) 230);
					break;
				case H264:
					config.setCodecPriority(c, (short) 220);
					break;
				case VP8:
					config.setCodecPriority(c, (short) 210);
					break;
				case G723:
					config.setCodecPriority(c, (short) 200);
					break;
				default:
					config.setCodecPriority(c, (short) 0);
					break;
			}
		}
		// Uses whatever token has arrived so far, possibly empty; with no current account
		// updateAccount returns without changes.
		updateAccount(pushToken.getValue());

		AbtoPhoneCfg.setLogLevel(7, true);
		try {
			AbtoNotificationApplication.getApp().getAbtoPhone().setBluetoothOn(true);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void setLicenses() {
		AbtoPhoneCfg config = AbtoNotificationApplication.getApp().getAbtoPhone().getConfig();

		config.setLicenseUserId("{LICENSE_USER_ID}");
		config.setLicenseKey("{LICENSE_KEY}");
	}

	public void addAccount() {
		String login = PrefUtil.getLogin();
		String password = PrefUtil.getPassword();
		String domain = PrefUtil.getDomain();
		String registrationProxy = PrefUtil.getRegistrationProxy();
		String authenticationId = PrefUtil.getAuthenticationId();
		boolean disableRegistration = PrefUtil.isDisableRegistration();

		AbtoPhone abtoPhone = AbtoNotificationApplication.getApp().getAbtoPhone();
		// Expire timeout is 0 when registration is disabled; otherwise the stored string must
		// parse as an int or parseInt throws NumberFormatException.
		int expireTimeout = disableRegistration ? 0 : Integer.parseInt(PrefUtil.getExpireTimeout());
		boolean doubleRegistration = PrefUtil.isDoubleRegistration();

		if (abtoPhone.getConfig().addAccount(
				domain,
				registrationProxy,
				login,
				password,
				authenticationId,
				"",
				expireTimeout,
				doubleRegistration) == -1){
			// A result of -1 means the SDK rejected the account; observers get ERROR carrying code
			// 503 and a message.
			SipStatus status = SipStatus.ERROR;
			status.code = 503;
			status.error = "Please verify entered information";
			Log.e("TEST", "setValue ERROR");
			statusData.setValue(status);
		}
	}

	public void register() {
		if (!PermissionUtil.checkPermission(Manifest.permission.USE_SIP)) {
			statusData.setValue(SipStatus.ERROR);
			return;
		}

		try {
			// An account is added only when the current one is missing or inactive, so repeated
			// calls re-register the existing account instead of adding another.
			if (!isCurrentAccActive()){
				addAccount();
			}

			AbtoNotificationApplication.getApp().getAbtoPhone().register();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void unregister() {
		// When the server can't be reached or there is nothing registered, teardown happens
		// locally and UNREGISTERED is published at once, without waiting for a callback.
		if (!NetworkUtil.isInternetAccessible() ||
				!AbtoNotificationApplication.getApp().getAbtoPhone().isActive() ||
				statusData.getValue() == SipStatus.ERROR ||
				!isCurrentAccActive()) {
			finishUnregister();
			statusData.setValue(SipStatus.UNREGISTERED);
			return;
		}

		// UNREGISTERING lets onRegistrationFailed treat a failure during this request as a
		// completed unregistration.
		statusData.setValue(SipStatus.UNREGISTERING);
		try {
			AbtoNotificationApplication.getApp().getAbtoPhone().unregister();
		} catch (RemoteException e) {
			e.printStackTrace();
			statusData.setValue(SipStatus.UNREGISTERED);
		}
	}

	private void finishUnregister(){
		// Cancels any pending automatic re-register so it can't revive the session after teardown.
		handler.removeCallbacks(registerRunnable);
		PrefUtil.setRegistered(false);
		try {
			AbtoNotificationApplication.getApp().getAbtoPhone().destroy();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void initListeners() {
		handler = new Handler(Looper.getMainLooper());
		// One shared Runnable, so removeCallbacks cancels exactly the posts made by the retry
		// logic.
		registerRunnable = SipManager.this::register;

		AbtoPhone abtoPhone = AbtoNotificationApplication.getApp().getAbtoPhone();
		abtoPhone.setInitializeListener((state, code) -> {
			Log.e("TEST","setInitializeListener="+code);
			switch (state) {
				case SUCCESS: {
					try {
						abtoPhone.stopForeground();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					// Without a callback a full registration follows; with one, the callback runs
					// once, is cleared, and REGISTERED is published without calling register.
					if(initCallback==null){
						if (!PrefUtil.isRegistered() || abtoPhone.getCurrentAccountId() == -1) {
							addAccount();
						}

						register();
					} else {
						initCallback.onInitialized();
						initCallback = null;
						statusData.setValue(SipStatus.REGISTERED);
					}
					break;
				}
				case FAIL: {
					Log.e("TEST","FAIL="+code);
					// Publishes ERROR with code 503 and the SDK's failure text as the error.
					SipStatus status = SipStatus.ERROR;

					status.code = 503;
					status.error = code;
					Log.e("TEST", "setValue ERROR");
					statusData.setValue(status);
					break;
				}
				default:
					break;
			}
		});

		abtoPhone.setRegistrationStateListener(new OnRegistrationListener() {
			@Override
			public void onRegistered(long accountId) {
				// The persisted flag decides later whether failures are retried and whether
				// initialization adds a new account.
				PrefUtil.setRegistered(true);
				statusData.setValue(SipStatus.REGISTERED);
				handler.removeCallbacks(registerRunnable);
				registerCount = 0;
			}

			@Override
			public void onUnRegistered(long accountId) {
				statusData.setValue(SipStatus.UNREGISTERED);
				finishUnregister();
			}

			@Override
			public void onRegistrationFailed(long accountId, int statusCode, String statusText) {
				if(statusData.getValue() == SipStatus.UNREGISTERING) {
					onUnRegistered(accountId);
					return;
				}
				SipStatus status = SipStatus.ERROR;
				status.code = statusCode;
				status.error = statusText;

				statusData.setValue(status);
				// Retries only sessions that were registered before; otherwise the failure ends as
				// UNREGISTERED right after ERROR is published.
				if (PrefUtil.isRegistered()) {
					// Retry with growing delay on request timeout (408) or service unavailable (503)
					if ((statusCode == 408 || statusCode == 503) && isAppRegistered()) {
						// The delay uses the count before incrementing: the first failure retries
						// at once, the next after 1 s, then 2 s, and from the eleventh on each
						// retry waits 10 s.
						handler.postDelayed(registerRunnable, (long) registerCount * 1000);
						if (registerCount < 10) {
							registerCount++;
						}
					}
				} else {
					statusData.setValue(SipStatus.UNREGISTERED);
				}
			}
		});

		abtoPhone.setNetworkEventListener((state, message) -> {
			// Only a loss is reported; a restored connection leaves the status unchanged.
			if (!state) {
				statusData.setValue(SipStatus.LOST_CONNECTION);
			}
		});
	}

	public boolean isCurrentAccActive() {
		AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();
		long id = phone.getCurrentAccountId();
		// An id of -1 means the SDK has no current account.
		if (id == -1){
			return false;
		} else {
			return phone.getConfig().getAccount(id).active;
		}
	}

	private void initFirebasePush(){
		// The token arrives asynchronously; on failure it is only logged and pushToken keeps its
		// previous value.
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(task -> {
					if (!task.isSuccessful()) {
						Log.e(getClass().getSimpleName(), "Fetching FCM registration token failed", task.getException());
						return;
					}

					updateToken(task.getResult());
				});
	}

	private void initSipStatusLiveData(){
	}

	public void updateToken(String newToken){
		String oldToken = pushToken.getValue();

		// postValue is asynchronous, so getValue may still return the old token right after; a
		// null token resets the value to an empty string.
		if (newToken != null) {
			if (!newToken.equals(oldToken)) {
				pushToken.postValue(newToken);
			}
		} else {
			if (oldToken != null){
				pushToken.postValue("");
			}
		}

		AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();
		phone.getConfig().setContactDetailsUri(pushDetailsString(newToken));

		// SIP restarts only when the account's contact URI actually changed and the phone is
		// running.
		if (updateAccount(newToken)) {
			if (phone.isActive()) {
				phone.restartSip();
			}
		}
	}

	public void processPush() {
		AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();

		// A changed contact URI forces a restart; otherwise an active account re-registers on a
		// running phone, or the phone is restarted.
		if (updateAccount(pushToken.getValue())){
			phone.restartSip();
		} else if (isCurrentAccActive()) {
			if (phone.isActive()){
				register();
			} else {
				phone.restartSip();
			}
		}
	}

	public boolean updateAccount(String newToken){
		AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();
		long id = phone.getCurrentAccountId();

		if (id == -1){
			return false;
		} else {
			SipProfile profile = phone.getConfig().getAccount(id);
			if (profile != null && profile.active) {
				String details = pushDetailsString(newToken);
				// Returns true only when an active current account exists and its stored URI
				// differed, so unchanged tokens cause no account update.
				if (!details.equals(profile.contactDetailsUri)) {
					profile.contactDetailsUri = details;
					phone.getConfig().updateAccount(profile);
					return true;
				}
			}
			return false;
		}
	}

	private String pushDetailsString(String token) {
		if (token == null || token.isEmpty()){
			return "";
		}

		// For token abc this yields ";pn-provider=fcm;pn-param=" plus the Firebase project id plus
		// ";pn-prid=abc"; a null or empty token yields an empty string.
		return ";pn-provider=fcm" +
				";pn-param=" + FirebaseApp.getInstance().getOptions().getProjectId() +
				";pn-prid=" + token;
	}
}
