package io.realm.internal;

/** Stand-in for the interface of Realm's generated proxies; this in-memory store makes none. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
