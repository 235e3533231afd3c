// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// marks a model class.
package io.realm;

public interface RealmModel {
}
