/*
 * Tests the contacts tab of MasterActivity against PhoneContacts, a content provider registered
 * under ContactsContract.AUTHORITY. It serves two fixed phone rows, or none while empty is set.
 * list taps the first bottom-navigation item and returns a child fragment of the contacts tab by
 * id. rows waits for that fragment's RecyclerView adapter. The tests then drive search, calls,
 * adding stored contacts, family add and remove through the server, and the contacts permission
 * path.
 */
package com.bellarix.ukvoip.contactFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.Contact;
import com.bellarix.ukvoip.BackendTest;
import com.bellarix.ukvoip.MasterActivity;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithYesNoReturn;
import com.bellarix.ukvoip.call.VoiceCallActivity;
import com.bellarix.ukvoip.contactFragment1;
import com.bellarix.ukvoip.profile.userProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import io.realm.Realm;

/** The contacts tab: device contacts with search, a contact's profile with family, the family list. */
public class ContactsTest extends BackendTest {

    /** The phone's contacts, as the host's contacts provider serves them. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * The column order matches the MatrixCursor in query: id, display name, number, has-number
         * flag, contact id. The numbers use two written forms: "+44 7700 900801" is shown as
         * "+447700900801", and "(0044) 7700-900802" is dialled as "+447700900802".
         */
        static final Object[][] ROWS = {{"1", "Alice Smith", "+44 7700 900801", 1, 11}, {"2", "Bob Jones", "(0044) 7700-900802", 1, 12}};
        /**
         * It is static so a test can switch it without the provider instance Robolectric creates.
         * phoneHasContacts resets it before each test.
         */
        static boolean empty;
        /**
         * The latest cursor is kept so a test can check that the screen closed it.
         */
        static Cursor last;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the phone-data URI is answered; any other query gets null.
            if (!uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                return null;
            }
            MatrixCursor rows = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID});
            // With empty set, the cursor has the same columns but no rows.
            for (Object[] row : empty ? new Object[0][] : ROWS) {
                rows.addRow(row);
            }
            return last = rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void phoneHasContacts() {
        PhoneContacts.empty = false;
        // empty is static and outlives a test, so it is reset before the provider is registered
        // again.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    private Fragment list(MasterActivity master, int id) {
        // The first bottom-navigation item is the contacts tab. Idling commits the fragment
        // transaction before the tab is looked up.
        tap(((ViewGroup) master.findViewById(R.id.bnv_Main)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = master.getSupportFragmentManager().findFragmentById(R.id.fragmentMaster);
        assertTrue(tab instanceof contactFragment1);
        return tab.getChildFragmentManager().findFragmentById(id);
    }

    private static RecyclerView rows(Fragment list) {
        RecyclerView rows = list.requireView().findViewById(R.id.rv_contacts);
        // The adapter can be set after the screen appears, so it is awaited before use.
        await(() -> rows.getAdapter() != null);
        return rows;
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    @Test
    public void deviceContactsAreListedSearchedAndReadAgain() {
        Fragment contacts = list(logIn("4477009801", "pw", 0), R.id.contacts_list);
        RecyclerView rows = rows(contacts);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Alice Smith", text(rows, 0, R.id.tv_contact_name));
        // The spaced number from the provider is shown with its spaces removed.
        assertEquals("+447700900801", text(rows, 0, R.id.tv_contact_mobile));
        // The screen closes the cursor once it has read the rows.
        assertTrue(PhoneContacts.last.isClosed());

        EditText search = contacts.requireView().findViewById(R.id.editText_filter);
        // The search ignores case: "BOB" keeps "Bob Jones", while "Carol" matches neither device
        // row. rows is fetched again after each change.
        search.setText("BOB");
        assertEquals(1, rows(contacts).getAdapter().getItemCount());
        assertEquals("Bob Jones", text(rows(contacts), 0, R.id.tv_contact_name));
        search.setText("Carol");
        assertEquals(0, rows(contacts).getAdapter().getItemCount());

        View refresh = contacts.requireView().findViewById(R.id.lin_refresh);
        tap(refresh);
        // The refresh is done once the button is enabled again and shows its item_refresh_icon
        // background.
        await(() -> refresh.isEnabled() && shadowOf(refresh.getBackground()).getCreatedFromResId() == R.xml.item_refresh_icon);
    }

    @Test
    public void deviceContactsShowOnceTheUserAllowsThem() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        PhoneContacts.empty = true; // what the phone gives without the permission
        Fragment contacts = list(logIn("4477009805", "pw", 0), R.id.contacts_list);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        PhoneContacts.empty = false;
        // The grant is passed to the fragment directly with request code 101, after which the two
        // rows load.
        contacts.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> rows(contacts).getAdapter().getItemCount() == 2);
    }

    @Test
    public void storedContactsCallAndAskBeforeAdding() {
        Fragment contacts = list(logIn("4477009802", "pw", 0), R.id.contacts_list);
        // The Realm write reaches the list, and Carol White becomes its first row.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(new Contact("3", "Carol White", "447700900803", ""));
        realm.commitTransaction();
        RecyclerView rows = rows(contacts);
        await(() -> "Carol White".equals(text(rows(contacts), 0, R.id.tv_contact_name)));

        // The call icon starts a call with the stored number exactly as saved, "447700900803".
        tap(row(rows, 0).findViewById(R.id.imageview_call));
        assertTrue(started(VoiceCallActivity.class));
        assertEquals("447700900803", lastStarted.getStringExtra("number"));
        assertEquals("create", lastStarted.getStringExtra("status_call"));

        // Adding asks a yes/no question on the activity's fragment manager; answering no removes
        // the question.
        tap(row(rows, 0).findViewById(R.id.imageview_add_user));
        shadowOf(Looper.getMainLooper()).idle();
        MasterActivity master = (MasterActivity) contacts.requireActivity();
        simpleAlertWithYesNoReturn question = (simpleAlertWithYesNoReturn) master.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof simpleAlertWithYesNoReturn).findFirst().get();
        tap(question.requireView().findViewById(R.id.button_no));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(master.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof simpleAlertWithYesNoReturn));
    }

    @Test
    public void profileCallsTheContactAndChangesTheFamily() {
        // The server gets an account for Alice's number, so adding her to the family can succeed.
        server.addAccount("447700900801", "pw", "447700900801", 0);
        MasterActivity master = logIn("4477009803", "pw", 0);
        RecyclerView rows = rows(list(master, R.id.contacts_list));
        tap(row(rows, 0));
        assertTrue(started(userProfileActivity.class));
        assertEquals("Alice Smith", lastStarted.getStringExtra("userName"));

        userProfileActivity profile = Robolectric.buildActivity(userProfileActivity.class, lastStarted).setup().get();
        tap(profile.findViewById(R.id.relative_call));
        assertTrue(started(VoiceCallActivity.class));
        assertEquals("create", lastStarted.getStringExtra("status_call"));
        // The profile dials the number as shown in the list, "+447700900801".
        assertEquals("+447700900801", lastStarted.getStringExtra("number"));

        TextView family = profile.findViewById(R.id.tv_family);
        // Each tap on family waits for the server, then flips the label from family_add to
        // family_remove and back.
        tap(profile.findViewById(R.id.ln_family));
        await(() -> app.getString(R.string.family_remove).equals(family.getText().toString()));
        tap(profile.findViewById(R.id.ln_family));
        await(() -> app.getString(R.string.family_add).equals(family.getText().toString()));

        tap(row(rows, 1)); // saved with 00: dialled as an international number
        assertTrue(started(userProfileActivity.class));
        userProfileActivity bob = Robolectric.buildActivity(userProfileActivity.class, lastStarted).setup().get();
        tap(bob.findViewById(R.id.relative_call));
        assertTrue(started(VoiceCallActivity.class));
        // "(0044)" becomes the "+44" prefix.
        assertEquals("+447700900802", lastStarted.getStringExtra("number"));
    }

    @Test
    public void familyListCallsActiveMembersAndExplainsTheOthers() throws Exception {
        // Only Alice's number has an account on the server, yet both contacts are added to the
        // family.
        server.addAccount("447700900801", "pw", "447700900801", 0);
        MasterActivity master = logIn("4477009804", "pw", 0);
        RecyclerView contactRows = rows(list(master, R.id.contacts_list));
        for (int i = 0; i < 2; i++) {
            tap(row(contactRows, i));
            assertTrue(started(userProfileActivity.class));
            userProfileActivity profile = Robolectric.buildActivity(userProfileActivity.class, lastStarted).setup().get();
            tap(profile.findViewById(R.id.ln_family));
            TextView family = profile.findViewById(R.id.tv_family);
            await(() -> app.getString(R.string.family_remove).equals(family.getText().toString()));
        }

        // A new MasterActivity loads the family list from the start.
        MasterActivity again = Robolectric.buildActivity(MasterActivity.class).setup().get();
        Fragment familyList = list(again, R.id.family_list);
        RecyclerView rows = rows(familyList);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Alice Smith", text(rows(familyList), 0, R.id.tv_contact_name));
        // The family list shows Alice's number as stored on the server, without "+".
        assertEquals("447700900801", text(rows(familyList), 0, R.id.tv_contact_mobile));

        tap(row(rows(familyList), 0).findViewById(R.id.imageview_call));
        assertTrue(started(VoiceCallActivity.class));
        assertEquals("create", lastStarted.getStringExtra("status_call"));
        assertEquals("447700900801", lastStarted.getStringExtra("number"));
        // Bob's number has no account added on the server. Tapping call on his row shows the
        // favourite_pending message instead of starting a call.
        tap(row(rows(familyList), 1).findViewById(R.id.imageview_call));
        AlertDialog pending = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.favourite_pending), shadowOf(pending).getMessage().toString());

        ((EditText) familyList.requireView().findViewById(R.id.editText_filter)).setText("bob");
        assertEquals(1, rows(familyList).getAdapter().getItemCount());
        assertEquals("Bob Jones", text(rows(familyList), 0, R.id.tv_contact_name));
        // The clear icon empties the filter, so both rows come back.
        tap(familyList.requireView().findViewById(R.id.image_delete_text));
        assertEquals(2, rows(familyList).getAdapter().getItemCount());

        // Typed before the list could be had: nothing to filter yet.
        offline(() -> {
            // There are no assertions here: with the network off the list never loads, and the
            // test only needs typing and idling to throw nothing.
            Fragment unloaded = list(Robolectric.buildActivity(MasterActivity.class).setup().get(), R.id.family_list);
            ((EditText) unloaded.requireView().findViewById(R.id.editText_filter)).setText("bob");
            shadowOf(Looper.getMainLooper()).idle();
        });
    }
}
