package org.welrivel.sdk;

import android.app.Application;

/**
 * Stand-in for the SIP SDK's application class (the SDK is proprietary and not served): it hands
 * out the one AbtoPhone of the process.
 */
public class AbtoApplication extends Application {
    static AbtoApplication current;
    private AbtoPhone phone;

    public AbtoApplication() {
        current = this;
    }

    public synchronized AbtoPhone getAbtoPhone() {
        if (phone == null) {
            phone = new AbtoPhone();
        }
        return phone;
    }
}
