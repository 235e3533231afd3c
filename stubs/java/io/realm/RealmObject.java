// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// the base of the model classes. A managed object is the very instance kept in its Realm's memory store, so
// changes made to it inside a transaction are what the store holds.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store that holds this instance, or null while unmanaged. Transient: JSON and Gson writers skip it. */
    transient RealmStore realmStore;
    /** Set once the object was deleted from its store (or added in a transaction that was cancelled). */
    transient boolean realmDeleted;

    public final boolean isValid() {
        return realmStore == null || !realmDeleted;
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realmDeleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. It was already deleted.");
        }
        realmStore.checkInTransaction();
        realmStore.delete(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }
}
