/*
 * Drives phone sign-up through Robolectric activities. enterNumber builds the number screen, fixes
 * the country to GB and taps continue. Each test then waits for the next screen's intent in
 * lastStarted and builds that activity from it. The code the server sent is read back with
 * server.sentTo and typed into the six one-character boxes. alertText reads the message of the
 * newest OK-only alert fragment, so await can poll until a result appears.
 */
package com.bellarix.ukvoip.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.BackendTest;
import com.bellarix.ukvoip.MasterActivity;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithYesNo;
import com.bellarix.ukvoip.databinding.ActivityAuthOtpBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.welrivel.sdk.AbtoNotificationApplication;

/** Sign-up by phone number (AuthReg) and the SMS code (auth_otp), against the stub server. */
public class PhoneSignUpTest extends BackendTest {

    /**
     * The country is set before the number, so "7700900111" becomes "447700900111", as the first
     * test checks on the started intent. The tap itself starts the next step; the returned screen
     * is only there for callers that want it.
     */
    private AuthReg enterNumber(String number) {
        AuthReg screen = Robolectric.buildActivity(AuthReg.class).setup().get();
        screen.binding.ccp.setCountryForNameCode("GB");
        screen.binding.etPhoneNumber.setText(number);
        tap(screen.binding.btnContinue);
        return screen;
    }

    /**
     * reduce((a, b) -> b) keeps the last matching fragment, so after a second failure the newest
     * alert's text is read. It returns null while no such alert exists, which is what await polls
     * on.
     */
    private static String alertText(FragmentActivity screen) {
        simpleAlertWithOk alert = (simpleAlertWithOk) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof simpleAlertWithOk).reduce((a, b) -> b).orElse(null);
        return alert == null ? null : ((TextView) alert.requireView().findViewById(R.id.textview_message)).getText().toString();
    }

    @Test
    public void numberGetsAnSmsCodeAndTheCodeLogsIn() {
        AuthReg reg = enterNumber("7700900111");
        await(() -> started(auth_otp.class));
        Intent otp = lastStarted;
        assertEquals("447700900111", otp.getStringExtra("full_number"));
        // The stored message has the form "sms 000000", so substring(4) drops the four-character
        // "sms " prefix and leaves the six digits.
        String sms = server.sentTo("447700900111").get(0).substring(4);

        auth_otp screen = Robolectric.buildActivity(auth_otp.class, otp).setup().get();
        ActivityAuthOtpBinding b = screen.binding;
        // No button is tapped afterwards: filling the boxes alone submits the code, and the await
        // below waits for the main screen.
        b.otp1.setText(sms.substring(0, 1));
        b.otp2.setText(sms.substring(1, 2));
        b.otp3.setText(sms.substring(2, 3));
        b.otp4.setText(sms.substring(3, 4));
        b.otp5.setText(sms.substring(4, 5));
        b.otp6.setText(sms.substring(5, 6));
        await(() -> started(MasterActivity.class));
        assertEquals("447700900111", optionAuth.getUsername(app));
        assertEquals("1", optionAuth.getIsLogin(app));
        // Logging in also stores the SIP domain and leaves the SDK's current account active.
        assertEquals("uk.sip.service.example", SettingApp.getDNS(app));
        long account = AbtoNotificationApplication.getApp().getAbtoPhone().getCurrentAccountId();
        assertTrue(AbtoNotificationApplication.getApp().getAbtoPhone().getConfig().getAccount(account).active);

        // The same phone asks again: the server knows it and answers with the login.
        enterNumber("7700900111");
        await(() -> started(MasterActivity.class));
    }

    @Test
    public void wrongCodeShowsItsErrorAndResendAndCallAskAgain() throws Exception {
        enterNumber("7700900222");
        await(() -> started(auth_otp.class));
        auth_otp screen = Robolectric.buildActivity(auth_otp.class, lastStarted).setup().get();
        String first = server.sentTo("447700900222").get(0);
        // The wrong code always differs from the sent one: if the real code is "000000", "111111"
        // is typed instead.
        String wrong = first.equals("sms 000000") ? "111111" : "000000";
        // Every box gets the first digit of the wrong code, e.g. "0" six times for "000000".
        for (TextView box : new TextView[]{screen.binding.otp1, screen.binding.otp2, screen.binding.otp3,
                screen.binding.otp4, screen.binding.otp5, screen.binding.otp6}) {
            box.setText(wrong.substring(0, 1));
        }
        await(() -> alertText(screen) != null);
        assertEquals(app.getString(R.string.otp_404), alertText(screen));
        // Typing the last digit again resubmits the same wrong code. With the network off, the
        // alert text becomes the generic server error instead of otp_404. alertText reads the
        // newest alert, so the earlier otp_404 alert does not hide it.
        offline(() -> {
            screen.binding.otp6.setText(wrong.substring(0, 1));
            await(() -> app.getString(R.string.errorServerRequst).equals(alertText(screen)));
        });

        // Enabling the button first makes the tap count whatever state the screen left it in.
        screen.binding.btnResendCode.setEnabled(true);
        tap(screen.binding.btnResendCode);
        // The count of messages for this number goes 1 → 2 after the resend and 2 → 3 after the
        // call request; the "sms " or "call " prefix tells them apart.
        await(() -> server.sentTo("447700900222").size() == 2);
        assertTrue(server.sentTo("447700900222").get(1).startsWith("sms "));

        screen.binding.btnRequestCall.setEnabled(true);
        tap(screen.binding.btnRequestCall);
        // Idling the main looper attaches the yes/no question fragment before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        simpleAlertWithYesNo question = (simpleAlertWithYesNo) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof simpleAlertWithYesNo).findFirst().get();
        tap(question.requireView().findViewById(R.id.button_yes));
        await(() -> server.sentTo("447700900222").size() == 3);
        assertTrue(server.sentTo("447700900222").get(2).startsWith("call "));
    }

    @Test
    public void statusWordAndEmptyNumberShowTheirMessages() {
        // A two-digit number does reach the server, whose answer is shown as the otp_402 toast, so
        // the test has to wait for it.
        enterNumber("12");
        await(() -> app.getString(R.string.otp_402).equals(ShadowToast.getTextOfLatestToast()));

        // An empty number is rejected locally: the platform AlertDialog is already there, with no
        // await.
        enterNumber("");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.alertMessageVerificationMustWriteUsername), shadowOf(alert).getMessage().toString());
    }

}
