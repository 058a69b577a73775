// Stand-in for Realm Java's runtime (io.realm:realm-android-library), whose native library cannot load on a JVM.
// Which realm file to open (in the app's files directory), at which schema version, with which migration.
package io.realm;

import java.io.File;
import java.util.Locale;

public class RealmConfiguration {

    private static final String DEFAULT_REALM_NAME = "default.realm";
    private static final int KEY_LENGTH = 64;

    final String path;
    final long schemaVersion;
    final RealmMigration migration;
    final byte[] key;
    final boolean allowWritesOnUiThread;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.key = builder.key;
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
    }

    /**
     * The public Builder offers more options, such as directory, inMemory and
     * deleteRealmIfMigrationNeeded; this stub has only these, so the file always lies in the app's
     * files directory.
     */
    public static class Builder {

        private File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion = 0;
        private RealmMigration migration;
        private byte[] key;
        private boolean allowWritesOnUiThread;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != KEY_LENGTH) {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "The provided key must be %s bytes. Yours was: %s", KEY_LENGTH, key.length));
            }
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
