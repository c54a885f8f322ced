package io.realm;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for Realm's live results: read anew from the store on every access. */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.matches().get(index);
    }

    @Override
    public int size() {
        return query.matches().size();
    }

    /** The listener hears of each commit that changed objects of this type. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Realm.listen(query.type(), () -> listener.onChange(this));
    }
}
