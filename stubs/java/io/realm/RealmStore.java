// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// one Realm's data, kept in memory for the life of the process (from Realm.init): its objects per class, its
// schema version and recorded schema, the write lock, the open instances and the results that have listeners.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final String name;
    private long schemaVersion;
    private RealmConfiguration configuration;
    private RealmSchema schema = new RealmSchema();
    private Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Thread, Realm> threadRealms = new HashMap<>();
    private int openCount;
    final ReentrantLock writeLock = new ReentrantLock();
    /** Counts commits and cancels: results evaluated at an older version evaluate again. */
    volatile long version;
    final List<RealmResults<?>> observed = new CopyOnWriteArrayList<>();

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    /** A new process: every store is dropped. */
    static void resetAll() {
        synchronized (STORES) {
            STORES.clear();
        }
    }

    /**
     * The calling thread's instance for the configuration: the one it has open (counted open once more) or a new
     * one. The first open of a store that has no open instance checks the schema version.
     */
    static Realm open(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.getRealmFileName());
            Thread thread = Thread.currentThread();
            if (store == null) {
                store = new RealmStore(config.getRealmFileName(), config.getSchemaVersion());
                STORES.put(store.name, store);
            } else if (store.openCount == 0) {
                store.upgrade(config);
            } else {
                // Only the schema version is compared here, so a second configuration that differs
                // in anything else still opens the same store; Realm compares the whole
                // configuration and throws this exception for any difference.
                if (store.configuration.getSchemaVersion() != config.getSchemaVersion()) {
                    throw new IllegalArgumentException("Configurations cannot be different if used to open the same file: "
                            + config.getPath() + " is open at schema version " + store.configuration.getSchemaVersion());
                }
                Realm cached = store.threadRealms.get(thread);
                if (cached != null) {
                    cached.refCount++;
                    return cached;
                }
            }
            store.configuration = config;
            Realm realm = new Realm(store, config);
            store.openCount++;
            store.threadRealms.put(thread, realm);
            return realm;
        }
    }

    void release(Realm realm) {
        synchronized (STORES) {
            openCount--;
            threadRealms.remove(realm.thread);
        }
        observed.removeIf(results -> results.realm == realm);
    }

    /** The open instance of this store on the calling thread, for the lists of its stored objects. */
    Realm openOnThisThread() {
        synchronized (STORES) {
            Realm realm = threadRealms.get(Thread.currentThread());
            if (realm == null) {
                throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
            }
            return realm;
        }
    }

    private void upgrade(RealmConfiguration config) {
        long wanted = config.getSchemaVersion();
        if (wanted < schemaVersion) {
            throw new IllegalArgumentException(String.format("Realm on disk is newer than the one specified: v%s vs. v%s", schemaVersion, wanted));
        }
        if (wanted == schemaVersion) {
            return;
        }
        if (config.shouldDeleteRealmIfMigrationNeeded()) {
            for (RealmObject o : allRows()) {
                o.realmDeleted = true;
            }
            tables = new LinkedHashMap<>();
            schema = new RealmSchema();
        } else if (config.getMigration() == null) {
            throw new RealmMigrationNeededException(config.getPath(),
                    String.format("Realm on disk need to migrate from v%s to v%s", schemaVersion, wanted));
        } else {
            RealmSchema before = schema.copy();
            try {
                config.getMigration().migrate(new DynamicRealm(schema), schemaVersion, wanted);
            } catch (RuntimeException | Error e) {
                schema = before;
                throw e;
            }
        }
        schemaVersion = wanted;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- tables

    synchronized List<RealmObject> rows(Class<?> type) {
        schema.register(ModelClass.of(type).name);
        List<RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<RealmObject>() : new ArrayList<>(table);
    }

    private synchronized List<RealmObject> allRows() {
        List<RealmObject> all = new ArrayList<>();
        for (List<RealmObject> table : tables.values()) {
            all.addAll(table);
        }
        return all;
    }

    private synchronized void add(RealmObject object) {
        Class<?> type = object.getClass();
        schema.register(ModelClass.of(type).name);
        List<RealmObject> table = tables.get(type);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(type, table);
        }
        object.realmStore = this;
        object.realmDeleted = false;
        table.add(object);
    }

    /** The stored object of the class whose primary key equals the key, or null. */
    synchronized RealmObject find(ModelClass model, Object key) {
        List<RealmObject> table = tables.get(model.type);
        if (table == null || model.primaryKey == null) {
            return null;
        }
        Object wanted = ModelClass.normalize(model.primaryKey, key);
        for (RealmObject o : table) {
            if (Objects.equals(wanted, ModelClass.normalize(model.primaryKey, model.primaryKey.get(o)))) {
                return o;
            }
        }
        return null;
    }

    /** Removes the object; lists that held it drop it and links to it become null. */
    void delete(RealmObject object) {
        delete(Collections.singletonList(object));
    }

    /** Removes the objects; lists that held them drop them and links to them become null. */
    synchronized void delete(Collection<? extends RealmObject> objects) {
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
        gone.addAll(objects);
        for (List<RealmObject> table : tables.values()) {
            for (int i = table.size() - 1; i >= 0; i--) {
                if (gone.contains(table.get(i))) {
                    table.remove(i);
                }
            }
        }
        for (RealmObject o : gone) {
            o.realmDeleted = true;
        }
        for (RealmObject o : allRows()) {
            for (ModelClass.Prop p : ModelClass.of(o.getClass()).props) {
                Object value = p.get(o);
                if (p.kind == ModelClass.Kind.OBJECT && gone.contains(value)) {
                    p.set(o, null);
                } else if (p.kind == ModelClass.Kind.LIST && value != null) {
                    List<?> items = ((RealmList<?>) value).items;
                    for (int i = items.size() - 1; i >= 0; i--) {
                        if (gone.contains(items.get(i))) items.remove(i);
                    }
                }
            }
        }
    }

    void deleteAll() {
        delete(allRows());
    }

    // ---- copies in and out

    /**
     * Stores a copy of an unmanaged object (and of the objects it links); with update an object whose primary
     * key is already stored overwrites the stored one. A managed object of this store is returned as it is.
     */
    RealmObject copy(RealmObject source, boolean update, IdentityHashMap<RealmObject, RealmObject> done) {
        if (source.realmStore == this) {
            if (source.realmDeleted) {
                throw new IllegalArgumentException("Only valid managed objects can be copied: this one was deleted.");
            }
            return source;
        }
        if (source.realmStore != null) {
            throw new IllegalArgumentException("Objects which belong to another Realm cannot be copied into this Realm.");
        }
        RealmObject target = done.get(source);
        if (target != null) {
            return target;
        }
        ModelClass model = ModelClass.of(source.getClass());
        if (model.primaryKey != null) {
            Object key = model.primaryKey.get(source);
            target = find(model, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
            }
        }
        if (target == null) {
            target = model.newInstance();
            if (model.primaryKey != null) {
                model.primaryKey.set(target, model.primaryKey.get(source));
            }
            add(target);
        }
        done.put(source, target);
        for (ModelClass.Prop p : model.props) {
            Object value = p.get(source);
            if (p.kind == ModelClass.Kind.OBJECT) {
                p.set(target, value == null ? null : copy((RealmObject) value, update, done));
            } else if (p.kind == ModelClass.Kind.LIST) {
                RealmList<RealmModel> list = managedList(target, p);
                List<RealmModel> items = new ArrayList<>();
                if (value != null) {
                    for (Object e : ((RealmList<?>) value).items) {
                        items.add(copy((RealmObject) e, update, done));
                    }
                }
                list.items.clear();
                list.items.addAll(items);
            } else {
                p.set(target, value);
            }
        }
        return target;
    }

    /** Stores an element added to a managed list, as Realm does: by primary key if the class has one. */
    RealmObject adopt(RealmObject object) {
        return copy(object, ModelClass.of(object.getClass()).primaryKey != null, new IdentityHashMap<RealmObject, RealmObject>());
    }

    @SuppressWarnings("unchecked")
    private RealmList<RealmModel> managedList(RealmObject owner, ModelClass.Prop p) {
        Object current = p.get(owner);
        if (current instanceof RealmList && ((RealmList<?>) current).store == this) {
            return (RealmList<RealmModel>) current;
        }
        RealmList<RealmModel> list = new RealmList<>();
        list.store = this;
        list.elementType = p.target;
        p.set(owner, list);
        return list;
    }

    /** A new stored object made by its no-argument constructor, with the given primary key if the class has one. */
    RealmObject create(ModelClass model, Object key) {
        RealmObject object = model.newInstance();
        if (model.primaryKey != null) {
            model.primaryKey.set(object, key);
        }
        add(object);
        settle(object);
        return object;
    }

    /** Stores what a managed object's fields point at that is not stored yet (objects given to its setters). */
    private void settle(RealmObject object) {
        for (ModelClass.Prop p : ModelClass.of(object.getClass()).props) {
            Object value = p.get(object);
            if (p.kind == ModelClass.Kind.OBJECT && value != null && ((RealmObject) value).realmStore != this) {
                p.set(object, adopt((RealmObject) value));
            } else if (p.kind == ModelClass.Kind.LIST) {
                RealmList<RealmModel> list = managedList(object, p);
                if (value != list && value != null) {
                    list.items.addAll(((RealmList<?>) value).items);
                }
                for (int i = 0; i < list.items.size(); i++) {
                    RealmObject e = (RealmObject) list.items.get(i);
                    if (e.realmStore != this) {
                        list.items.set(i, adopt(e));
                    }
                }
            }
        }
    }

    /** An unmanaged deep copy of a stored object. */
    RealmObject detach(RealmObject source, IdentityHashMap<RealmObject, RealmObject> done) {
        if (source.realmStore == null || source.realmDeleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        RealmObject copy = done.get(source);
        if (copy != null) {
            return copy;
        }
        ModelClass model = ModelClass.of(source.getClass());
        copy = model.newInstance();
        done.put(source, copy);
        for (ModelClass.Prop p : model.props) {
            Object value = p.get(source);
            if (p.kind == ModelClass.Kind.OBJECT) {
                p.set(copy, value == null ? null : detach((RealmObject) value, done));
            } else if (p.kind == ModelClass.Kind.LIST) {
                RealmList<RealmModel> list = new RealmList<>();
                if (value != null) {
                    for (Object e : ((RealmList<?>) value).items) {
                        list.items.add(detach((RealmObject) e, done));
                    }
                }
                p.set(copy, list);
            } else {
                p.set(copy, value);
            }
        }
        return copy;
    }

    // ---- JSON

    /**
     * Stores the object a JSON object describes, its keys matched to field names. With update an object whose
     * primary key is stored gets the keys present in the JSON; the rest of its fields stay.
     */
    RealmObject fromJson(ModelClass model, JSONObject json, boolean update) throws JSONException {
        RealmObject target = null;
        ModelClass.Prop key = model.primaryKey;
        if (key != null) {
            if (!json.has(key.name)) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + key.name + "'.");
            }
            Object value = json.isNull(key.name) ? null : jsonValue(key, json);
            if (value == null && !key.nullable) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + key.name + "' to null.");
            }
            target = find(model, value);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
            }
            if (target == null) {
                target = create(model, value);
            }
        } else {
            target = create(model, null);
        }
        for (ModelClass.Prop p : model.props) {
            if (p == key || p.kind == ModelClass.Kind.OTHER || !json.has(p.name)) {
                continue;
            }
            if (json.isNull(p.name)) {
                if (p.kind == ModelClass.Kind.LIST) {
                    managedList(target, p).items.clear();
                } else if (!p.nullable) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + p.name + "' to null.");
                } else {
                    p.set(target, null);
                }
            } else if (p.kind == ModelClass.Kind.OBJECT) {
                p.set(target, fromJson(ModelClass.of(p.target), json.getJSONObject(p.name), update));
            } else if (p.kind == ModelClass.Kind.LIST) {
                JSONArray array = json.getJSONArray(p.name);
                List<RealmModel> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    items.add(fromJson(ModelClass.of(p.target), array.getJSONObject(i), update));
                }
                RealmList<RealmModel> list = managedList(target, p);
                list.items.clear();
                list.items.addAll(items);
            } else {
                p.set(target, jsonValue(p, json));
            }
        }
        return target;
    }

    private static Object jsonValue(ModelClass.Prop p, JSONObject json) throws JSONException {
        switch (p.kind) {
            case INTEGER: return json.getLong(p.name);
            case BOOLEAN: return json.getBoolean(p.name);
            case FLOAT: return (float) json.getDouble(p.name);
            case DOUBLE: return json.getDouble(p.name);
            default: return json.getString(p.name);
        }
    }

    // ---- transactions

    /** The state at the start of a transaction: what cancel restores and commit compares with. */
    static final class Snapshot {
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        final IdentityHashMap<RealmObject, Object[]> values = new IdentityHashMap<>();
    }

    synchronized Snapshot snapshot() {
        Snapshot s = new Snapshot();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            s.tables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmObject o : e.getValue()) {
                s.values.put(o, valuesOf(o));
            }
        }
        return s;
    }

    private static Object[] valuesOf(RealmObject o) {
        List<ModelClass.Prop> props = ModelClass.of(o.getClass()).props;
        Object[] values = new Object[props.size() * 2];
        for (int i = 0; i < props.size(); i++) {
            Object value = props.get(i).get(o);
            values[2 * i] = value;
            if (value instanceof RealmList) {
                values[2 * i + 1] = new ArrayList<>(((RealmList<?>) value).items);
            }
        }
        return values;
    }

    /** Cancel: the objects, lists and field values of the snapshot come back; objects added since are invalid. */
    synchronized void restore(Snapshot s) {
        for (RealmObject o : allRows()) {
            if (!s.values.containsKey(o)) {
                o.realmDeleted = true;
            }
        }
        tables = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : s.tables.entrySet()) {
            tables.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        for (Map.Entry<RealmObject, Object[]> e : s.values.entrySet()) {
            RealmObject o = e.getKey();
            Object[] values = e.getValue();
            List<ModelClass.Prop> props = ModelClass.of(o.getClass()).props;
            for (int i = 0; i < props.size(); i++) {
                props.get(i).set(o, values[2 * i]);
                if (values[2 * i] instanceof RealmList) {
                    @SuppressWarnings("unchecked")
                    List<Object> items = (List<Object>) ((RealmList<?>) values[2 * i]).items;
                    items.clear();
                    items.addAll((List<?>) values[2 * i + 1]);
                }
            }
            o.realmStore = this;
            o.realmDeleted = false;
        }
        version++;
    }

    /** Commit: objects set on managed fields are stored, and the classes that changed are returned. */
    synchronized Set<Class<?>> commit(Snapshot s) {
        for (RealmObject o : allRows()) {
            // Objects handed to the setters or lists of a managed object are copied in only here,
            // at commit, so until then its getters return the unmanaged objects; Realm copies them
            // in at the setter call itself.
            settle(o);
        }
        Set<Class<?>> changed = new HashSet<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            List<RealmObject> before = s.tables.get(e.getKey());
            List<RealmObject> now = e.getValue();
            boolean same = before != null && before.size() == now.size();
            for (int i = 0; same && i < now.size(); i++) {
                same = before.get(i) == now.get(i) && sameValues(s.values.get(now.get(i)), valuesOf(now.get(i)));
            }
            if (!same) {
                changed.add(e.getKey());
            }
        }
        for (Class<?> type : s.tables.keySet()) {
            if (!tables.containsKey(type)) {
                changed.add(type);
            }
        }
        version++;
        return changed;
    }

    private static boolean sameValues(Object[] a, Object[] b) {
        for (int i = 0; i < a.length; i++) {
            Object x = a[i];
            Object y = b[i];
            if (x instanceof List && y instanceof List) {
                List<?> l = (List<?>) x;
                List<?> m = (List<?>) y;
                if (l.size() != m.size()) return false;
                for (int j = 0; j < l.size(); j++) {
                    if (l.get(j) != m.get(j)) return false;
                }
            } else if (x instanceof RealmObject || y instanceof RealmObject) {
                if (x != y) return false;
            } else if (!Objects.equals(x, y)) {
                return false;
            }
        }
        return true;
    }

    void notifyChanged(Set<Class<?>> changed) {
        for (RealmResults<?> results : observed) {
            if (changed.contains(results.clazz)) {
                results.postChange();
            }
        }
    }
}
