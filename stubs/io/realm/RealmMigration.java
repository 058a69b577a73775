// Stand-in for Realm Java's runtime (io.realm:realm-android-library), whose native library cannot load on a JVM.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
