package io.realm;

/** Stand-in for Realm's base class of stored models (Realm's native library can't load on this JVM). */
public abstract class RealmObject {
}
