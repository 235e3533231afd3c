// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// a list of model objects. Unmanaged it is a plain list; as a field of a stored object it is managed: changes need
// a transaction, and objects added to it are stored (by primary key if their class has one).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {
    final ArrayList<E> items = new ArrayList<>();
    /** The store of the object that holds this list, or null while unmanaged. */
    RealmStore store;
    /** The model class of the elements, known once managed. */
    Class<?> elementType;

    public RealmList() {
    }

    public RealmQuery<E> where() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        @SuppressWarnings("unchecked")
        Class<E> type = (Class<E>) elementType;
        final RealmList<E> list = this;
        return new RealmQuery<>(store.openOnThisThread(), type, new RealmResults.Source() {
            @Override
            public List<? extends RealmModel> rows() {
                return new ArrayList<>(list.items);
            }
        });
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, checked(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, checked(object));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        modCount++;
        return items.remove(location);
    }

    @Override
    public void clear() {
        if (store != null) {
            store.checkInTransaction();
        }
        modCount++;
        items.clear();
    }

    @SuppressWarnings("unchecked")
    private E checked(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
        if (store == null) {
            return object;
        }
        store.checkInTransaction();
        return (E) store.adopt((RealmObject) object);
    }
}
