// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of model objects. Unmanaged it is a plain list; managed (a field of a stored object) it belongs to the
 * store, and objects added to it are copied into the store as Realm does.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final List<E> data = new ArrayList<>();
    transient Store store$;
    transient Class<?> type$;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return data.get(location);
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public void add(int location, E object) {
        data.add(location, adopt(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return data.set(location, adopt(object));
    }

    @Override
    public E remove(int location) {
        modCount++;
        return data.remove(location);
    }

    private E adopt(E object) {
        if (store$ == null || object == null) {
            return object;
        }
        store$.checkInTransaction();
        return store$.adopt(object);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return store$ != null;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        if (store$ == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        Store.Spec spec = new Store.Spec(store$, type$, new Store.Base() {
            @Override
            public List<?> rows() {
                return new ArrayList<>(data);
            }
        });
        return new RealmResults<>(null, spec.sorted(new String[]{fieldName}, new Sort[]{sortOrder}));
    }
}
