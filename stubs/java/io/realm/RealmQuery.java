package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Stand-in for Realm's query: field equality over the in-memory store. */
public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<String[]> equal = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        equal.add(new String[]{field, value});
        return this;
    }

    /** The matching objects now, in the order they were stored. */
    List<E> matches() {
        List<E> out = new ArrayList<>();
        for (E item : Realm.objects(clazz)) {
            boolean ok = true;
            for (String[] condition : equal) {
                ok &= Objects.equals(String.valueOf(Realm.field(item, condition[0])), condition[1]);
            }
            if (ok) {
                out.add(item);
            }
        }
        return out;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The largest value of a numeric field, or null when nothing matches. */
    public Number max(String field) {
        Number max = null;
        for (E item : matches()) {
            Number n = (Number) Realm.field(item, field);
            if (n != null && (max == null || n.doubleValue() > max.doubleValue())) {
                max = n;
            }
        }
        return max;
    }

    Class<E> type() {
        return clazz;
    }
}
