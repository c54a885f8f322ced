/*
 * Exercises VoiceCallActivity: placing a call, its status and counter, the in-call controls,
 * transfer and conference. call() logs in with one fixed account and builds the screen with
 * status_call "create". Time advances two ways: idling the looper moves simulated time so the call
 * rings and connects, while Thread.sleep lets the wall-clock counter grow. Tests then check the
 * SDK's active call ids, the binding's views, posted notifications, or HistoryModel rows in Realm.
 */
package com.bellarix.ukvoip.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bellarix.Models.HistoryModel;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingCallApp;
import com.bellarix.ukvoip.BackendTest;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.welrivel.sdk.AbtoNotificationApplication;

import java.time.Duration;

import io.realm.Realm;

/** The call screen: placing a call, its status and timer, the in-call controls, transfer and conference. */
public class VoiceCallTest extends BackendTest {

    @Before
    public void phoneCanPlaySounds() {
        // Every media source reports a 100 ms length and no preparation delay, so sounds the
        // screen plays can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Each use logs in again with the same account. The controller is returned so tests can drive
     * later lifecycle steps themselves.
     */
    private ActivityController<VoiceCallActivity> call(String number) {
        logIn("4477009301", "pw", 10).finish();
        Intent intent = new Intent(app, VoiceCallActivity.class).putExtra("number", number)
                .putExtra("name", "").putExtra("status_call", "create");
        return Robolectric.buildActivity(VoiceCallActivity.class, intent).setup();
    }

    /**
     * These are the ids of the SDK's active calls; the array length is the number of live calls.
     */
    private static int[] liveCalls() throws Exception {
        return AbtoNotificationApplication.getApp().getAbtoPhone().getActiveCalls();
    }

    /**
     * The resource id the drawable was created from tells apart the icon states of a toggle.
     */
    private static int iconOf(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void callRingsConnectsCountsAndIsLoggedWhenItEnds() throws Exception {
        ActivityController<VoiceCallActivity> controller = call("447700900555");
        VoiceCallActivity screen = controller.get();
        // idle() runs posted work without moving the clock, so the call is still ringing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.Ringing), screen.binding.callStatusTextView.getText().toString());
        assertEquals(1, liveCalls().length);
        assertEquals("447700900555", screen.binding.textviewUsername.getText().toString());

        // After one simulated second the call is connected, and exactly one notification carries
        // the connected text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.CallConnected), screen.binding.callStatusTextView.getText().toString());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(app.getString(R.string.CallConnected),
                shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Thread.sleep(2100); // the timer counts wall-clock time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The counter has the form m:ss. After at least 2.1 s of real time it reads between 0:02
        // and 0:09.
        assertTrue(screen.binding.txtCallCounter.getText().toString().matches("0:0[2-9]"));

        // Closing the call finishes the screen. Removing the live call can take longer, so await
        // polls for it. The checked exception is wrapped because the lambda cannot throw it.
        tap(screen.binding.imageCallClose);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        await(() -> {
            try {
                return liveCalls().length == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(0, shadowOf(notifications).size());
        // Exactly one history row for the number is expected once the screen is destroyed.
        controller.destroy();
        assertEquals(1, Realm.getDefaultInstance().where(HistoryModel.class).equalTo("phoneNumber", "447700900555").findAll().size());
    }

    @Test
    public void controlsSwitchMuteSpeakerBluetoothHoldAndSendTones() {
        VoiceCallActivity screen = call("447700900556").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Tapping mute twice returns it to its default icon, which shows it toggles; the other
        // controls are tapped once.
        tap(screen.binding.imageCallMute);
        assertEquals(R.drawable.call_voice_mute_active, iconOf(screen.binding.imageCallMute));
        tap(screen.binding.imageCallMute);
        assertEquals(R.drawable.screencallmutedefault, iconOf(screen.binding.imageCallMute));
        tap(screen.binding.imageCallMic);
        assertEquals(R.drawable.call_mic_acitve, iconOf(screen.binding.imageCallMic));
        tap(screen.binding.imageBluetouth);
        assertEquals(R.drawable.bluetouth_active, iconOf(screen.binding.imageBluetouth));
        tap(screen.binding.imageCallHold);
        assertEquals(R.drawable.ic_play_arrow_black_24dp, iconOf(screen.binding.imageCallHold));

        // After the dialpad opens, each key appends its symbol. btnStarLinlay adds "*" and
        // btnAstrikLinlay adds "#", as the expected "10*#" shows.
        tap(screen.binding.imageDialpad);
        tap(screen.binding.btn1Linlay);
        tap(screen.binding.btn0Linlay);
        tap(screen.binding.btnStarLinlay);
        tap(screen.binding.btnAstrikLinlay);
        assertEquals("10*#", screen.binding.txtTmdfNumbers.getText().toString());
    }

    @Test
    public void resumedCallCountsFromItsStartAndEndsWhenTheOtherSideHangsUp() throws Exception {
        // The first screen places and connects the call. A second instance with status_call
        // "resume" and no number then attaches to that same call.
        call("447700900559");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(2100); // the timer counts wall-clock time
        ActivityController<VoiceCallActivity> resumed = Robolectric.buildActivity(VoiceCallActivity.class,
                new Intent(app, VoiceCallActivity.class).putExtra("status_call", "resume")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        resumed.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The counter runs from the call's start, not from the resume, so it reads 0:02 or 0:03
        // rather than 0:00.
        assertTrue(resumed.get().binding.txtCallCounter.getText().toString().matches("0:0[23]"));

        AbtoNotificationApplication.getApp().getAbtoPhone().hangUp(liveCalls()[0]); // the other side
        // After the remote hang-up, three simulated seconds let the screen finish and clear the
        // call-now flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(resumed.get().isFinishing());
        assertFalse(SettingCallApp.isCallNow());
        resumed.pause().stop().destroy();
        // Every stored history row has a non-zero id after this path.
        assertTrue(Realm.getDefaultInstance().where(HistoryModel.class).findAll().stream().noneMatch(h -> h.getId() == 0));
    }

    @Test
    public void aCallWaitsForTheInternetCallPermission() throws Exception {
        logIn("4477009302", "pw", 10).finish();
        // While USE_SIP is denied, no call is placed and the alert sending the user to settings is
        // not shown.
        shadowOf(app).denyPermissions(Manifest.permission.USE_SIP);
        Intent intent = new Intent(app, VoiceCallActivity.class).putExtra("number", "447700900560")
                .putExtra("name", "").putExtra("status_call", "create");
        VoiceCallActivity screen = Robolectric.buildActivity(VoiceCallActivity.class, intent).setup().get();
        assertEquals(0, liveCalls().length);
        assertFalse(ShadowAlertDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && app.getString(R.string.permissionUSESIPMessageGoSettings).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))));

        // The last permission request is fed back with an all-zero result array; 0 is
        // PackageManager.PERMISSION_GRANTED, so the call is then placed.
        shadowOf(app).grantPermissions(Manifest.permission.USE_SIP);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(1, liveCalls().length);
    }

    /**
     * Unlike CallOptionsTest's helper, this one returns the first matching fragment.
     */
    private Fragment dialog(VoiceCallActivity screen, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void transferHandsTheCallToAnotherNumber() throws Exception {
        VoiceCallActivity screen = call("447700900557").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Transfer opens the dial pad. Once the number is typed and transfer tapped, the start
        // alert appears and the call leaves this phone, so no live call remains.
        tap(screen.binding.linTransfer);
        Fragment pad = dialog(screen, dialFragment.class);
        ((EditText) pad.requireView().findViewById(R.id.frgmPhonenumberEditText)).setText("447700900999");
        tap(pad.requireView().findViewById(R.id.transfere_icon));
        Fragment alert = dialog(screen, simpleAlertWithOk.class);
        assertEquals(app.getString(R.string.alertMessageTransfereStart),
                ((android.widget.TextView) alert.requireView().findViewById(R.id.textview_message)).getText().toString());
        assertEquals(0, liveCalls().length);
    }

    @Test
    public void conferenceAddsASecondCallAndMergesThem() throws Exception {
        VoiceCallActivity screen = call("447700900558").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The conference pad adds a second call, which gives two active ids while the screen's
        // list holds one row.
        tap(screen.binding.imageMulti);
        Fragment pad = dialog(screen, dialConference.class);
        ((EditText) pad.requireView().findViewById(R.id.frgmPhonenumberEditText)).setText("447700900777");
        tap(pad.requireView().findViewById(R.id.lin_add_call));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, liveCalls().length);
        assertEquals(1, screen.binding.rvList.getAdapter().getItemCount());

        // Merging from that row shows the "Merge" toast.
        tap(row(screen.binding.rvList, 0).findViewById(R.id.lin_merge));
        assertEquals("Merge", ShadowToast.getTextOfLatestToast());
    }
}
