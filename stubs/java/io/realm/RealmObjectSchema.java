// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// the recorded fields of one class in a stored Realm's schema.
package io.realm;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Records a class's fields only as type names in a map, with the same name, type and primary-key
 * checks Realm makes, but changes no stored table.
 */
public class RealmObjectSchema {
    private static final Set<Class<?>> FIELD_TYPES = new HashSet<>(Arrays.<Class<?>>asList(
            String.class, short.class, Short.class, int.class, Integer.class, long.class, Long.class,
            byte.class, Byte.class, boolean.class, Boolean.class, float.class, Float.class,
            double.class, Double.class, byte[].class, Date.class));
    private static final Set<Class<?>> KEY_TYPES = new HashSet<>(Arrays.<Class<?>>asList(
            String.class, short.class, Short.class, int.class, Integer.class, long.class, Long.class,
            byte.class, Byte.class));

    private final String className;
    /** Field name to its type: a Java type name, or "Object<Class>" / "List<Class>" for links. */
    private final Map<String, String> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNewField(fieldName);
        if (!FIELD_TYPES.contains(fieldType)) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        // Only PRIMARY_KEY is read here: INDEXED and REQUIRED are ignored, whereas Realm adds a
        // search index or makes the field non-nullable for them.
        boolean key = attributes != null && Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY);
        if (key) {
            if (!KEY_TYPES.contains(fieldType)) {
                throw new IllegalArgumentException("Realm doesn't support primary key field type: " + fieldType);
            }
            if (primaryKey != null) {
                throw new IllegalStateException("A primary key is already defined for '" + className + "': " + primaryKey);
            }
            primaryKey = fieldName;
        }
        fields.put(fieldName, fieldType.getName());
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        fields.put(fieldName, "Object<" + linked(objectSchema) + ">");
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        fields.put(fieldName, "List<" + linked(objectSchema) + ">");
        return this;
    }

    private static String linked(RealmObjectSchema objectSchema) {
        if (objectSchema == null) {
            throw new NullPointerException("The linked class's schema is null: that class does not exist in the Realm");
        }
        return objectSchema.className;
    }

    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fieldName.contains(".")) {
            throw new IllegalArgumentException("Field name can not contain '.'");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    RealmObjectSchema copy() {
        RealmObjectSchema copy = new RealmObjectSchema(className);
        copy.fields.putAll(fields);
        copy.primaryKey = primaryKey;
        return copy;
    }
}
