// Stand-in for Realm Java's runtime (io.realm:realm-android-library), whose native library cannot load on a JVM.
// Live results: size() and get() run the query again, so they show later writes; iterating goes over a snapshot.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.find().get(location);
    }

    @Override
    public int size() {
        return query.find().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.find()).iterator();
    }

    public E first() {
        List<E> found = query.find();
        if (found.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return found.get(0);
    }

    public boolean deleteAllFromRealm() {
        query.getRealm().checkInTransaction();
        List<E> found = new ArrayList<>(query.find());
        for (E row : found) {
            row.deleteFromRealm();
        }
        return !found.isEmpty();
    }
}
