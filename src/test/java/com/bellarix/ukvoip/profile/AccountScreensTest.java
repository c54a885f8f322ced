/*
 * Drives the account screens under Robolectric against the BackendTest server. Most tests log in
 * their own number, build one activity, tap its controls and wait for the dialog text or list rows
 * it shows, then check the balances on the server or the values stored on the phone. The await
 * calls are there because answers come back after a request, not at once. The offline blocks check
 * that a screen recovers after a failed request: its dialog closes, its progress hides or its
 * button works again.
 */
package com.bellarix.ukvoip.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.BackendTest;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.auth.AuthReg;
import com.bellarix.ukvoip.component.CountriesActivity;
import com.bellarix.ukvoip.settings.aboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.welrivel.sdk.AbtoNotificationApplication;
import org.welrivel.sdk.AbtoPhone;

/** Rates, credit transfer, PIN recharge, currencies, caller ID form, account removal, about, countries. */
public class AccountScreensTest extends BackendTest {


    @Test
    public void ratesListTheChosenCountryOrSayNotFound() {
        logIn("4477009601", "pw", 0).finish();
        rateActivity screen = Robolectric.buildActivity(rateActivity.class).setup().get();
        // The list is filled only after a request, so the test waits until the adapter exists and
        // holds exactly two rows before it reads them. Row 0's gateway and row 1's price come from
        // the backend's rate data.
        await(() -> screen.binding.rvList.getAdapter() != null && screen.binding.rvList.getAdapter().getItemCount() == 2);
        assertEquals("France", ((TextView) row(screen.binding.rvList, 0).findViewById(R.id.tvGateway)).getText().toString());
        assertEquals("0.08", ((TextView) row(screen.binding.rvList, 1).findViewById(R.id.tvPrice)).getText().toString());

        // Switching the picker to Italy, which has no rates on the backend, must empty the adapter
        // and show the not-found text.
        screen.binding.ccp.setCountryForNameCode("IT");
        await(() -> screen.binding.txtNotFound.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.binding.rvList.getAdapter().getItemCount());
    }

    @Test
    public void transferMovesCreditToAnotherLogin() throws Exception {
        // The third logIn argument is the starting credit, as the checks below show: 10 less the 4
        // sent leaves 6.
        logIn("4477009602", "pw", 10).finish();
        server.addAccount("4477009699", "pw", "4477009699", 0);
        profileTransferActivity screen = Robolectric.buildActivity(profileTransferActivity.class).setup().get();
        // With both fields empty, save only shows the title message. Closing it with icon_close
        // must leave the screen open so the user can fill the form in.
        tap(screen.binding.buttonSave);
        assertEquals(app.getString(R.string.transfer_title_to), dialogText(screen));
        dialogButton(screen, R.id.icon_close);
        assertFalse(screen.isFinishing());

        // An unknown destination number must bring the client-not-found answer.
        screen.binding.editTextPhonenumber.setText("4477000000");
        screen.binding.editTextMount.setText("4");
        tap(screen.binding.buttonSave);
        await(() -> app.getString(R.string.TransfereClientNotFound).equals(dialogText(screen)));

        screen.binding.editTextPhonenumber.setText("4477009699");
        // An amount of 40 against a balance of 10 must be refused with a message starting "The
        // amount must be". The server balances stay as they were.
        screen.binding.editTextMount.setText("40");
        tap(screen.binding.buttonSave);
        await(() -> String.valueOf(dialogText(screen)).startsWith("The amount must be"));

        // A valid transfer: the sender goes from 10 to 6 and the receiver from 0 to 4.
        screen.binding.editTextMount.setText("4");
        tap(screen.binding.buttonSave);
        await(() -> app.getString(R.string.TransfereOK).equals(dialogText(screen)));
        assertEquals(6.0, server.balanceOf("4477009602"), 0.001);
        assertEquals(4.0, server.balanceOf("4477009699"), 0.001);

        // A second screen sends without network. The test needs only that its dialog is dismissed
        // again after the failure, so it is not left showing.
        profileTransferActivity unsent = Robolectric.buildActivity(profileTransferActivity.class).setup().get();
        unsent.binding.editTextPhonenumber.setText("4477009699");
        unsent.binding.editTextMount.setText("1");
        offline(() -> {
            tap(unsent.binding.buttonSave);
            await(() -> !unsent.dialog.isShowing());
        });
    }

