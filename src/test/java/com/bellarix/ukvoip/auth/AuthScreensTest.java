/*
 * Drives the sign-in screens against the backend. The welcome screen switches between its login
 * and phone sign-up forms and forwards a stored login to the main screen, and the login form
 * checks its fields, stores the user and sets up the phone's TURN server. The phone form sends a
 * code, the e-mail sign-up form checks its fields in a fixed order and maps each server answer to
 * a message, and the forgotten-password screen mails only addresses that signed up. Results are
 * read from dialog text, started activities, the stored login options and the SDK phone's
 * configuration; signUpByEmail is shared by several tests, and waitShown confirms no wait dialog
 * is left after an answer.
 */
package com.bellarix.ukvoip.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.BackendTest;
import com.bellarix.ukvoip.MasterActivity;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.auth.fragments.fragmentLogin;
import com.bellarix.ukvoip.auth.fragments.fragmentRegister;
import com.bellarix.ukvoip.settings.webViewActivity;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.welrivel.sdk.AbtoNotificationApplication;
import org.welrivel.sdk.AbtoPhone;
import org.welrivel.sdk.AbtoPhoneCfg;

import java.lang.reflect.Field;
import java.util.Map;

/** The Welcome screen with its login and sign-up forms, e-mail sign-up and the forgotten password. */
public class AuthScreensTest extends BackendTest {

