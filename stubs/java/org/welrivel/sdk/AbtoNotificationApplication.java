package org.welrivel.sdk;

/** Stand-in for the SIP SDK's notification-aware application class: getApp() is the running one. */
public class AbtoNotificationApplication extends AbtoApplication {
    public static AbtoNotificationApplication getApp() {
        return (AbtoNotificationApplication) current;
    }
}
