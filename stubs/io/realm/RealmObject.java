// Stand-in for Realm Java's runtime (io.realm:realm-android-library), whose native library cannot load on a JVM.
// A stored ("managed") object is the very instance the realm keeps, so changes to it are the stored values.
package io.realm;

public abstract class RealmObject {

    transient Realm.Store realmStore;

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("This object was not added to a Realm.");
        }
        realmStore.delete(this);
    }
}
