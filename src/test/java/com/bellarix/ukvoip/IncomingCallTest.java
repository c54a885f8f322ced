/*
 * Exercises calls through the SDK phone held by the application, checking the count of active
 * calls along the way. A simulated incoming call opens ScreenAV, whose ringing and in-progress
 * layouts, timer, mic, hold, close and reject controls are tested. Other tests start outgoing
 * calls through CallManager and the dial pad, wake a fresh process with a push so the account
 * registers again and takes a new push token, and request a callback whose call then shows in the
 * history tab and can be dialled back. ring is the shared entry point: it makes the phone receive
 * a call and builds the screen from the intent that started.
 */
package com.bellarix.ukvoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bellarix.common.PrefUtil;
import com.bellarix.sip.CallManager;
import com.bellarix.sip.PushNotificationsService;
import com.bellarix.ukvoip.call.VoiceCallActivity;
import com.bellarix.ukvoip.profile.callbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.welrivel.sdk.AbtoNotificationApplication;
import org.welrivel.sdk.AbtoPhone;

import java.time.Duration;

/** Incoming calls on ScreenAV, CallManager's calls, push, and the call history tab. */
public class IncomingCallTest extends BackendTest {

    /** A call from the caller reaches the phone: the SDK starts the incoming-call screen. */
    private ScreenAV ring(String from) {
        // The caller's number becomes the user part of a SIP URI on the service's domain.
        AbtoNotificationApplication.getApp().getAbtoPhone().receiveCall("sip:" + from + "@uk.sip.service.example");
        assertTrue(started(ScreenAV.class));
        // Building and setting up the activity from the started intent runs its lifecycle, which
        // Robolectric does not do for an intent that was only started.
        return Robolectric.buildActivity(ScreenAV.class, lastStarted).setup().get();
    }

