package com.bellarix.ukvoip;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Network.RetrofitClient;
import com.bellarix.Network.RetrofitClient1;
import com.bellarix.Network.RetrofitClient2;
import com.bellarix.sip.CallManager;
import com.bellarix.sip.SipManager;
import com.bellarix.stubserver.StubServer;
import com.bellarix.ukvoip.auth.WelcomActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that reach the backend: a fresh stub server per test class, a phone with an
 * ANDROID_ID and the app's permissions granted, and a wait that runs the main looper until the
 * replies have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static StubServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The app's singletons live as long as the process and keep the context they were made with:
     * each test gets the ones of its own app, as a new process would.
     */
    @Before
    public void freshProcess() throws Exception {
        Class<?>[] owners = {RetrofitClient.class, RetrofitClient1.class, RetrofitClient2.class, CallManager.class, SipManager.class};
        String[] fields = {"mInstance", "mInstance", "mInstance", "manager", "instance"};
        for (int i = 0; i < owners.length; i++) {
            Field f = owners[i].getDeclaredField(fields[i]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        shadowOf(app).grantPermissions(Manifest.permission.USE_SIP, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
    }

    /** Lets the replies still on their way reach this test's screens, not the next test's. */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Runs the steps with the backend out of reach, as with no network, then brings it back. */
    protected static void offline(Runnable steps) throws Exception {
        server.stop();
        try {
            steps.run();
        } finally {
            server.start();
        }
    }

    /** Takes the screens started so far off the queue; true when one of them is of the class. */
    protected boolean started(Class<?> screen) {
        boolean found = false;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                lastStarted = next;
                found = true;
            }
        }
        return found;
    }

    /** The intent of the screen that started() found last. */
    protected Intent lastStarted;

    /** Logs in (below) with an account that the server is given. */
    protected MasterActivity logIn(String login, String password, double balance) {
        server.addAccount(login, password, login, balance);
        return logIn(login, password);
    }

    /**
     * Logs in from the app's start (the Welcome screen's login form) and opens the main screen that
     * the login leads to, with its first replies in.
     */
    protected MasterActivity logIn(String login, String password) {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        tap(welcome.findViewById(R.id.btn_email));
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) welcome.findViewById(R.id.editTextUsername)).setText(login);
        ((TextView) welcome.findViewById(R.id.editTextPassword)).setText(password);
        tap(welcome.findViewById(R.id.button_continue));
        await(() -> started(MasterActivity.class));
        MasterActivity master = Robolectric.buildActivity(MasterActivity.class, lastStarted).setup().get();
        try {
            settle(); // the main screen's own requests on opening have their replies
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return master;
    }

    /** Lays out the window that holds the view at the size of the phone's screen. */
    protected static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestLayout();
        View window = view.getRootView();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /**
     * Taps a control as a person would on the phone screen that robolectric.properties sets
     * (393 x 851 dp): it must be shown and enabled, with a width and a height, inside its window, or
     * inside its scroll view once that has scrolled to it.
     */
    public static void tap(View control) {
        layOut(control);
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        Rect shown = new Rect();
        boolean tappable = control.isShown() && control.isEnabled() && control.getWidth() > 0 && control.getHeight() > 0
                && control.getGlobalVisibleRect(shown) && shown.width() == control.getWidth() && shown.height() == control.getHeight();
        if (!tappable) {
            fail((control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId()))
                    + " can't be tapped: " + control.getWidth() + " x " + control.getHeight() + " px, shown " + control.isShown()
                    + ", enabled " + control.isEnabled());
        }
        control.performClick();
    }

    /** The row that a list shows for a position, scrolled to on the phone's screen. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message of the newest dialog fragment on the screen, or null. */
    protected static String dialogText(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && ((DialogFragment) f).getShowsDialog()).reduce((a, b) -> b).orElse(null);
        return dialog == null ? null : ((TextView) dialog.requireView().findViewById(R.id.textview_message)).getText().toString();
    }

    /** Taps a button of the newest dialog fragment on the screen. */
    protected static void dialogButton(FragmentActivity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).get();
        tap(dialog.requireView().findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
