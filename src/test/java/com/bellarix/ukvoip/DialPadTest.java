/*
 * Drives the main screen's dial pad through taps on its digit keys, delete key and call button
 * after a login with a 12.5 balance. It then checks the number field, the country flag, the rate
 * lines and the extras of the call screen it starts. openPad stores the pad's root view in a field
 * that every helper reads, so each test calls it first. type runs the main looper after its taps
 * so the text views are current before the asserts, and each test logs in with its own number.
 */
package com.bellarix.ukvoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellarix.Models.Contact;
import com.bellarix.ukvoip.call.VoiceCallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.realm.Realm;

/** The dial pad of the main screen: number entry, flag, balance, rate and the call button. */
public class DialPadTest extends BackendTest {

    /**
     * Key ids indexed by digit value, so DIGITS[4] is the 4 key; the order must run from 0 to 9.
     */
    private static final int[] DIGITS = {R.id.btn0Linlay, R.id.btn1Linlay, R.id.btn2linlay, R.id.btn3Linlay, R.id.btn4Linlay,
            R.id.btn5Linlay, R.id.btn6Linlay, R.id.btn7Linlay, R.id.btn8Linlay, R.id.btn9Linlay};

    /**
     * Root view of the keyboard tab, set by openPad and read by every helper.
     */
    private View pad;

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            // A char minus '0' gives its digit, e.g. '7' - '0' = 7; any character other than 0 to
            // 9 indexes outside the array and throws.
            tap(pad.findViewById(DIGITS[c - '0']));
        }
        // Runs the work the taps posted, so the number, flag and rate views are updated before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) pad.findViewById(id)).getText().toString();
    }

    private int flagColor() {
        // Flags are told apart by the colour of one pixel near the top-left corner; the cast
        // assumes the flag drawable is a bitmap.
        return ((BitmapDrawable) ((ImageView) pad.findViewById(R.id.image_flag)).getDrawable()).getBitmap().getPixel(1, 1);
    }

    private void openPad(String login) {
        MasterActivity screen = logIn(login, "pw", 12.5);
        pad = screen.getSupportFragmentManager().findFragmentById(R.id.fragmentMaster).requireView();
        // The 12.5 passed to logIn comes back with two decimals and the currency; waiting for it
        // also means the login's data has reached the pad before any digit is typed.
        await(() -> text(R.id.textview_balance_data).equals("12.50 GBP"));
    }

    @Test
    public void digitsShowFlagAndRateAndTheCallButtonCalls() {
        openPad("4477009201");
        assertEquals(Color.parseColor("#1565C0"), flagColor()); // the locale's country, US
        // Four digits are enough to switch the flag away from the locale's country.
        type("4477");
        assertEquals("4477", text(R.id.frgmPhonenumberEditText));
        assertEquals(Color.parseColor("#C62828"), flagColor()); // GB
        type("09");
        // With "447709" typed, the rate is not there at once, unlike the number and flag, so it is
        // polled for.
        await(() -> text(R.id.textview_price).equals("0.05"));
        assertEquals("United Kingdom Mobile", text(R.id.textview_country));
        assertTrue(text(R.id.frgmCreditTextView).startsWith("0.05 GBP"));

        // One delete removes the last digit: "447709" becomes "44770".
        tap(pad.findViewById(R.id.imgRemoveNum));
        assertEquals("44770", text(R.id.frgmPhonenumberEditText));
        // After this control is tapped, a typed digit no longer reaches the number, which stays
        // "44770".
        tap(pad.findViewById(R.id.backTextLinearLayout));
        type("0");
        assertEquals("44770", text(R.id.frgmPhonenumberEditText));

        // Realm writes need an open transaction; the contact's number equals the typed one, which
        // is how the call gets the name "Bob".
        Realm.getDefaultInstance().beginTransaction();
        Realm.getDefaultInstance().copyToRealm(new Contact("7", "Bob", "44770", ""));
        Realm.getDefaultInstance().commitTransaction();
        assertFalse(pad.findViewById(R.id.transfere_icon).isShown()); // the main pad only calls
        tap(pad.findViewById(R.id.callLinearLayout));
        assertTrue(started(VoiceCallActivity.class));
        assertEquals("44770", lastStarted.getStringExtra("number"));
        assertEquals("Bob", lastStarted.getStringExtra("name"));
        assertEquals("create", lastStarted.getStringExtra("status_call"));
    }

    @Test
    public void unknownPrefixKeepsTheFlagAndGetsNoRate() {
        openPad("4477009202");
        // The "8888" prefix matches no country, so the flag stays on the locale's.
        type("8888");
        assertEquals(Color.parseColor("#1565C0"), flagColor());
        type("1");
        // Runs any queued work again before checking that no rate was filled in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(R.id.textview_price));
        tap(pad.findViewById(R.id.callLinearLayout));
        assertTrue(started(VoiceCallActivity.class));
        // No stored contact has this number, so the name extra is empty rather than missing.
        assertEquals("", lastStarted.getStringExtra("name"));
    }

    @Test
    public void callWithNoNumberRestoresTheLastNumberCalled() {
        openPad("4477009203");
        // With nothing typed and no call made yet, the call button leaves the field empty.
        tap(pad.findViewById(R.id.callLinearLayout));
        assertEquals("", text(R.id.frgmPhonenumberEditText));

        type("4420");
        tap(pad.findViewById(R.id.callLinearLayout));
        assertTrue(started(VoiceCallActivity.class));
        // The call screen is set up from the intent the pad sent before the pad is used again.
        Robolectric.buildActivity(VoiceCallActivity.class, lastStarted).setup();
        // Four deletes clear the four digits of "4420".
        for (int i = 0; i < 4; i++) {
            tap(pad.findViewById(R.id.imgRemoveNum));
        }
        assertEquals("", text(R.id.frgmPhonenumberEditText));
        tap(pad.findViewById(R.id.callLinearLayout));
        // An empty call now puts back the number last called.
        assertEquals("4420", text(R.id.frgmPhonenumberEditText));
    }
}
