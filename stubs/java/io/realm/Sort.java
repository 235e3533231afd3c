// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
