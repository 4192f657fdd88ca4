// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E>, RealmCollection<E> {
}
