// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// a Realm keeps its objects in memory, per RealmConfiguration name, for the life of the process (Realm.init with a
// new application starts empty). Instances are per thread and counted: getInstance on a thread that has one open
// returns it, and close() ends it when every getInstance was matched. Writes need a transaction; cancel restores
// the state at begin. Async transactions run later on the caller's looper (or on a worker thread when the caller
// has none) and then call the callbacks.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * Each instance is bound to the thread that opened it and to a shared RealmStore. beginTransaction
 * takes the store's write lock and a snapshot. commitTransaction and cancelTransaction each
 * release both; the snapshot is restored on cancel or on a failed commit. The changed classes
 * reach store.notifyChanged only after the lock is released.
 */
public class Realm implements Closeable {
    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RealmAsyncTransactions");
        t.setDaemon(true);
        return t;
    });

    final RealmStore store;
    private final RealmConfiguration configuration;
    final Thread thread;
    int refCount = 1;
    private boolean closed;
    private RealmStore.Snapshot transaction;

    Realm(RealmStore store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
        this.thread = Thread.currentThread();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // ---- instances

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != app) {
            RealmStore.resetAll();
            applicationContext = app;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return RealmStore.open(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmStore.open(configuration);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed || --refCount > 0) {
            return;
        }
        if (transaction != null) {
            cancelTransaction();
        }
        closed = true;
        store.release(this);
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    private void checkInTransaction() {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- transactions

    public boolean isInTransaction() {
        return !closed && transaction != null;
    }

    public void beginTransaction() {
        checkIfValid();
        if (transaction != null) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.writeLock.lock();
        transaction = store.snapshot();
    }

    public void commitTransaction() {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        Set<Class<?>> changed;
        try {
            changed = store.commit(transaction);
        } catch (RuntimeException e) {
            store.restore(transaction);
            throw e;
        } finally {
            transaction = null;
            store.writeLock.unlock();
        }
        store.notifyChanged(changed);
    }

    public void cancelTransaction() {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        try {
            store.restore(transaction);
        } finally {
            transaction = null;
            store.writeLock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        if (onSuccess == null) {
            throw new IllegalArgumentException("onSuccess callback can't be null");
        }
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        if (onError == null) {
            throw new IllegalArgumentException("onError callback can't be null");
        }
        return executeTransactionAsync(transaction, null, onError);
    }

    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                 final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null && (onSuccess != null || onError != null)) {
            throw new IllegalStateException("Callback cannot be delivered on current thread.");
        }
        final Handler handler = looper == null ? null : new Handler(looper);
        final RealmConfiguration config = configuration;
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (handler != null && store.writeLock.isHeldByCurrentThread()) {
                    // this looper's thread is inside a transaction: come back after it
                    handler.postDelayed(this, 10);
                    return;
                }
                Throwable error = null;
                Realm bgRealm = RealmStore.open(config);
                try {
                    bgRealm.beginTransaction();
                    transaction.execute(bgRealm);
                    bgRealm.commitTransaction();
                } catch (Throwable e) {
                    if (bgRealm.isInTransaction()) {
                        bgRealm.cancelTransaction();
                    }
                    error = e;
                } finally {
                    bgRealm.close();
                }
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else if (handler != null) {
                    throw new RealmException("Async transaction failed", error);
                }
            }
        };
        if (handler != null) {
            handler.post(run);
        } else {
            WORKER.execute(run);
        }
        // The returned task holds no link to the posted runnable, so it cannot stop a transaction
        // that is still queued, unlike Realm, whose RealmAsyncTask.cancel does.
        return new RealmAsyncTask() {
        };
    }

    // ---- queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    // ---- writes

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        ModelClass model = ModelClass.of(clazz);
        if (model.primaryKey != null) {
            throw new RealmException("'" + model.name + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return (E) store.create(model, null);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        ModelClass model = ModelClass.of(clazz);
        if (model.primaryKey == null) {
            throw new RealmException("'" + model.name + "' does not have a primary key defined");
        }
        if (store.find(model, primaryKeyValue) != null) {
            throw new RealmPrimaryKeyConstraintException("Value already exists: " + primaryKeyValue);
        }
        return (E) store.create(model, primaryKeyValue);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update, IdentityHashMap<RealmObject, RealmObject> done) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (update && ModelClass.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        // The cast accepts only models that extend RealmObject: a class implementing RealmModel
        // directly ends in a ClassCastException here, whereas Realm accepts such classes under
        // @RealmClass.
        return (E) store.copy((RealmObject) object, update, done);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true, new IdentityHashMap<RealmObject, RealmObject>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects != null) {
            IdentityHashMap<RealmObject, RealmObject> done = new IdentityHashMap<>();
            for (E object : objects) {
                stored.add(copy(object, true, done));
            }
        }
        return stored;
    }

    public void insert(RealmModel object) {
        copy(object, false, new IdentityHashMap<RealmObject, RealmObject>());
    }

    /** Inserts, or with a primary key overwrites the stored object that has the same key. */
    public void insertOrUpdate(RealmModel object) {
        insertOrUpdate(Collections.singletonList(object));
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        IdentityHashMap<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
            }
            copy(object, ModelClass.of(object.getClass()).primaryKey != null, done);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        // Only the type is checked here, not whether the object is managed, so any RealmObject
        // passes, while Realm rejects unmanaged objects with this message. A class implementing
        // RealmModel directly is rejected, though Realm accepts it when managed.
        if (!(realmObject instanceof RealmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) store.detach((RealmObject) realmObject, new IdentityHashMap<RealmObject, RealmObject>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        IdentityHashMap<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            if (!(object instanceof RealmObject)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add((E) store.detach((RealmObject) object, done));
        }
        return copies;
    }

    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    // ---- JSON: keys are matched to field names; nested objects and arrays fill links and lists

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E fromJson(Class<E> clazz, JSONObject json, boolean update) {
        if (update && ModelClass.of(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        try {
            return (E) store.fromJson(ModelClass.of(clazz), json, update);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    private static JSONObject parseObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new RealmException("Could not create Json object from string", e);
        }
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, String json) {
        checkInTransaction();
        if (clazz == null || json == null || json.length() == 0) {
            return null;
        }
        return fromJson(clazz, parseObject(json), false);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        checkInTransaction();
        if (clazz == null || json == null || json.length() == 0) {
            return null;
        }
        return fromJson(clazz, parseObject(json), true);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkInTransaction();
        if (clazz == null || json == null || json.length() == 0) {
            return;
        }
        JSONArray array;
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON array from string", e);
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                fromJson(clazz, array.getJSONObject(i), true);
            }
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }
}
