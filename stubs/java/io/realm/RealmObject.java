// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

/**
 * Base class of the models. A managed object is the very instance kept in the in-memory store, so its
 * setters write through; the two transient fields below are the engine's bookkeeping (Gson skips them).
 */
public abstract class RealmObject implements RealmModel {
    transient Store store$;
    transient boolean removed$;

    public final boolean isValid() {
        return store$ == null || !removed$;
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean isManaged() {
        return store$ != null;
    }

    public final void deleteFromRealm() {
        if (store$ == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (removed$) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store$.checkInTransaction();
        store$.delete(java.util.Collections.singletonList(this));
    }
}