    @Test
    public void answeringShowsTheControlsAndTheTimerAndCloseEndsTheCall() throws Exception {
        // Only the registered account is needed, so the main screen from the login is finished at
        // once.
        logIn("4477009501", "pw", 0).finish();
        ScreenAV screen = ring("447700900701");
        // Lets the posted view updates run before the ringing layout is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.binding.incomingCallLayout.getVisibility());
        assertEquals(app.getString(R.string.incoming_call), screen.binding.callStatusTextView.getText().toString());
        assertEquals("447700900701", screen.binding.tvUsername.getText().toString());

        tap(screen.binding.imageCallStart);
        shadowOf(Looper.getMainLooper()).idle();
        // Answering swaps the ringing layout for the in-progress one.
        assertEquals(View.GONE, screen.binding.incomingCallLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.callInProgressLayout.getVisibility());
        AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();
        assertEquals(1, phone.getActiveCalls().length);
        Thread.sleep(1100); // the timer counts wall-clock time
        // Advancing the looper clock by a second lets the timer's posted update run after the real
        // second above has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The elapsed time must read 0:01 to 0:09, followed by " / 1:00".
        assertTrue(screen.binding.txtCallCounter.getText().toString().matches("0:0[1-9] / 1:00"));

        tap(screen.binding.imageCallMic);
        // getCreatedFromResId tells which drawable resource the icon now shows; a mic tap switches
        // it to the active mic icon.
        assertEquals(R.drawable.call_mic_acitve, shadowOf(screen.binding.imageCallMic.getDrawable()).getCreatedFromResId());
        tap(screen.binding.imageCallHold);
        // Hold turns its icon into the play arrow.
        assertEquals(R.drawable.ic_play_arrow_black_24dp, shadowOf(screen.binding.imageCallHold.getDrawable()).getCreatedFromResId());

        tap(screen.binding.imageCallClose);
        shadowOf(Looper.getMainLooper()).idle();
        // Closing leaves the phone with no active call and finishes the screen.
        assertEquals(0, phone.getActiveCalls().length);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rejectingEndsTheRingingCall() throws Exception {
        logIn("4477009502", "pw", 0).finish();
        ScreenAV screen = ring("447700900702");
        // The call is rejected while still ringing, without being answered first.
        tap(screen.binding.imageCallReject);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(0, AbtoNotificationApplication.getApp().getAbtoPhone().getActiveCalls().length);
    }

    @Test
    public void anIncomingCallAfterADialPadCallIsAnsweredAndClosed() {
        MasterActivity master = logIn("4477009506", "pw", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // it asks for its permissions
        // A pause followed by a resume brings the main screen back to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(master);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(master); // back in front, it checks for calls
        // The number is then put straight into the pad's field rather than typed key by key.
        View pad = master.getSupportFragmentManager().findFragmentById(R.id.fragmentMaster).requireView();
        ((TextView) pad.findViewById(R.id.frgmPhonenumberEditText)).setText("447700900706");
        tap(pad.findViewById(R.id.callLinearLayout));
        assertTrue(started(VoiceCallActivity.class));
        // The call screen only runs once built from the intent the pad started.
        VoiceCallActivity call = Robolectric.buildActivity(VoiceCallActivity.class, lastStarted).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(call.findViewById(R.id.image_call_close));
        // Three seconds of looper time pass after the hang-up, so the incoming call comes after
        // the outgoing one has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ScreenAV screen = ring("447700900707");
        tap(screen.binding.imageCallStart);
        shadowOf(Looper.getMainLooper()).idle();
        // The incoming call can still be answered after the dial pad's call.
        assertEquals(View.VISIBLE, screen.binding.callInProgressLayout.getVisibility());
        tap(screen.binding.imageCallClose);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callManagerCallsAPlainNumberFromTheLoggedInAccount() throws Exception {
        MasterActivity master = logIn("4477009503", "pw", 0);
        // The number is plain digits, not a SIP URI; this outgoing call also opens ScreenAV and
        // makes one active call.
        CallManager.getManager().startOutCall(master, "447700900703", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started(ScreenAV.class));
        assertEquals(1, AbtoNotificationApplication.getApp().getAbtoPhone().getActiveCalls().length);
    }

    @Test
    public void pushReRegistersTheAccount() throws Exception {
        logIn("4477009504", "pw", 0).finish();
        // The account must be active before the process is reset, so the registration checked
        // later is a new one.
        await(() -> AbtoNotificationApplication.getApp().getAbtoPhone().getConfig()
                .getAccount(AbtoNotificationApplication.getApp().getAbtoPhone().getCurrentAccountId()).active);
        freshProcess(); // the push wakes a process in which SipManager is not made yet
        // Registration starts out cleared in the fresh process.
        assertFalse(PrefUtil.isRegistered());
        // Firebase's receiver takes the push and starts the app's messaging service, which reads
        // it on a worker thread.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "100000000001")
                .putExtra("google.message_id", "0:1").putExtra("type", "call"));
        // A one-slot array lets the lambda below hand back the service intent, since a lambda can
        // only capture effectively final locals.
        Intent[] start = new Intent[1];
        // getNextStartedService removes and returns the next started service intent, or null while
        // none has been started.
        await(() -> (start[0] = shadowOf(app).getNextStartedService()) != null);
        // The messaging service is created and its start run by hand with the caught intent, flags
        // 0 and start id 1.
        Robolectric.buildService(PushNotificationsService.class, start[0]).create().startCommand(0, 1);
        await(PrefUtil::isRegistered);

        // A new push token reaches the SIP contact.
        Robolectric.buildService(PushNotificationsService.class).create().get().onNewToken("token2");
        // A service built without an intent is enough to deliver the new token.
        AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();
        // The token ends the account's contact URI as its pn-prid parameter.
        await(() -> phone.getConfig().getAccount(phone.getCurrentAccountId()).contactDetailsUri.endsWith(";pn-prid=token2"));
    }

    @Test
    public void historyTabListsTheCallsAndCallsBack() {
        logIn("4477009505", "pw", 10).finish();
        // The callback screen opens with the caller's own number as its extra.
        callbackActivity callback = Robolectric.buildActivity(callbackActivity.class,
                new Intent(app, callbackActivity.class).putExtra("number", "447700900705")).setup().get();
        ((TextView) callback.findViewById(R.id.txtDestination)).setText("33612345678");
        // Both balance fields must be filled before the call icon is tapped.
        await(() -> ((TextView) callback.findViewById(R.id.tv_source_balance)).length() > 0
                && ((TextView) callback.findViewById(R.id.tv_destancce_balance)).length() > 0);
        tap(callback.findViewById(R.id.call_icon));
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is the callback screen's first fragment; its OK sends the request,
        // which the server records as one call for the account.
        tap(callback.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.button_ok));
        await(() -> server.callsOf("4477009505").size() == 1);

        MasterActivity master = Robolectric.buildActivity(MasterActivity.class).setup().get();
        // Child 2 of the bottom bar is the history tab.
        tap(((ViewGroup) master.findViewById(R.id.bnv_Main)).getChildAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        // The history tab's root view is the list itself.
        RecyclerView list = (RecyclerView) master.getSupportFragmentManager().findFragmentById(R.id.fragmentMaster).requireView();
        // The adapter is only set after a wait, so it is polled for.
        await(() -> list.getAdapter() != null);
        // Row 0 is the callback's call: the destination as its name and the outgoing icon.
        View row = row(list, 0);
        assertEquals("33612345678", ((TextView) row.findViewById(R.id.tv_contact_name)).getText().toString());
        assertEquals(R.drawable.call_out, shadowOf(((android.widget.ImageView) row.findViewById(R.id.iv_contact_image)).getDrawable()).getCreatedFromResId());
        // Its call button dials the destination through the call screen.
        tap(row.findViewById(R.id.imgCall));
        assertTrue(started(VoiceCallActivity.class));
        assertEquals("33612345678", lastStarted.getStringExtra("number"));
        assertEquals("create", lastStarted.getStringExtra("status_call"));
    }
}
