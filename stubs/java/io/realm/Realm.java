// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A Realm instance: one per thread and file, counted like Realm's cache (each getDefaultInstance() needs its
 * close()). All instances of one file share one in-memory {@link Store}.
 */
public class Realm implements Closeable {
    private static final ThreadLocal<Map<String, Realm>> CACHE = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "RealmAsyncTransaction");
            t.setDaemon(true);
            return t;
        }
    });
    static String dir;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final Store store;
    private int references;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.of(configuration.path);
    }

    /** Realm files live in the app's files folder, so each app data folder has its own stores. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        dir = context.getFilesDir().getAbsolutePath();
        defaultConfiguration = new RealmConfiguration.Builder().build();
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
        return getInstance(configuration);
    }

    static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = CACHE.get();
        Realm realm = open.get(configuration.path);
        if (realm == null) {
            realm = new Realm(configuration);
            open.put(configuration.path, realm);
        }
        realm.references++;
        return realm;
    }

    /**
     * Checks only whether the instance is closed, unlike Realm, which also throws
     * IllegalStateException when an instance is used from any thread other than the one that
     * opened it; this stub never checks the calling thread.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    @Override
    public void close() {
        if (closed || --references > 0) {
            return;
        }
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
        CACHE.get().remove(configuration.path, this);
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Unlike Realm's refresh, which moves the instance and its results and objects to the newest
     * version, this stub's refresh does nothing past these two checks.
     */
    public void refresh() {
        checkIfValid();
        if (isInTransaction()) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, store, clazz, null);
    }

    public boolean isInTransaction() {
        return !closed && store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.path);
        }
        store.writeLock.lock();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be committed if the Realm is not in a write transaction.");
        }
        store.commit();
        store.writeLock.unlock();
        store.notifyObservers();
    }

    public void cancelTransaction() {
        checkIfValid();
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        store.rollback();
        store.writeLock.unlock();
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

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /** Runs the transaction on a background thread with its own instance; callbacks go to this thread's looper. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // On a thread with no looper, this stub falls back to the main looper. Realm instead
        // throws IllegalStateException when callbacks are given from a thread without a looper.
        final Object looper = Store.myLooper() != null ? Store.myLooper() : Store.mainLooper();
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                Realm background = getInstance(configuration);
                try {
                    background.beginTransaction();
                    transaction.execute(background);
                    background.commitTransaction();
                } catch (Throwable e) {
                    failure = e;
                    if (background.isInTransaction()) {
                        background.cancelTransaction();
                    }
                } finally {
                    background.close();
                }
                final Throwable error = failure;
                // When the transaction fails and there is no onError, this stub only prints the
                // stack trace on the background thread. Realm instead throws a RealmException with
                // this message, so the failure reaches the caller's thread.
                if (error != null && onError == null) {
                    new RealmException("Async transaction failed", error).printStackTrace();
                } else if (error != null || onSuccess != null) {
                    Store.post(looper, new Runnable() {
                        @Override
                        public void run() {
                            if (error == null) {
                                onSuccess.onSuccess();
                            } else {
                                onError.onError(error);
                            }
                        }
                    });
                }
            }
        });
    }

    private void checkWrite(Class<?> clazz, boolean needsPrimaryKey) {
        checkIfValid();
        store.checkInTransaction();
        if (needsPrimaryKey && Store.model(clazz).pk == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    private static Object notNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return object;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite(notNull(object).getClass(), true);
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkWrite(notNull(object).getClass(), true);
            managed.add(store.copy(object, true, done));
        }
        return managed;
    }

    public void insert(RealmModel object) {
        checkWrite(notNull(object).getClass(), false);
        store.copy(object, false, new IdentityHashMap<>());
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite(notNull(object).getClass(), false);
        store.copy(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkWrite(notNull(object).getClass(), false);
            store.copy(object, true, done);
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite(clazz, false);
        return store.create(clazz, primaryKeyValue);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object, done));
        }
        return copies;
    }

    private <E extends RealmModel> E copyFromRealm(E object, Map<Object, Object> done) {
        checkIfValid();
        if (!(object instanceof RealmObject) || ((RealmObject) object).store$ != store || !((RealmObject) object).isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        synchronized (store) {
            return Store.detach(object, done);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite(clazz, false);
        store.delete(store.rows(clazz));
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        if (clazz == null || json == null || json.length() == 0) {
            return;
        }
        checkWrite(clazz, true);
        JSONArray array;
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON array from string", e);
        }
        try {
            store.importJson(clazz, array);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }
}
