// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions are ANDed; or() starts a new alternative within the current group (AND binds tighter, as in Realm);
 * not() negates the next condition or group. Field types are checked against the argument as Realm does.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private Store.Spec spec;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean negateNext;

    private static final class Group {
        final boolean negated;
        final List<List<Predicate<Object>>> branches = new ArrayList<>();

        Group(boolean negated) {
            this.negated = negated;
            branches.add(new ArrayList<Predicate<Object>>());
        }

        Predicate<Object> predicate() {
            final List<List<Predicate<Object>>> copy = new ArrayList<>();
            for (List<Predicate<Object>> b : branches) {
                copy.add(new ArrayList<>(b));
            }
            Predicate<Object> p = new Predicate<Object>() {
                @Override
                public boolean test(Object row) {
                    for (List<Predicate<Object>> branch : copy) {
                        boolean all = true;
                        for (Predicate<Object> c : branch) {
                            if (!c.test(row)) {
                                all = false;
                                break;
                            }
                        }
                        if (all) {
                            return true;
                        }
                    }
                    return false;
                }
            };
            return negated ? p.negate() : p;
        }
    }

    RealmQuery(Realm realm, Store store, Class<E> clazz, Store.Base base) {
        this.realm = realm;
        this.clazz = clazz;
        this.spec = new Store.Spec(store, clazz, base);
        Store.model(clazz);
        groups.push(new Group(false));
    }

    /**
     * Checks only that the Realm is open, and checks nothing when the query has no Realm. Realm's
     * queries also throw IllegalStateException when used from a thread other than their Realm's.
     */
    private void check() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    private void add(Predicate<Object> p) {
        if (negateNext) {
            p = p.negate();
            negateNext = false;
        }
        List<List<Predicate<Object>>> branches = groups.peek().branches;
        branches.get(branches.size() - 1).add(p);
    }

    private RealmQuery<E> where(String fieldName, final Predicate<Object> test, String... kinds) {
        check();
        final Store.Path path = Store.path(clazz, fieldName);
        path.expect(fieldName, kinds);
        add(new Predicate<Object>() {
            @Override
            public boolean test(Object row) {
                return path.any(row, test);
            }
        });
        return this;
    }

    private static Predicate<Object> same(final Number value) {
        return new Predicate<Object>() {
            @Override
            public boolean test(Object v) {
                return value == null ? v == null : v != null && Store.compare(v, value) == 0;
            }
        };
    }

    /**
     * The INSENSITIVE branch uses String.equalsIgnoreCase, which folds case for all of Unicode.
     * Realm documents that its Case.INSENSITIVE folds Latin-1 characters only.
     */
    private static Predicate<Object> same(final String value, final Case casing) {
        return new Predicate<Object>() {
            @Override
            public boolean test(Object v) {
                return value == null ? v == null
                        : v != null && (casing == Case.SENSITIVE ? value.equals(v) : value.equalsIgnoreCase((String) v));
            }
        };
    }

    private static Predicate<Object> compared(final Object value, final int low, final int high) {
        return new Predicate<Object>() {
            @Override
            public boolean test(Object v) {
                if (v == null) {
                    return false;
                }
                int c = Integer.signum(Store.compare(v, value));
                return c >= low && c <= high;
            }
        };
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, same(value, casing), "STRING");
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, same(value), "INTEGER");
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, same(value), "INTEGER");
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return where(fieldName, same(value), "DOUBLE");
    }

    public RealmQuery<E> equalTo(String fieldName, final Boolean value) {
        return where(fieldName, new Predicate<Object>() {
            @Override
            public boolean test(Object v) {
                return value == null ? v == null : value.equals(v);
            }
        }, "BOOLEAN");
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, same(value, Case.SENSITIVE).negate(), "STRING");
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, same(value).negate(), "INTEGER");
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return where(fieldName, same(value).negate(), "INTEGER");
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return where(fieldName, same(value).negate(), "DOUBLE");
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return where(fieldName, new Predicate<Object>() {
            @Override
            public boolean test(Object v) {
                return v != null && value != null && (casing == Case.SENSITIVE ? ((String) v).contains(value)
                        : Store.lower((String) v).contains(Store.lower(value)));
            }
        }, "STRING");
    }

    public RealmQuery<E> beginsWith(String fieldName, final String value) {
        return where(fieldName, new Predicate<Object>() {
            @Override
            public boolean test(Object v) {
                return v != null && value != null && ((String) v).startsWith(value);
            }
        }, "STRING");
    }

    public RealmQuery<E> endsWith(String fieldName, final String value) {
        return where(fieldName, new Predicate<Object>() {
            @Override
            public boolean test(Object v) {
                return v != null && value != null && ((String) v).endsWith(value);
            }
        }, "STRING");
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return where(fieldName, compared(value, 1, 1), "INTEGER");
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return where(fieldName, compared(value, 1, 1), "DATE");
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return where(fieldName, compared(value, 0, 1), "INTEGER");
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return where(fieldName, compared(value, -1, 0), "INTEGER");
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        final List<Predicate<Object>> any = new ArrayList<>();
        for (Integer value : values) {
            any.add(same(value));
        }
        return where(fieldName, new Predicate<Object>() {
            @Override
            public boolean test(Object v) {
                for (Predicate<Object> p : any) {
                    if (p.test(v)) {
                        return true;
                    }
                }
                return false;
            }
        }, "INTEGER");
    }

    public RealmQuery<E> isNull(String fieldName) {
        return nullness(fieldName, true);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return nullness(fieldName, false);
    }

    private RealmQuery<E> nullness(String fieldName, final boolean isNull) {
        if (Store.path(clazz, fieldName).type.isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        return where(fieldName, new Predicate<Object>() {
            @Override
            public boolean test(Object v) {
                return (v == null) == isNull;
            }
        }, "INTEGER", "FLOAT", "DOUBLE", "BOOLEAN", "STRING", "DATE", "OBJECT");
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup().");
        }
        add(groups.pop().predicate());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().branches.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        spec = spec.sorted(new String[]{fieldName}, new Sort[]{sortOrder});
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        spec = spec.distinct(fieldName);
        return this;
    }

    private Store.Spec frozen() {
        check();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup().");
        }
        return spec.filtered(groups.peek().predicate());
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, frozen());
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> rows = frozen().eval();
        return rows.isEmpty() ? null : (E) rows.get(0);
    }

    public long count() {
        return frozen().eval().size();
    }

    public Number sum(String fieldName) {
        return Store.aggregate(clazz, fieldName, frozen().eval(), false);
    }

    public Number max(String fieldName) {
        return Store.aggregate(clazz, fieldName, frozen().eval(), true);
    }
}
