/*
 * Logs in through the backend and then drives the main screen. It covers the stored SIP domain,
 * the update dialog, the four bottom tabs and back navigation, the settings tab with its links,
 * and language switching with restarts and a right-to-left layout. It also covers logout and the
 * notice shown when the service is switched off. tab and tapTab read and change the fragment in
 * the main container, and chooseLanguage goes through the settings tab to the language dialog;
 * server and local settings a test changes are set before the login that reads them.
 */
package com.bellarix.ukvoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.alertDialog.simpleAlertLanguage;
import com.bellarix.ukvoip.auth.WelcomActivity;
import com.bellarix.ukvoip.profile.callbackActivity;
import com.bellarix.ukvoip.profile.chargeActivity;
import com.bellarix.ukvoip.profile.rateActivity;
import com.bellarix.ukvoip.settings.aboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welrivel.sdk.AbtoNotificationApplication;
import org.welrivel.sdk.AbtoPhone;

import java.util.Locale;

/** The main screen: version check, SIP domain, tabs, settings tab, language, logout, service switch. */
public class MainScreenTest extends BackendTest {

    /**
     * The tab's fragment is whatever fragment currently sits in the main container.
     */
    private static Fragment tab(MasterActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragmentMaster);
    }

    private static void tapTab(MasterActivity screen, int index) {
        // Tabs are children of the bottom bar by index: 0 contacts, 1 keyboard, 2 history, 3
        // settings, as the first test asserts.
        tap(((android.view.ViewGroup) screen.findViewById(R.id.bnv_Main)).getChildAt(index));
        // Idling commits the fragment change before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Any shown AlertDialog whose message equals the update text counts; String.valueOf turns the
     * CharSequence message into a String for the comparison.
     */
    private boolean updateDialogShown() {
        return ShadowAlertDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && app.getString(R.string.versionApp_alert_message).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())));
    }

    @Test
    public void opensOnTheKeyboardTabAndEachTabShowsItsFragment() {
        MasterActivity screen = logIn("4477009001", "pw1", 5);
        // The SIP domain reaches the stored settings some time after the login, so it is waited
        // for.
        await(() -> "uk.sip.service.example".equals(SettingApp.getDNS(app)));
        assertFalse(updateDialogShown());
        assertTrue(tab(screen) instanceof keyboardFragment);

        tapTab(screen, 0);
        assertTrue(tab(screen) instanceof contactFragment1);
        tapTab(screen, 2);
        assertTrue(tab(screen) instanceof historyFragment);
        tapTab(screen, 3);
        assertTrue(tab(screen) instanceof settingFragment);
        tapTab(screen, 1);
        assertTrue(tab(screen) instanceof keyboardFragment);
        // From the settings tab one back press returns to the keyboard tab and a second one
        // finishes the screen.
        tapTab(screen, 3);
        screen.onBackPressed();
        assertTrue(tab(screen) instanceof keyboardFragment);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void updateDialogShowsOnlyWhenTheServerNeedsANewerMajorVersion() {
        // Raising the server's minimum version makes the dialog appear after login.
        server.setMinimumVersion("23.0.0");
        try {
            logIn("4477009002", "pw2", 0);
            await(() -> updateDialogShown());
        } finally {
            // The finally block puts the minimum back even when the wait throws, so later tests do
            // not see the raised value.
            server.setMinimumVersion("22.0.1");
        }
    }

    @Test
    public void settingsTabShowsTheAccountAndOpensItsLinks() {
        // The settings tab shows the locally stored balance text as it is.
        localSettingApp.setBalanceValue(app, "5.00 GBP");
        MasterActivity screen = logIn("4477009003", "pw3", 5);
        tapTab(screen, 3);
        android.view.View view = tab(screen).requireView();
        assertEquals("4477009003", ((TextView) view.findViewById(R.id.txt_phoneNumber)).getText().toString());
        assertEquals("5.00 GBP", ((TextView) view.findViewById(R.id.txt_balance_value)).getText().toString());

        // Links and the screens they open are paired by position; the support link opens the about
        // screen.
        int[] links = {R.id.lin_call_rate, R.id.lin_callback, R.id.lin_recharge, R.id.lin_support};
        Class<?>[] screens = {rateActivity.class, callbackActivity.class, chargeActivity.class, aboutActivity.class};
        for (int i = 0; i < links.length; i++) {
            tap(view.findViewById(links[i]));
            assertTrue(started(screens[i]));
        }
        // The about screen, started last, receives the app's version name under "myDiscription".
        assertEquals(BuildConfig.VERSION_NAME, lastStarted.getStringExtra("myDiscription"));

        chooseLanguage(screen, R.id.button_fr);
        assertEquals("fr", localSettingApp.getCurrentLanguage(app));
        // The choice is stored, applied to the app's configuration, and the main screen is
        // restarted.
        assertEquals("fr", app.getResources().getConfiguration().locale.getLanguage());
        assertTrue(started(MasterActivity.class));
        assertTrue(screen.isFinishing());

        // The app starts afresh in the phone's language and applies the choice.
        Configuration phone = app.getResources().getConfiguration();
        // The configuration is reset to US English and the application created again, so the
        // language must come from the stored choice.
        phone.setLocale(Locale.US);
        app.getResources().updateConfiguration(phone, app.getResources().getDisplayMetrics());
        app.onCreate();
        MasterActivity again = Robolectric.buildActivity(MasterActivity.class).setup().get();
        assertEquals("fr", again.getResources().getConfiguration().locale.getLanguage());
        tapTab(again, 3);
        // The French logout label shows the choice reaches the resources of the new screen.
        assertEquals("Se déconnecter", ((TextView) tab(again).requireView().findViewById(R.id.txt_logout)).getText().toString());

        chooseLanguage(again, R.id.button_ar);
        MasterActivity arabic = Robolectric.buildActivity(MasterActivity.class).setup().get();
        // Arabic turns the window's layout right to left.
        assertEquals(android.view.View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        // The dial pad keeps 1 2 3 from left to right.
        layOut(arabic.getWindow().getDecorView());
        // Views need the layout pass above for getLocationOnScreen to return real positions.
        int[] one = new int[2];
        int[] three = new int[2];
        tab(arabic).requireView().findViewById(R.id.btn1Linlay).getLocationOnScreen(one);
        tab(arabic).requireView().findViewById(R.id.btn3Linlay).getLocationOnScreen(three);
        // Key 1 must lie left of key 3 even in the right-to-left window.
        assertTrue(one[0] < three[0]);
    }

    /** Taps the settings tab's language control and then a language of its dialog. */
    private static void chooseLanguage(MasterActivity screen, int button) {
        tapTab(screen, 3);
        // The settings icon opens the language dialog as a fragment; findFirst().get() throws if
        // none was added.
        tap(tab(screen).requireView().findViewById(R.id.imgSetting));
        shadowOf(Looper.getMainLooper()).idle();
        simpleAlertLanguage languages = (simpleAlertLanguage) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof simpleAlertLanguage).findFirst().get();
        tap(languages.requireView().findViewById(button));
    }

    @Test
    public void logoutUnregistersAndClearsTheLogin() {
        MasterActivity screen = logIn("4477009004", "pw4", 0);
        AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();
        long account = phone.getCurrentAccountId();
        // The account must be active before logout for the later check to show a change.
        await(() -> phone.getConfig().getAccount(account).active);
        tapTab(screen, 3);
        tap(tab(screen).requireView().findViewById(R.id.rel_logout));
        shadowOf(Looper.getMainLooper()).idle();
        // Logout sets the account inactive, resets the login flag to "0", empties the stored
        // username and opens the welcome screen.
        assertFalse(phone.getConfig().getAccount(account).active);
        assertEquals("0", optionAuth.getIsLogin(app));
        assertEquals("", optionAuth.getUsername(app));
        assertTrue(started(WelcomActivity.class));
    }

    @Test
    public void switchedOffServiceOpensItsNotice() {
        // With the service marked inactive before login, the app opens the unavailable notice.
        localSettingApp.setIsAppActive(app, "no");
        logIn("4477009005", "pw5", 0);
        assertTrue(started(ServiceNotAvailableActvitiy.class));
    }
}