    @Test
    public void pinRechargesOnceAndUnknownPinsAreRefused() throws Exception {
        logIn("4477009603", "pw", 0).finish();
        chargeActivity screen = Robolectric.buildActivity(chargeActivity.class).setup().get();
        // An empty PIN is answered by the must-be-written error before any confirmation question.
        // button_ok closes it.
        tap(screen.binding.buttonSave);
        assertEquals(app.getString(R.string.error_pin_code_must_written), dialogText(screen));
        dialogButton(screen, R.id.button_ok);

        // The answers array lines up by index with pins. The same PIN twice gives success and then
        // already-used, and "999" gives not-found.
        String[] pins = {"1234567890", "1234567890", "999"};
        String[] answers = {app.getString(R.string.writeChargeSucessMesage), app.getString(R.string.chargeNumberIsUsed),
                app.getString(R.string.chargeNumberNotFound)};
        for (int i = 0; i < pins.length; i++) {
            screen.binding.editTextCode.setText(pins[i]);
            // Each round re-enables save itself before tapping, so it does not depend on the state
            // the previous answer left the button in. button_yes then answers the are-you-sure
            // question.
            screen.binding.buttonSave.setEnabled(true);
            tap(screen.binding.buttonSave);
            dialogButton(screen, R.id.button_yes);
            // Copied into a local that never changes, because the lambda cannot capture the loop
            // index i.
            String answer = answers[i];
            await(() -> answer.equals(dialogText(screen)));
        }
        // Only the first PIN added credit: the balance went from 0 to 10, and the used and unknown
        // PINs added nothing.
        assertEquals(10.0, server.balanceOf("4477009603"), 0.001);

        // The same PIN can be tried again after an answer, after No and after no network.
        tap(screen.binding.buttonSave);
        assertEquals(app.getString(R.string.alertMessageAreYouSure), dialogText(screen));
        dialogButton(screen, R.id.button_no);
        tap(screen.binding.buttonSave);
        assertEquals(app.getString(R.string.alertMessageAreYouSure), dialogText(screen));
        offline(() -> {
            dialogButton(screen, R.id.button_yes);
            // Offline, the failure must re-enable save, or the tap after this block would not ask
            // the question again.
            await(() -> screen.binding.buttonSave.isEnabled());
        });
        tap(screen.binding.buttonSave);
        assertEquals(app.getString(R.string.alertMessageAreYouSure), dialogText(screen));
    }

    @Test
    public void currenciesShowTheirTrendAndNote() {
        logIn("4477009604", "pw", 0).finish();
        CurrencyActivity screen = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        // The date is read at once, while the list needs a wait for its adapter.
        assertFalse(screen.binding.tvDate.getText().toString().isEmpty());
        await(() -> screen.binding.rvList.getAdapter() != null);
        // Rows 0 to 2 must show the up, down and stand icons in that order. The shadow compares
        // the resource id each drawable was created from.
        int[] icons = {R.drawable.currency_up, R.drawable.currency_down, R.drawable.currency_status_stand};
        for (int i = 0; i < icons.length; i++) {
            android.widget.ImageView status = row(screen.binding.rvList, i).findViewById(R.id.image_status);
            assertEquals(icons[i], shadowOf(status.getDrawable()).getCreatedFromResId());
        }
        // Tapping row 1's details opens a dialog with that currency's note.
        tap(row(screen.binding.rvList, 1).findViewById(R.id.linear_details));
        assertEquals("The pound fell against the dollar.", dialogText(screen));
    }

    @Test
    public void callerIdFormShowsAndSavesTheCallerId() {
        logIn("4477009605", "pw", 0).finish();
        displayNameActivity screen = Robolectric.buildActivity(displayNameActivity.class).setup().get();
        // A fresh account loads an empty caller ID. Saving it empty must ask for a number.
        await(() -> screen.binding.editTextCallerId.getText().toString().isEmpty());
        screen.binding.editTextCallerId.setText("");
        tap(screen.binding.buttonSave);
        assertEquals(app.getString(R.string.caller_id_write_number), dialogText(screen));

        screen.binding.editTextCallerId.setText("447700900800");
        tap(screen.binding.buttonSave);
        await(() -> app.getString(R.string.writeCallerIdSucessMesage).equals(dialogText(screen)));
        // A new instance shows the saved value, so it was stored beyond the first screen's field.
        displayNameActivity again = Robolectric.buildActivity(displayNameActivity.class).setup().get();
        await(() -> again.binding.editTextCallerId.getText().toString().equals("447700900800"));
    }

    @Test
    public void removingTheAccountLogsOutAndOpensSignUp() throws Exception {
        logIn("4477009606", "pw", 0).finish();
        // Waits until the SIP account is active, so that the check after deletion proves deletion
        // switched it off.
        AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();
        long account = phone.getCurrentAccountId();
        await(() -> phone.getConfig().getAccount(account).active);
        deleteAccountActivity screen = Robolectric.buildActivity(deleteAccountActivity.class).setup().get();
        // Offline, delete must show the try-again error and hide the progress dialog rather than
        // leave it spinning.
        offline(() -> {
            tap(screen.binding.tvDelete);
            await(() -> app.getString(R.string.WrongErrortry).equals(dialogText(screen)));
            assertFalse(screen.progress.isShowing());
        });
        // Online, deletion opens AuthReg, deactivates the phone's account and clears the stored
        // username to "".
        tap(screen.binding.tvDelete);
        await(() -> started(AuthReg.class));
        assertFalse(phone.getConfig().getAccount(account).active);
        assertEquals("", optionAuth.getUsername(app));
    }

    @Test
    public void aboutAndCountriesShowTheirContent() {
        // The version passed in the "myDiscription" extra is shown as given.
        aboutActivity about = Robolectric.buildActivity(aboutActivity.class,
                new Intent(app, aboutActivity.class).putExtra("myDiscription", "22.0.1")).setup().get();
        assertEquals("22.0.1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class).setup().get();
        RecyclerView list = countries.findViewById(R.id.rv_countries);
        // Nine countries, with row 5 the United Kingdom. A tap on a row toasts its name. Row 0 is
        // checked against its own text, so the test does not fix which country comes first.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("United Kingdom", ((TextView) row(list, 5).findViewById(R.id.tv_country_name)).getText().toString());
        tap(row(list, 5));
        assertEquals("United Kingdom", ShadowToast.getTextOfLatestToast());
        String first = ((TextView) row(list, 0).findViewById(R.id.tv_country_name)).getText().toString();
        tap(row(list, 0));
        assertEquals(first, ShadowToast.getTextOfLatestToast());
    }
}
