// Stand-in for Realm Java's runtime (io.realm:realm-android-library), whose native library cannot load on a JVM.
// The realm a migration works on: only its schema.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
