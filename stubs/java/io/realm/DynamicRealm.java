// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// what a RealmMigration receives: the stored schema of the Realm being opened.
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
