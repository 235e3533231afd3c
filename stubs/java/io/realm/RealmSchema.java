// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// the classes a stored Realm knows. It records structure only (the stored objects are plain Java objects): a class
// is known once the Realm has used it or a migration created it.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    /** The class's schema, or null if the Realm does not have it. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    void register(String className) {
        if (!classes.containsKey(className)) {
            classes.put(className, new RealmObjectSchema(className));
        }
    }

    RealmSchema copy() {
        RealmSchema copy = new RealmSchema();
        for (RealmObjectSchema s : classes.values()) {
            copy.classes.put(s.getClassName(), s.copy());
        }
        return copy;
    }
}
