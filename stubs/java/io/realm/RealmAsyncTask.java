// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// the handle of an asynchronous transaction.
package io.realm;

public interface RealmAsyncTask {
}
