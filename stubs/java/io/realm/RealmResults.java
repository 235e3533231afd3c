// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// the objects a query found. Results are live: after a transaction is committed or cancelled they evaluate their
// query again. Change listeners are called on the listener's looper after each commit that changed the class; the
// results of an asynchronous query are empty until the looper delivers them.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a copy of the found objects and evaluates the query again in memory only when read after
 * the store's version changed, rather than being Realm's native live view; listeners get the
 * results through a Handler on the looper of the thread that last registered a listener or began
 * an async load.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    /** Where a query starts from: a class's stored objects, a managed list or other results. */
    interface Source {
        List<? extends RealmModel> rows();
    }

    final Realm realm;
    final Class<E> clazz;
    private final Source source;
    private final RealmQuery.Group filter;
    private final List<String> sortFields;
    private final List<Sort> sortOrders;
    private List<E> rows = new ArrayList<>();
    private long syncedVersion = -1;
    private boolean loaded;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private Handler handler;

    RealmResults(Realm realm, Class<E> clazz, Source source, RealmQuery.Group filter,
                 List<String> sortFields, List<Sort> sortOrders, boolean load) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        this.filter = filter;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
        if (load) {
            load();
        }
    }

    private void sync() {
        long version = realm.store.version;
        if (loaded && version != syncedVersion) {
            syncedVersion = version;
            rows = evaluate();
        }
    }

    @SuppressWarnings("unchecked")
    private List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (RealmModel o : source.rows()) {
            if (filter.test((RealmObject) o)) {
                found.add((E) o);
            }
        }
        if (!sortFields.isEmpty()) {
            final ModelClass model = ModelClass.of(clazz);
            final List<ModelClass.Prop> props = new ArrayList<>();
            for (String field : sortFields) {
                props.add(RealmQuery.sortable(model, field));
            }
            Collections.sort(found, (a, b) -> {
                for (int i = 0; i < props.size(); i++) {
                    int c = compare(ModelClass.normalize(props.get(i), props.get(i).get(a)),
                            ModelClass.normalize(props.get(i), props.get(i).get(b)));
                    if (c != 0) {
                        return sortOrders.get(i) == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            });
        }
        return found;
    }

    /** Null sorts first; then the natural order of the stored values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public E get(int location) {
        sync();
        return rows.get(location);
    }

    @Override
    public int size() {
        sync();
        return rows.size();
    }

    public E first() {
        sync();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    void load() {
        loaded = true;
        sync();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** New results ordered by the field; the order these results had breaks ties. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        RealmQuery.sortable(ModelClass.of(clazz), fieldName);
        List<String> fields = new ArrayList<>();
        List<Sort> orders = new ArrayList<>();
        fields.add(fieldName);
        orders.add(sortOrder);
        fields.addAll(sortFields);
        orders.addAll(sortOrders);
        return new RealmResults<>(realm, clazz, source, filter, fields, orders, true);
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.store.checkInTransaction();
        sync();
        if (rows.isEmpty()) {
            return false;
        }
        List<RealmObject> objects = new ArrayList<>();
        for (E o : rows) {
            objects.add((RealmObject) o);
        }
        realm.store.delete(objects);
        rows.clear();
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("You can't register a listener from a non-Looper thread");
        }
        handler = new Handler(looper);
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        for (RealmResults<?> r : realm.store.observed) {
            if (r == this) {
                return;
            }
        }
        realm.store.observed.add(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.store.observed.removeIf(r -> r == this);
        }
    }

    /** An asynchronous query: the looper evaluates it later and then calls the listeners. */
    void loadAsync() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async queries need a Handler to send results of your query");
        }
        handler = new Handler(looper);
        handler.post(() -> {
            if (!realm.isClosed()) {
                load();
                deliver();
            }
        });
    }

    void postChange() {
        handler.post(this::deliver);
    }

    private void deliver() {
        if (realm.isClosed() || !loaded) {
            return;
        }
        sync();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
