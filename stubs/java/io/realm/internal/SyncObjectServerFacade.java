package io.realm.internal;

import android.content.Context;

import io.realm.Realm;

/** Stand-in for Realm's internal facade: it hands out the context given to Realm.init. */
public class SyncObjectServerFacade {
    public static Context getApplicationContext() {
        return Realm.getApplicationContext();
    }
}