    @Test
    public void welcomeOpensBothFormsAndSendsALoggedInUserOn() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // The e-mail button brings the login form into the welcome container and the phone button
        // the sign-up form.
        tap(welcome.binding.btnEmail);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_form) instanceof fragmentLogin);
        tap(welcome.binding.btnPhoneNumber);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_form) instanceof fragmentRegister);

        // With the login flag already "1", a new welcome screen goes straight to the main screen
        // and finishes.
        optionAuth.setIsLogin(app, "1");
        WelcomActivity again = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        assertTrue(started(MasterActivity.class));
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginFormRegistersTheAccountAndOpensTheMainScreen() throws Exception {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        tap(welcome.binding.btnEmail);
        shadowOf(Looper.getMainLooper()).idle();
        fragmentLogin form = (fragmentLogin) welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_form);
        ((TextView) form.requireView().findViewById(R.id.editTextUsername)).setText("jane");
        // A username without a password is stopped before any request, with the message asking for
        // both.
        tap(form.requireView().findViewById(R.id.button_continue));
        assertEquals(app.getString(R.string.alertMessageVerificationMustWriteUserPassword), dialogText(welcome));
        // The dialog's OK must be tapped before the form is used again.
        dialogButton(welcome, R.id.button_ok);

        ((TextView) form.requireView().findViewById(R.id.editTextPassword)).setText("secret12");
        // With both fields set, the login ends on the main screen with the wait dialog gone and
        // the user stored.
        tap(form.requireView().findViewById(R.id.button_continue));
        await(() -> started(MasterActivity.class));
        assertFalse(waitShown());
        assertEquals("jane", optionAuth.getUsername(app));
        assertEquals("1", optionAuth.getIsLogin(app));

        // The phone was set up with the TURN server of the server list.
        Field setting = AbtoPhoneCfg.class.getDeclaredField("settings");
        setting.setAccessible(true);
        Map<?, ?> settings = (Map<?, ?>) setting.get(AbtoNotificationApplication.getApp().getAbtoPhone().getConfig());
        assertEquals(true, settings.get("turnEnabled"));
        assertEquals("turn.service.example", settings.get("turnServer"));
    }

    @Test
    public void registerFormSendsTheNumberAndOpensTheCodeScreen() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        tap(welcome.binding.btnPhoneNumber);
        shadowOf(Looper.getMainLooper()).idle();
        fragmentRegister form = (fragmentRegister) welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_form);
        ((CountryCodePicker) form.requireView().findViewById(R.id.ccp)).setCountryForNameCode("GB");
        ((TextView) form.requireView().findViewById(R.id.editTextNumber)).setText("1");
        // With GB picked, the field holds only the national part; a one-digit number draws the
        // otp_402 message, which is waited for.
        tap(form.requireView().findViewById(R.id.button_continue));
        await(() -> app.getString(R.string.otp_402).equals(dialogText(welcome)));
        assertFalse(waitShown());
        dialogButton(welcome, R.id.icon_close);

        ((TextView) form.requireView().findViewById(R.id.editTextNumber)).setText("7700900333");
        // The full number is sent with the country code 44 in front, so the server records one
        // message to "447700900333".
        tap(form.requireView().findViewById(R.id.button_continue));
        await(() -> started(auth_otp.class));
        assertEquals(1, server.sentTo("447700900333").size());
        assertFalse(waitShown());
        // Continue is enabled again after the request.
        assertTrue(form.requireView().findViewById(R.id.button_continue).isEnabled());
    }

    @Test
    public void loginFormLeftBeforeTheAnswerKeepsTheApp() throws Exception {
        ActivityController<WelcomActivity> controller = Robolectric.buildActivity(WelcomActivity.class).setup();
        tap(controller.get().binding.btnEmail);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) controller.get().findViewById(R.id.editTextUsername)).setText("joe");
        ((TextView) controller.get().findViewById(R.id.editTextPassword)).setText("secret12");
        tap(controller.get().findViewById(R.id.button_continue));
        // The screen is paused, stopped and destroyed while the login request is still under way.
        controller.pause().stop().destroy();
        // Once pending work has run, the username is stored even though the form is gone.
        settle();
        assertEquals("joe", optionAuth.getUsername(app));
    }

    /** Whether a form's non-cancelable wait dialog is up. */
    private static boolean waitShown() {
        // Pending main-looper work runs first so a dismissed dialog no longer counts.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** Fills the e-mail sign-up form, accepts its terms and sends it. */
    private static RegEmailActivity signUpByEmail(String username, String email) {
        RegEmailActivity screen = Robolectric.buildActivity(RegEmailActivity.class).setup().get();
        // Continue stays disabled until the terms switch is tapped.
        tap(screen.findViewById(R.id.iconSwitch));
        screen.binding.editTextUsername.setText(username);
        screen.binding.editTextEmail.setText(email);
        // The password passes the form's checks, so callers vary only the username and address.
        screen.binding.editTextPassword.setText("abcdef12");
        tap(screen.binding.buttonContinue);
        return screen;
    }

    @Test
    public void anEmailAccountLogsInAndRegistersOnADomain() {
        RegEmailActivity signUp = signUpByEmail("kim", "kim@mail.example");
        // The OK message means the account exists for the login that follows.
        await(() -> app.getString(R.string.regEmailOK).equals(dialogText(signUp)));

        logIn("kim", "abcdef12");
        AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();
        // An e-mail account gets the eu domain, not the uk one the phone-number logins of the
        // main-screen tests wait for, and then registers on it.
        assertEquals("eu.sip.service.example", phone.getConfig().getAccount(phone.getCurrentAccountId()).domain);
        await(() -> phone.getConfig().getAccount(phone.getCurrentAccountId()).active);
    }

    @Test
    public void emailSignUpChecksItsFieldsAndTheServersAnswers() throws Exception {
        ActivityController<RegEmailActivity> controller = Robolectric.buildActivity(RegEmailActivity.class).setup();
        RegEmailActivity screen = controller.get();
        // Continue starts disabled and the terms switch enables it.
        assertFalse(screen.binding.buttonContinue.isEnabled());
        tap(screen.findViewById(R.id.iconSwitch));
        assertTrue(screen.binding.buttonContinue.isEnabled());

        screen.binding.editTextUsername.setText("sam");
        tap(screen.binding.buttonContinue);
        // Fields are checked before any request: a missing address first, then the five-character
        // "abc12" gets the length message.
        assertEquals(app.getString(R.string.alertMessageVerificationMustWriteEmail), dialogText(screen));
        screen.binding.editTextEmail.setText("sam@mail.example");
        screen.binding.editTextPassword.setText("abc12");
        tap(screen.binding.buttonContinue);
        assertEquals(app.getString(R.string.alertMessageVerificationPasswordMustGreaterThan6), dialogText(screen));
        screen.binding.editTextPassword.setText("Abcdef12");
        tap(screen.binding.buttonContinue);
        // "Abcdef12", with an upper-case letter, gets the numbers-and-letters message, while the
        // all-lower-case "abcdef12" below passes.
        assertEquals(app.getString(R.string.alertMessageVerificationPasswordMustContainNumbersLetters), dialogText(screen));

        screen.binding.editTextPassword.setText("abcdef12");
        screen.binding.editTextEmail.setText("sam-at-mail");
        tap(screen.binding.buttonContinue);
        // An address without "@" gets past the local checks, and its format message is waited for.
        await(() -> app.getString(R.string.regEmailFormatIncorrect).equals(dialogText(screen)));

        screen.binding.editTextEmail.setText("sam@mail.example");
        tap(screen.binding.buttonContinue);
        await(() -> app.getString(R.string.regEmailOK).equals(dialogText(screen)));
        dialogButton(screen, R.id.button_ok);
        // Closing the OK dialog ends the screen with RESULT_OK and isRegisterSuccess set to true.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isRegisterSuccess", false));

        RegEmailActivity second = signUpByEmail("sam", "other@mail.example");
        // A taken username is reported first; with a new username, the taken address is reported.
        await(() -> app.getString(R.string.regEmailUsernameInUse).equals(dialogText(second)));
        second.binding.editTextUsername.setText("samuel");
        second.binding.editTextEmail.setText("sam@mail.example");
        tap(second.binding.buttonContinue);
        await(() -> app.getString(R.string.regEmailAddressInUse).equals(dialogText(second)));

        tap(second.binding.tvPrivacy);
        assertTrue(started(webViewActivity.class));
        // The privacy link opens the web view with the privacy page's URL.
        assertEquals("https://voip-provider.example/pr.html", lastStarted.getStringExtra("url"));

        // No username typed and Continue tapped in the e-mail field: the address gives it.
        RegEmailActivity third = signUpByEmail("", "lee@mail.example");
        // The sign-up succeeds without a username.
        await(() -> app.getString(R.string.regEmailOK).equals(dialogText(third)));
        // This form leaves the username empty and is sent while offline.
        RegEmailActivity unsent = Robolectric.buildActivity(RegEmailActivity.class).setup().get();
        tap(unsent.findViewById(R.id.iconSwitch));
        unsent.binding.editTextEmail.setText("max@mail.example");
        unsent.binding.editTextPassword.setText("abcdef12");
        offline(() -> {
            tap(unsent.binding.buttonContinue);
            // A failed request shows the request error and leaves Continue enabled for another
            // try.
            await(() -> app.getString(R.string.errorServerRequst).equals(dialogText(unsent)));
            assertTrue(unsent.binding.buttonContinue.isEnabled());
        });
    }

    @Test
    public void emailSignUpAsksForInternetCallsOnceAndKeepsTheForm() {
        // The form needs USE_SIP; denying it makes the form ask for it on setup.
        shadowOf(app).denyPermissions(Manifest.permission.USE_SIP);
        RegEmailActivity screen = Robolectric.buildActivity(RegEmailActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Every requested permission is answered as denied, with one result per requested name.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.USE_SIP, true);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertSame(asked, shadowOf(screen).getLastRequestedPermission()); // not asked again at once

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.USE_SIP, false);
        // Without a rationale, the form offers the settings through a dialog instead of asking
        // again.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        tap(settings.getButton(AlertDialog.BUTTON_POSITIVE));
        // Choosing the settings leaves the form open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void forgottenPasswordIsMailedToAKnownAddressOnly() {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        tap(screen.binding.btnLogin);
        // An empty address is stopped before any request.
        assertEquals(app.getString(R.string.alertMessageVerificationMustWriteEmail), dialogText(screen));

        screen.binding.etUsername.setText("nobody@mail.example");
        tap(screen.binding.btnLogin);
        // An address no account uses gets the check-e-mail message.
        await(() -> app.getString(R.string.checkEmail).equals(dialogText(screen)));

        RegEmailActivity signUp = signUpByEmail("ann", "ann@mail.example");
        await(() -> app.getString(R.string.regEmailOK).equals(dialogText(signUp)));

        screen.binding.etUsername.setText("ann@mail.example");
        tap(screen.binding.btnLogin);
        // After ann signs up, her address gets the reset message, and closing it finishes the
        // screen.
        await(() -> app.getString(R.string.reset_password_send).equals(dialogText(screen)));
        dialogButton(screen, R.id.icon_close);
        assertTrue(screen.isFinishing());
    }
}
