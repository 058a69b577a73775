// Stand-in for Realm Java's runtime (io.realm:realm-android-library), whose native library cannot load on a JVM.
// Keeps the objects of each model class in memory, per realm file (path in the app's files directory), for the life
// of the process. Opening a file stored at an older schema version runs the configured migration; a model class whose
// fields differ from the file's schema can't be used (as with Realm's "migration is required").
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This stub has no thread check, so a Realm or its objects can be used from any thread. Realm
 * itself throws IllegalStateException when an instance is used off the thread that opened it.
 */
public class Realm {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        synchronized (stores) {
            Store store = stores.get(configuration.path);
            if (store == null) {
                store = new Store(configuration);
                stores.put(configuration.path, store);
            } else {
                store.open(configuration);
            }
            return new Realm(store);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.table(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.path);
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkOpen();
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be committed while not in a write transaction.");
        }
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            if (store.writeLock.isHeldByCurrentThread()) {
                store.writeLock.unlock();
            }
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        checkNotNull(object);
        Field primaryKey = Store.primaryKey(object.getClass());
        if (primaryKey != null && store.find(object.getClass(), primaryKey, Store.get(primaryKey, object)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + Store.get(primaryKey, object));
        }
        return store.insert(object);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkNotNull(object);
        if (object.realmStore == store) {
            return object;
        }
        Field primaryKey = Store.primaryKey(object.getClass());
        if (primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        @SuppressWarnings("unchecked")
        E row = (E) store.find(object.getClass(), primaryKey, Store.get(primaryKey, object));
        if (row == null) {
            return store.insert(object);
        }
        Store.copyFields(object, row);
        return row;
    }

    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (realmObject.realmStore == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        E copy = Store.newInstance(realmObject);
        Store.copyFields(realmObject, copy);
        return copy;
    }

    public void close() {
        if (!closed && store.writeLock.isHeldByCurrentThread()) {
            store.writeLock.unlock();
        }
        closed = true;
    }

    List<RealmObject> rows(Class<? extends RealmObject> clazz) {
        checkOpen();
        return store.table(clazz);
    }

    void checkInTransaction() {
        checkOpen();
        store.checkInTransaction();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    // One realm file: its schema version, encryption key, schema and objects.
    static final class Store {

        final String path;
        final RealmSchema schema = new RealmSchema(this);
        final Map<String, List<RealmObject>> tables = new ConcurrentHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
        private final Set<Class<?>> checkedClasses = ConcurrentHashMap.newKeySet();
        private final byte[] key;
        private long version;

        Store(RealmConfiguration configuration) {
            this.path = configuration.path;
            this.key = configuration.key;
            this.version = configuration.schemaVersion;
        }

        synchronized void open(RealmConfiguration configuration) {
            if (!Arrays.equals(key, configuration.key)) {
                throw new IllegalArgumentException("Wrong key used to decrypt Realm: " + path);
            }
            if (configuration.schemaVersion < version) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                        configuration.schemaVersion, version));
            }
            if (configuration.schemaVersion > version) {
                if (configuration.migration == null) {
                    // Realm signals this with RealmMigrationNeededException rather than
                    // IllegalStateException, so code that catches that type does not see this
                    // exception. The same applies to the schema mismatch in table().
                    throw new IllegalStateException("Migration is required: " + path + " is at schema version " + version
                            + ", the configuration asks for " + configuration.schemaVersion);
                }
                configuration.migration.migrate(new DynamicRealm(schema), version, configuration.schemaVersion);
                version = configuration.schemaVersion;
                checkedClasses.clear();
            }
        }

        // the objects of a model class; a class the file doesn't know yet is added to the schema
        synchronized List<RealmObject> table(Class<? extends RealmObject> clazz) {
            String className = clazz.getSimpleName();
            if (!checkedClasses.contains(clazz)) {
                RealmObjectSchema objectSchema = schema.get(className);
                List<Field> fields = persistedFields(clazz);
                if (objectSchema == null) {
                    objectSchema = schema.create(className);
                    for (Field field : fields) {
                        if (field.isAnnotationPresent(PrimaryKey.class)) {
                            objectSchema.addField(field.getName(), field.getType(), FieldAttribute.PRIMARY_KEY);
                        } else {
                            objectSchema.addField(field.getName(), field.getType());
                        }
                    }
                } else {
                    Map<String, Class<?>> modelFields = new HashMap<>();
                    String modelKey = null;
                    for (Field field : fields) {
                        modelFields.put(field.getName(), RealmObjectSchema.boxed(field.getType()));
                        if (field.isAnnotationPresent(PrimaryKey.class)) {
                            modelKey = field.getName();
                        }
                    }
                    if (!modelFields.equals(new HashMap<>(objectSchema.fields))
                            || !String.valueOf(modelKey).equals(String.valueOf(objectSchema.primaryKey))) {
                        throw new IllegalStateException("Migration is required due to the following errors: class '" + className
                                + "' has fields " + modelFields.keySet() + " (primary key " + modelKey + ") but " + path
                                + " stores " + objectSchema.fields.keySet() + " (primary key " + objectSchema.primaryKey + ")");
                    }
                }
                checkedClasses.add(clazz);
            }
            List<RealmObject> rows = tables.get(className);
            if (rows == null) {
                rows = new CopyOnWriteArrayList<>();
                tables.put(className, rows);
            }
            return rows;
        }

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        RealmObject find(Class<? extends RealmObject> clazz, Field primaryKey, Object value) {
            for (RealmObject row : table(clazz)) {
                if (value == null ? get(primaryKey, row) == null : value.equals(get(primaryKey, row))) {
                    return row;
                }
            }
            return null;
        }

        <E extends RealmObject> E insert(E object) {
            E row = newInstance(object);
            copyFields(object, row);
            row.realmStore = this;
            table(object.getClass()).add(row);
            return row;
        }

        void delete(RealmObject object) {
            checkInTransaction();
            table(object.getClass()).remove(object);
            object.realmStore = null;
        }

        static List<Field> persistedFields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field field : persistedFields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Copies each persisted field by reference, one level deep: a RealmObject or RealmList
         * held in a field is shared, not stored or detached. Realm's copyToRealm,
         * copyToRealmOrUpdate and copyFromRealm instead copy the whole reachable object graph.
         */
        static void copyFields(Object from, Object to) {
            try {
                for (Field field : persistedFields(from.getClass())) {
                    field.set(to, field.get(from));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @SuppressWarnings("unchecked")
        static <E> E newInstance(E object) {
            try {
                Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                return (E) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("A RealmObject needs a constructor without arguments: " + object.getClass(), e);
            }
        }
    }
}
