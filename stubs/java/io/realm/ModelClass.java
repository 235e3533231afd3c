// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// what the stand-in knows of a model class, read by reflection from its fields (static, transient and @Ignore
// fields are not stored; @PrimaryKey marks the key).
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

final class ModelClass {
    enum Kind { INTEGER, BOOLEAN, FLOAT, DOUBLE, STRING, OBJECT, LIST, OTHER }

    static final class Prop {
        final Field field;
        final String name;
        final Kind kind;
        final boolean nullable;
        /** The model class of an OBJECT field or of a LIST field's elements. */
        final Class<?> target;

        Prop(Field field, Kind kind, Class<?> target) {
            this.field = field;
            this.name = field.getName();
            this.kind = kind;
            this.nullable = !field.getType().isPrimitive() && kind != Kind.LIST;
            this.target = target;
        }

        Object get(Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot read field '" + name + "'", e);
            }
        }

        void set(Object object, Object value) {
            try {
                field.set(object, coerce(value));
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot write field '" + name + "'", e);
            }
        }

        /** A number converted to the field's own type. */
        Object coerce(Object value) {
            if (!(value instanceof Number)) {
                return value;
            }
            Number n = (Number) value;
            Class<?> t = field.getType();
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == short.class || t == Short.class) return n.shortValue();
            if (t == byte.class || t == Byte.class) return n.byteValue();
            if (t == float.class || t == Float.class) return n.floatValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            return value;
        }
    }

    private static final Map<Class<?>, ModelClass> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final String name;
    final List<Prop> props;
    final Prop primaryKey;
    private final Map<String, Prop> byName;

    private ModelClass(Class<?> type) {
        this.type = type;
        this.name = type.getSimpleName();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<Prop> list = new ArrayList<>();
        Map<String, Prop> map = new LinkedHashMap<>();
        Prop pk = null;
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                Prop p = describe(f);
                list.add(p);
                map.put(p.name, p);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    pk = p;
                }
            }
        }
        this.props = Collections.unmodifiableList(list);
        this.byName = map;
        this.primaryKey = pk;
    }

    static ModelClass of(Class<?> type) {
        ModelClass m = CACHE.get(type);
        if (m == null) {
            m = new ModelClass(type);
            CACHE.put(type, m);
        }
        return m;
    }

    private static Prop describe(Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class) {
            return new Prop(f, Kind.INTEGER, null);
        }
        if (t == boolean.class || t == Boolean.class) return new Prop(f, Kind.BOOLEAN, null);
        if (t == float.class || t == Float.class) return new Prop(f, Kind.FLOAT, null);
        if (t == double.class || t == Double.class) return new Prop(f, Kind.DOUBLE, null);
        if (t == String.class) return new Prop(f, Kind.STRING, null);
        if (RealmModel.class.isAssignableFrom(t)) return new Prop(f, Kind.OBJECT, t);
        if (t == RealmList.class) {
            Type g = f.getGenericType();
            Class<?> element = null;
            if (g instanceof ParameterizedType) {
                Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
                if (a instanceof Class) element = (Class<?>) a;
            }
            return new Prop(f, Kind.LIST, element);
        }
        // Types not matched above, such as Date and byte[], which Realm stores as fields, get kind
        // OTHER in this stub.
        return new Prop(f, Kind.OTHER, null);
    }

    /** The field, or an IllegalArgumentException naming it. */
    Prop prop(String fieldName) {
        Prop p = fieldName == null ? null : byName.get(fieldName);
        if (p == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in '" + name + "'.");
        }
        return p;
    }

    boolean has(String fieldName) {
        return byName.containsKey(fieldName);
    }

    @SuppressWarnings("unchecked")
    <E> E newInstance() {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return (E) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + name, e);
        }
    }

    /** A stored value in the form queries compare: whole numbers as Long. */
    static Object normalize(Prop p, Object value) {
        if (value == null) return null;
        switch (p.kind) {
            case INTEGER: return ((Number) value).longValue();
            case FLOAT: return ((Number) value).floatValue();
            case DOUBLE: return ((Number) value).doubleValue();
            default: return value;
        }
    }
}
