/*
 * Covers three call screens. VoiceCallTry offers a choice between a direct call and a callback.
 * callbackActivity prices both numbers and asks the server for the callback. AudioCallActivity
 * runs the call and its controls. Where a balance or SIP account is needed, a test logs in first,
 * then builds each activity from an explicit intent. It then reads views or dialog fragments, and
 * checks the server side through server.callsOf.
 */
package com.bellarix.ukvoip.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bellarix.Models.Contact;
import com.bellarix.Network.RetrofitClient2;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.AudioCallActivity;
import com.bellarix.ukvoip.BackendTest;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOkCall;
import com.bellarix.ukvoip.profile.callbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.welrivel.sdk.AbtoNotificationApplication;

import java.time.Duration;

/** The choice between a call and a callback, the callback screen, and the audio call screen. */
public class CallOptionsTest extends BackendTest {

    /**
     * The main looper is idled so that a dialog fragment just shown is attached. The last fragment
     * of the type is returned; if there is none, get() throws NoSuchElementException and the test
     * fails.
     */
    private Fragment dialog(androidx.fragment.app.FragmentActivity screen, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).reduce((a, b) -> b).get();
    }

    @Test
    public void callOrCallbackLeadToTheirScreens() {
        // With an empty name, the number is shown in the name's place, as the next assert checks.
        Intent choice = new Intent(app, VoiceCallTry.class).putExtra("name", "").putExtra("number", "447700900600").putExtra("status", "Choose");
        VoiceCallTry screen = Robolectric.buildActivity(VoiceCallTry.class, choice).setup().get();
        assertEquals("447700900600", screen.binding.tvName.getText().toString());
        tap(screen.binding.imgCall);
        assertTrue(started(VoiceCallActivity.class));
        assertEquals("create", lastStarted.getStringExtra("status_call"));

        // A second screen is built from the same intent, because the first has already started the
        // call screen.
        VoiceCallTry again = Robolectric.buildActivity(VoiceCallTry.class, choice).setup().get();
        tap(again.binding.imgCallback);
        assertTrue(started(callbackActivity.class));
        assertEquals("447700900600", lastStarted.getStringExtra("number"));
    }

    @Test
    public void callbackPricesBothNumbersAndAsksForTheCallback() throws Exception {
        // The returned main screen is finished, so only the callback screen under test is open.
        logIn("4477009401", "pw", 10).finish();
        Intent intent = new Intent(app, callbackActivity.class).putExtra("number", "447700900601");
        callbackActivity screen = Robolectric.buildActivity(callbackActivity.class, intent).setup().get();
        TextView source = screen.findViewById(R.id.tv_source_balance);
        // The source rate arrives asynchronously, so the view is polled until it shows 0.05.
        await(() -> source.getText().toString().startsWith("0.05"));

        // No destination has been typed yet, so the icon only raises the "Must write Source &
        // Destination numbers." alert.
        tap(screen.findViewById(R.id.call_icon));
        assertEquals("Must write Source & Destination numbers.",
                ((TextView) dialog(screen, simpleAlert.class).requireView().findViewById(R.id.textview_message)).getText().toString());

        // A number with no rate is not offered for a callback.
        ((TextView) screen.findViewById(R.id.txtDestination)).setText("99999");
        // settle() lets the lookup for 99999 finish before the tap. Without a rate, the screen
        // answers with try_again instead of the confirmation.
        settle();
        tap(screen.findViewById(R.id.call_icon));
        assertEquals(app.getString(R.string.try_again), dialogText(screen));

        // A number pasted whole is priced too.
        ((TextView) screen.findViewById(R.id.txtDestination)).setText("33612345678");
        TextView destination = screen.findViewById(R.id.tv_destancce_balance);
        await(() -> destination.getText().toString().startsWith("0.08"));
        tap(screen.findViewById(R.id.call_icon));
        Fragment confirm = dialog(screen, simpleAlertWithOkCall.class);
        // The confirmation adds the two rates: 0.05 + 0.08 = 0.13 GBP.
        assertTrue(((TextView) confirm.requireView().findViewById(R.id.textview_message)).getText().toString().endsWith("0.13 GBP"));
        tap(confirm.requireView().findViewById(R.id.button_ok));
        // Confirming sends the request; the server records the destination under the logged-in
        // username, and the screen finishes.
        await(() -> server.callsOf("4477009401").contains("33612345678"));
        assertTrue(screen.isFinishing());
        // Success shows no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The password goes in the request's body, not in its address.
        assertEquals(null, RetrofitClient2.getInstance(app).getApi().callbackRequest("https://api.service.example/callback.aspx",
                "1", "2", "4477009401", "pw", "json").request().url().queryParameter("password"));

        // A callback that the server refuses is reported.
        optionAuth.setPassword(app, "wrong");
        // A fresh screen reads the changed password. onCallClickListner is called directly instead
        // of through the icon and the confirmation.
        callbackActivity refused = Robolectric.buildActivity(callbackActivity.class, intent).setup().get();
        refused.onCallClickListner();
        await(() -> app.getString(R.string.WrongErrortry).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void audioCallCallsOnResumeAndItsControlsWork() throws Exception {
        logIn("4477009402", "pw", 10).finish();
        Intent intent = new Intent(app, AudioCallActivity.class).putExtra("serializable_key", new Contact("1", "Ann", "447700900602", ""));
        // setup() runs create, start and resume, and the call is placed during this sequence.
        ActivityController<AudioCallActivity> controller = Robolectric.buildActivity(AudioCallActivity.class, intent).setup();
        AudioCallActivity screen = controller.get();
        // One simulated second moves the call from ringing to the connected status asserted below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Ann", ((TextView) screen.findViewById(R.id.audio_call_tv_name)).getText().toString());
        assertEquals(app.getString(R.string.CallConnected), ((TextView) screen.findViewById(R.id.audio_call_tv_status)).getText().toString());
        assertEquals(1, AbtoNotificationApplication.getApp().getAbtoPhone().getActiveCalls().length);
        controller.pause().resume(); // back in front: the same call goes on
        assertEquals(1, AbtoNotificationApplication.getApp().getAbtoPhone().getActiveCalls().length);

        android.widget.ImageButton mic = screen.findViewById(R.id.audio_call_mic);
        tap(mic);
        // Each control swaps its icon; the drawable's source resource id shows the state.
        assertEquals(R.drawable.ic_mic_off_black_24dp, shadowOf(mic.getDrawable()).getCreatedFromResId());
        android.widget.ImageButton volume = screen.findViewById(R.id.audio_call_volume);
        tap(volume);
        assertEquals(R.drawable.ic_volume_mute_black_24dp, shadowOf(volume.getDrawable()).getCreatedFromResId());
        android.widget.ImageButton pause = screen.findViewById(R.id.audio_call_pause);
        tap(pause);
        assertEquals(R.drawable.ic_play_arrow_black_24dp, shadowOf(pause.getDrawable()).getCreatedFromResId());

        // Hanging up finishes the screen and leaves the SDK with no active call.
        tap(screen.findViewById(R.id.audio_call_hungUp_btn));
        assertTrue(screen.isFinishing());
        assertEquals(0, AbtoNotificationApplication.getApp().getAbtoPhone().getActiveCalls().length);
        controller.pause().stop().destroy();
        // The status is captured after destroy, then both real time and looper time pass.
        // Unchanged text shows the timer stopped with the activity.
        String shown = ((TextView) screen.findViewById(R.id.audio_call_tv_status)).getText().toString();
        Thread.sleep(1100); // the timer counts wall-clock time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, ((TextView) screen.findViewById(R.id.audio_call_tv_status)).getText().toString());
    }
}
