// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// thrown when a new object would repeat a primary key value that is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
