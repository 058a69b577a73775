// Stand-in for Realm Java's runtime (io.realm:realm-android-library), whose native library cannot load on a JVM.
// The fields of one class in a realm file: name -> type, and which one is the primary key.
package io.realm;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {

    private final Realm.Store store;
    private final String className;
    final Map<String, Class<?>> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(Realm.Store store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        // Primitive types are recorded only as their boxed class, so no non-null flag is kept;
        // Realm stores a field added with a primitive type as required.
        Class<?> type = boxed(fieldType);
        if (type == null) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        // Only PRIMARY_KEY changes anything here: INDEXED and REQUIRED are accepted and ignored in
        // this stub, while Realm adds a search index or makes the field non-nullable for them.
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                if (primaryKey != null) {
                    throw new IllegalStateException("A primary key is already defined for " + className);
                }
                primaryKey = fieldName;
            }
        }
        fields.put(fieldName, type);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        // the stored values of the field are gone with it
        List<RealmObject> rows = store.tables.get(className);
        if (rows != null) {
            for (RealmObject row : rows) {
                try {
                    Field field = row.getClass().getDeclaredField(fieldName);
                    if (!field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(row, null);
                    }
                } catch (NoSuchFieldException | IllegalAccessException ignored) {}
            }
        }
        return this;
    }

    // the type a field is stored as, or null if Realm can't store it
    static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == String.class || type == Integer.class || type == Long.class || type == Short.class
                || type == Byte.class || type == Boolean.class || type == Float.class || type == Double.class
                || type == Date.class || type == byte[].class || RealmObject.class.isAssignableFrom(type)) {
            return type;
        }
        return null;
    }
}
