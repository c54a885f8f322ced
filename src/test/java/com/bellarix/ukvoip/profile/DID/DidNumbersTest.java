/*
 * Exercises the DID screens against the test backend: buying a number in DidAddNumber, listing and
 * cancelling numbers in didActivity, and choosing one as caller ID in callerIdList. All three
 * tests buy through the buy helper, which relies on the backend offering two countries whose first
 * areas are London and Paris. Swipes are made by calling the screens' swipe callbacks directly,
 * not with gestures. Steps repeated under offline check that a failed reload keeps the shown rows
 * and that a later swipe still asks for confirmation.
 */
package com.bellarix.ukvoip.profile.DID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.BackendTest;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.profile.callerID.callerIdList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.welrivel.sdk.AbtoNotificationApplication;
import org.welrivel.sdk.AbtoPhone;

import java.lang.reflect.Field;

/** DID numbers: buying one, the list with cancel by swipe, and choosing a caller ID among them. */
public class DidNumbersTest extends BackendTest {

    /**
     * Indexed by spinner position, 0 and 1. buy waits until the loaded area for the chosen country
     * has this name.
     */
    private static final String[] FIRST_AREA = {"London", "Paris"};

    /** Buys a number in the first area of the country at that spinner position. */
    private DidAddNumber buy(int country) {
        DidAddNumber screen = Robolectric.buildActivity(DidAddNumber.class).setup().get();
        // Waits for both countries to arrive, so that position 0 or 1 exists when it is selected.
        await(() -> screen.binding.spinnerCountry.getCount() == 2);
        screen.binding.spinnerCountry.setSelection(country);
        // The area is loaded after the selection. Checking its name, not just that it is non-null,
        // keeps buy(1) from buying in the area of the country shown before.
        await(() -> screen.area != null && FIRST_AREA[country].equals(screen.area.getName()));
        tap(screen.binding.btnBuy);
        dialogButton(screen, R.id.button_ok);
        return screen;
    }


    @Test
    public void buyingTakesTheFeeAndTooLittleCreditIsRefused() throws Exception {
        // The currency is set before login, so the fee text is shown in GBP.
        optionAuth.setCurrency(app, "GBP");
        logIn("4477009701", "pw", 5).finish();
        DidAddNumber first = buy(0);
        // 2.0 a month plus a 1.0 setup fee, taken from 5, leaves the 2.0 checked below.
        assertEquals("1 Month /2.0 GBP + Setup Fee /1.0 GBP", first.binding.textViewFee.getText().toString());
        await(first::isFinishing);
        assertEquals(2.0, server.balanceOf("4477009701"), 0.001);

        // With 2.0 left, the purchase in the second country must be refused and the balance kept.
        DidAddNumber second = buy(1);
        await(() -> app.getString(R.string.didBuyNotBuyNotEnoughMonth).equals(dialogText(second)));
        assertEquals(2.0, server.balanceOf("4477009701"), 0.001);

        // Another country whose areas can't be had yet: buying waits for an area of that country.
        DidAddNumber third = Robolectric.buildActivity(DidAddNumber.class).setup().get();
        // The first country's area loads while online. The switch to country 1 is made offline, so
        // that area cannot be replaced, and buy must still refuse to use it.
        await(() -> third.area != null);
        offline(() -> {
            third.binding.spinnerCountry.setSelection(1);
            // A Spinner reports a new selection only after layout, so the test lays it out and
            // drains the main looper before tapping buy.
            layOut(third.binding.spinnerCountry);
            shadowOf(Looper.getMainLooper()).idle();
            tap(third.binding.btnBuy);
            assertEquals("You Must choose area firstly.", dialogText(third));
        });
    }

