// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// called when a Realm stored at an older schema version is opened.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
