// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

import java.util.Collection;

public interface RealmCollection<E> extends Collection<E> {
    boolean isValid();

    boolean isManaged();
}
