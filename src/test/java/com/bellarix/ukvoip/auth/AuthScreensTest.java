package com.bellarix.ukvoip.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.polyak.iconswitch.IconSwitch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Welcome screen with its login and sign-up forms, e-mail sign-up and the forgotten password. */
public class AuthScreensTest extends BackendTest {

    @Test
    public void welcomeOpensBothFormsAndSendsALoggedInUserOn() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        welcome.binding.btnEmail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_form) instanceof fragmentLogin);
        welcome.binding.btnPhoneNumber.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_form) instanceof fragmentRegister);

        optionAuth.setIsLogin(app, "1");
        WelcomActivity again = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        assertTrue(started(MasterActivity.class));
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginFormRegistersTheAccountAndOpensTheMainScreen() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        welcome.binding.btnEmail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragmentLogin form = (fragmentLogin) welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_form);
        form.requireView().findViewById(R.id.button_continue).performClick();
        assertEquals(app.getString(R.string.alertMessageVerificationMustWriteUsername), dialogText(welcome));

        ((TextView) form.requireView().findViewById(R.id.editTextUsername)).setText("jane");
        ((TextView) form.requireView().findViewById(R.id.editTextPassword)).setText("secret12");
        form.requireView().findViewById(R.id.button_continue).performClick();
        await(() -> started(MasterActivity.class));
        assertEquals("jane", optionAuth.getUsername(app));
        assertEquals("1", optionAuth.getIsLogin(app));
    }

    @Test
    public void registerFormSendsTheNumberAndOpensTheCodeScreen() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        welcome.binding.btnPhoneNumber.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragmentRegister form = (fragmentRegister) welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_form);
        ((CountryCodePicker) form.requireView().findViewById(R.id.ccp)).setCountryForNameCode("GB");
        ((TextView) form.requireView().findViewById(R.id.editTextNumber)).setText("7700900333");
        form.requireView().findViewById(R.id.button_continue).performClick();
        await(() -> started(auth_otp.class));
        assertEquals(1, server.sentTo("447700900333").size());

        ((TextView) form.requireView().findViewById(R.id.editTextNumber)).setText("1");
        form.requireView().findViewById(R.id.button_continue).performClick();
        await(() -> app.getString(R.string.otp_402).equals(dialogText(welcome)));
    }

    @Test
    public void emailSignUpChecksItsFieldsAndTheServersAnswers() {
        ActivityController<RegEmailActivity> controller = Robolectric.buildActivity(RegEmailActivity.class).setup();
        RegEmailActivity screen = controller.get();
        assertFalse(screen.binding.buttonContinue.isEnabled());
        ((IconSwitch) screen.findViewById(R.id.iconSwitch)).performClick();
        assertTrue(screen.binding.buttonContinue.isEnabled());

        screen.binding.editTextUsername.setText("sam");
        screen.binding.buttonContinue.performClick(); // the first tap sets up the form's send actions
        screen.binding.buttonContinue.performClick();
        assertEquals(app.getString(R.string.alertMessageVerificationMustWriteEmail), dialogText(screen));
        screen.binding.editTextEmail.setText("sam@mail.example");
        screen.binding.editTextPassword.setText("abc12");
        screen.binding.buttonContinue.performClick();
        assertEquals(app.getString(R.string.alertMessageVerificationPasswordMustGreaterThan6), dialogText(screen));
        screen.binding.editTextPassword.setText("Abcdef12");
        screen.binding.buttonContinue.performClick();
        assertEquals(app.getString(R.string.alertMessageVerificationPasswordMustContainNumbersLetters), dialogText(screen));

        screen.binding.editTextPassword.setText("abcdef12");
        screen.binding.editTextEmail.setText("sam-at-mail");
        screen.binding.buttonContinue.performClick();
        await(() -> app.getString(R.string.regEmailFormatIncorrect).equals(dialogText(screen)));

        screen.binding.editTextEmail.setText("sam@mail.example");
        screen.binding.buttonContinue.performClick();
        await(() -> app.getString(R.string.regEmailOK).equals(dialogText(screen)));
        dialogButton(screen, R.id.button_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isRegisterSuccess", false));

        RegEmailActivity second = Robolectric.buildActivity(RegEmailActivity.class).setup().get();
        ((IconSwitch) second.findViewById(R.id.iconSwitch)).performClick();
        second.binding.editTextUsername.setText("sam");
        second.binding.editTextEmail.setText("other@mail.example");
        second.binding.editTextPassword.setText("abcdef12");
        second.binding.buttonContinue.performClick();
        second.binding.buttonContinue.performClick();
        await(() -> app.getString(R.string.regEmailUsernameInUse).equals(dialogText(second)));
        second.binding.editTextUsername.setText("samuel");
        second.binding.editTextEmail.setText("sam@mail.example");
        second.binding.buttonContinue.performClick();
        await(() -> app.getString(R.string.regEmailAddressInUse).equals(dialogText(second)));

        second.binding.tvPrivacy.performClick();
        assertTrue(started(webViewActivity.class));
        assertEquals("https://voip-provider.example/pr.html", lastStarted.getStringExtra("url"));
    }

    @Test
    public void forgottenPasswordIsMailedToAKnownAddressOnly() {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.binding.btnLogin.performClick();
        assertEquals(app.getString(R.string.alertMessageVerificationMustWriteEmail), dialogText(screen));

        screen.binding.etUsername.setText("nobody@mail.example");
        screen.binding.btnLogin.performClick();
        await(() -> app.getString(R.string.checkEmail).equals(dialogText(screen)));

        RegEmailActivity signUp = Robolectric.buildActivity(RegEmailActivity.class).setup().get();
        ((IconSwitch) signUp.findViewById(R.id.iconSwitch)).performClick();
        signUp.binding.editTextUsername.setText("ann");
        signUp.binding.editTextEmail.setText("ann@mail.example");
        signUp.binding.editTextPassword.setText("abcdef12");
        signUp.binding.buttonContinue.performClick();
        signUp.binding.buttonContinue.performClick();
        await(() -> app.getString(R.string.regEmailOK).equals(dialogText(signUp)));

        screen.binding.etUsername.setText("ann@mail.example");
        screen.binding.btnLogin.performClick();
        await(() -> app.getString(R.string.reset_password_send).equals(dialogText(screen)));
        dialogButton(screen, R.id.icon_close);
        assertTrue(screen.isFinishing());
    }
}
