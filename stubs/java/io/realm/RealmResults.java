// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.realm.rx.CollectionChange;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Live query results: the query runs again whenever the store has changed since the last read. Iterators walk a
 * snapshot, as Realm's do. Listeners hear, on their looper, about commits that changed the results.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final Store.Spec spec;
    private List<E> cache;
    private long cacheVersion;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    Object looper$;
    private long shown;

    RealmResults(Realm realm, Store.Spec spec) {
        this.realm = realm;
        this.spec = spec;
    }

    @SuppressWarnings("unchecked")
    private List<E> current() {
        if (realm != null) {
            realm.checkIfValid();
        }
        long v = spec.store.version;
        if (cache == null || v != cacheVersion) {
            cache = (List<E>) spec.eval();
            cacheVersion = v;
        }
        return cache;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    public E first() {
        List<E> rows = current();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, spec.store, (Class<E>) spec.type, new Store.Base() {
            @Override
            public List<?> rows() {
                return current();
            }
        });
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (realm != null) {
            realm.checkIfValid();
        }
        return new RealmResults<>(realm, spec.sorted(fieldNames, sortOrders));
    }

    public Number sum(String fieldName) {
        return Store.aggregate(spec.type, fieldName, current(), false);
    }

    public boolean deleteAllFromRealm() {
        List<E> rows = current();
        spec.store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        spec.store.delete(new ArrayList<>(rows));
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (listeners.isEmpty()) {
            looper$ = Store.myLooper();
            // Off Android there is no main looper, so this stub lets a listener be registered from
            // any thread. Because such a listener has no looper, each delivery then runs at once
            // on the committing thread. Realm itself refuses a listener on a thread without a
            // Looper.
            if (looper$ == null && Store.mainLooper() != null) {
                throw new IllegalStateException("You can't register a listener from a non-Looper thread.");
            }
            shown = Store.fingerprint(current());
            spec.store.observe(this, true);
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is quietly ignored here, while Realm's removeChangeListener throws
        // IllegalArgumentException for null.
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            spec.store.observe(this, false);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        spec.store.observe(this, false);
    }

    /** Called on the listeners' looper after a commit. */
    void deliver() {
        if (!isValid()) {
            removeAllChangeListeners();
            return;
        }
        if (listeners.isEmpty()) {
            return;
        }
        long now = Store.fingerprint(current());
        if (now != shown) {
            shown = now;
            for (RealmChangeListener<RealmResults<E>> l : listeners) {
                l.onChange(this);
            }
        }
    }

    public Observable<CollectionChange<RealmResults<E>>> asChangesetObservable() {
        final RealmResults<E> self = this;
        return Observable.create(new ObservableOnSubscribe<CollectionChange<RealmResults<E>>>() {
            @Override
            public void subscribe(final ObservableEmitter<CollectionChange<RealmResults<E>>> emitter) {
                final RealmChangeListener<RealmResults<E>> listener = new RealmChangeListener<RealmResults<E>>() {
                    @Override
                    public void onChange(RealmResults<E> results) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(new CollectionChange<>(self));
                        }
                    }
                };
                addChangeListener(listener);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        removeChangeListener(listener);
                    }
                });
                emitter.onNext(new CollectionChange<>(self));
            }
        });
    }
}
