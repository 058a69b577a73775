// Stand-in for Realm Java's runtime (io.realm:realm-android-library), whose native library cannot load on a JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Condition(field(fieldName, String.class), value, true));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(new Condition(field(fieldName, Integer.class), value, true));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        conditions.add(new Condition(field(fieldName, String.class), value, false));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> find() {
        List<E> found = new ArrayList<>();
        for (RealmObject row : realm.rows(clazz)) {
            boolean matches = true;
            for (Condition condition : conditions) {
                matches = matches && condition.matches(row);
            }
            if (matches) {
                found.add(clazz.cast(row));
            }
        }
        return found;
    }

    Realm getRealm() {
        return realm;
    }

    /**
     * The public RealmQuery also takes dotted paths through linked objects, such as "owner.name";
     * this stub looks only at the class's own fields, so such a name throws as not found.
     */
    private Field field(String fieldName, Class<?> valueType) {
        for (Field field : Realm.Store.persistedFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                Class<?> type = RealmObjectSchema.boxed(field.getType());
                boolean integral = type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
                if (type != valueType && !(valueType == Integer.class && integral)) {
                    throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + valueType.getSimpleName()
                            + ", expected " + type.getSimpleName() + ".");
                }
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static class Condition {
        final Field field;
        final Object value;
        final boolean equal;

        Condition(Field field, Object value, boolean equal) {
            this.field = field;
            this.value = value;
            this.equal = equal;
        }

        boolean matches(RealmObject row) {
            Object stored;
            try {
                stored = field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            boolean same = (stored instanceof Number && value instanceof Number)
                    ? ((Number) stored).longValue() == ((Number) value).longValue()
                    : Objects.equals(stored, value);
            return same == equal;
        }
    }
}