    @Test
    public void listShowsTheNumbersAndASwipeCancelsOne() throws Exception {
        logIn("4477009702", "pw", 10).finish();
        didActivity list = Robolectric.buildActivity(didActivity.class).setup().get();
        // A fresh account has no numbers, so the not-found text shows.
        await(() -> list.binding.txtNotFound.getVisibility() == View.VISIBLE);

        // Buys in both countries; each purchase screen finishing means the purchase went through.
        await(buy(0)::isFinishing);
        await(buy(1)::isFinishing);
        // The controller is kept so the screen can be recreated later while a question is open.
        ActivityController<didActivity> controller = Robolectric.buildActivity(didActivity.class).setup();
        didActivity screen = controller.get();
        await(() -> screen.binding.rvList.getAdapter() != null && screen.binding.rvList.getAdapter().getItemCount() == 2);
        String cancelled = ((TextView) row(screen.binding.rvList, 0).findViewById(R.id.tv_did_phone)).getText().toString();
        assertTrue(cancelled.startsWith("4420"));

        // Swiping row 0 and confirming with button_ok cancels that number, leaving only the one
        // from the second country.
        screen.simpleCallback.onSwiped(screen.binding.rvList.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        dialogButton(screen, R.id.button_ok);
        await(() -> screen.binding.rvList.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) row(screen.binding.rvList, 0).findViewById(R.id.tv_did_phone)).getText().toString().startsWith("331"));

        // A reload that fails keeps the rows that are shown, and they can still be swiped.
        offline(() -> {
            // Closing the question with icon_close is followed by a reload. Offline it fails and
            // shows the not-found text, but row 0 must still have a view holder for the next
            // swipe.
            screen.simpleCallback.onSwiped(screen.binding.rvList.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
            dialogButton(screen, R.id.icon_close);
            await(() -> screen.binding.txtNotFound.getVisibility() == View.VISIBLE);
            screen.simpleCallback.onSwiped(screen.binding.rvList.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
            assertEquals("Do you want to delete this item?", dialogText(screen));
        });

        // Turned while the question is open: confirming still cancels that number, the last one.
        controller.recreate();
        didActivity turned = controller.get();
        dialogButton(turned, R.id.button_ok);
        await(() -> turned.binding.txtNotFound.getVisibility() == View.VISIBLE && turned.binding.rvList.getAdapter() != null
                && turned.binding.rvList.getAdapter().getItemCount() == 0);
        // Laid out so the child count reflects the empty adapter, with no old row views left.
        layOut(turned.binding.rvList);
        assertEquals(0, turned.binding.rvList.getChildCount());
    }

    @Test
    public void callerIdListChoosesANumberAndDeletesOne() throws Exception {
        logIn("4477009703", "pw", 10).finish();
        // One purchase gives two rows: the account's own number first, then the bought DID.
        await(buy(0)::isFinishing);
        ActivityController<callerIdList> controller = Robolectric.buildActivity(callerIdList.class).setup();
        callerIdList screen = controller.get();
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("4477009703", ((TextView) row(rows, 0).findViewById(R.id.tv_did_phone)).getText().toString());
        String did = ((TextView) row(rows, 1).findViewById(R.id.tv_did_phone)).getText().toString();

        // img_switch and then ok must set the DID as display name in the stored settings, in the
        // SIP account, and in the contact details as ";displayname=" plus the number.
        tap(row(rows, 1).findViewById(R.id.img_switch));
        dialogButton(screen, R.id.button_ok);
        assertEquals(did, optionAuth.getDisplayName(app));
        AbtoPhone phone = AbtoNotificationApplication.getApp().getAbtoPhone();
        assertEquals(did, phone.getConfig().getAccount(phone.getCurrentAccountId()).displayName);
        assertEquals(";displayname=" + did, phone.getConfig().getContactDetails());

        shadowOf(Looper.getMainLooper()).idle();
        // simpleCallback is private in callerIdList, so it is read through reflection, unlike in
        // didActivity.
        Field swipe = callerIdList.class.getDeclaredField("simpleCallback");
        swipe.setAccessible(true);
        // A reload on resume that fails keeps both rows, and they can still be swiped.
        offline(() -> {
            // Pause and resume trigger a reload. Offline it fails with the try-again dialog, while
            // both rows stay.
            controller.pause().resume();
            await(() -> app.getString(R.string.try_again).equals(dialogText(screen)));
            try {
                ((ItemTouchHelper.SimpleCallback) swipe.get(screen)).onSwiped(rows.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            assertEquals("Do you want to delete this item?", dialogText(screen));
            // No keeps both rows for the online delete below.
            dialogButton(screen, R.id.button_no);
        });
        ((ItemTouchHelper.SimpleCallback) swipe.get(screen)).onSwiped(rows.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        // This screen confirms with button_yes, not button_ok, and the deleted DID leaves one row.
        dialogButton(screen, R.id.button_yes);
        await(() -> rows.getAdapter().getItemCount() == 1);
    }
}
