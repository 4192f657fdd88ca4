// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm.rx;

import io.realm.OrderedRealmCollection;

/** One emission of RealmResults.asChangesetObservable(): the collection after a change. */
public class CollectionChange<E extends OrderedRealmCollection> {
    private final E collection;

    public CollectionChange(E collection) {
        this.collection = collection;
    }
}
