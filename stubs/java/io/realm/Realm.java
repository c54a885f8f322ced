/*
 * Keeps every copied object in static per-class lists shared by all callers. copyToRealm also
 * stores the RealmObjects that fields and collections link to, and commitTransaction posts the
 * listeners of the changed classes to the main looper.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm (its native library is built for Android's C library and can't load on this
 * JVM): one in-memory store shared by every instance in the process. copyToRealm stores an object
 * with the objects its fields and lists link to; commitTransaction tells the listeners of the
 * changed types, on the main looper.
 */
public class Realm {
    private static Context context;
    private static final Map<Class<?>, List<Object>> store = new LinkedHashMap<>();
    private static final Map<Class<?>, List<Runnable>> listeners = new LinkedHashMap<>();
    private static final Set<Class<?>> changed = new HashSet<>();
    private static final Realm instance = new Realm();

    /** A new application (a new install) starts with an empty store. */
    public static synchronized void init(Context ctx) {
        if (context != ctx.getApplicationContext()) {
            store.clear();
            listeners.clear();
            changed.clear();
        }
        context = ctx.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static Realm getDefaultInstance() {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return instance;
    }

    public String getPath() {
        return context.getFilesDir() + "/default.realm";
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Empty here, so copyToRealm works outside a transaction. Realm itself throws
     * IllegalStateException when writing outside one.
     */
    public void beginTransaction() {
    }

    public <E> E copyToRealm(E object) {
        synchronized (Realm.class) {
            put(object);
        }
        // Returns the same object, where Realm returns a managed copy.
        return object;
    }

    public void commitTransaction() {
        List<Runnable> toCall = new ArrayList<>();
        synchronized (Realm.class) {
            for (Class<?> c : changed) {
                toCall.addAll(listeners.getOrDefault(c, new ArrayList<>()));
            }
            changed.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable r : toCall) {
            main.post(r);
        }
    }

    private static void put(Object object) {
        if (object == null) {
            return;
        }
        store.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
        changed.add(object.getClass());
        for (Field f : object.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            try {
                Object value = f.get(object);
                if (value instanceof RealmObject) {
                    put(value);
                } else if (value instanceof Collection) {
                    for (Object item : (Collection<?>) value) {
                        if (item instanceof RealmObject) {
                            put(item);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static synchronized <E> List<E> objects(Class<E> clazz) {
        return new ArrayList<>((List<E>) store.getOrDefault(clazz, new ArrayList<>()));
    }

    static synchronized void listen(Class<?> clazz, Runnable listener) {
        listeners.computeIfAbsent(clazz, k -> new ArrayList<>()).add(listener);
    }

    static Object field(Object item, String name) {
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(item);
            } catch (NoSuchFieldException ignored) {
                // Look in the superclass.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + item.getClass().getSimpleName());
    }
}
