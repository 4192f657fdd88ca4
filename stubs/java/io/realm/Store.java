// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.internal.bind.util.ISO8601Utils;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The engine: one store per Realm file path, holding the managed model instances themselves, read and written by
 * reflection over the models' fields. A write transaction holds the store's write lock; beginning one takes a
 * snapshot of every row's values so that cancelling restores them. {@link #version} grows with every change, so
 * live results know when to re-run their query.
 */
final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();
    private static final Pattern MS_DATE = Pattern.compile("/Date\\((-?\\d+)(?:[+-]\\d*)?\\)/");

    final ReentrantLock writeLock = new ReentrantLock();
    /**
     * Every thread reads and writes the very same managed instances, so a change made inside a
     * write transaction is seen by other threads at once, before commit. Realm instead keeps each
     * thread on its own version until that thread refreshes after the commit.
     */
    volatile long version;
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<RealmResults<?>, Boolean>());
    private Map<Class<?>, List<RealmObject>> savedRows;
    private Map<RealmObject, Object[]> savedValues;

    static Store of(String path) {
        synchronized (STORES) {
            Store store = STORES.get(path);
            if (store == null) {
                store = new Store();
                STORES.put(path, store);
            }
            return store;
        }
    }

    private static final class Table {
        final List<RealmObject> rows = new ArrayList<>();
        final Map<Object, RealmObject> byKey = new HashMap<>();
    }

    /** What the engine knows of a model class: its stored fields, primary key, backlinks and link targets. */
    static final class Model {
        final Class<?> type;
        final Constructor<?> constructor;
        final List<Field> fields = new ArrayList<>();
        final List<Field> backlinks = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        final Map<Field, Class<?>> targets = new HashMap<>();
        final Map<String, Path> paths = new ConcurrentHashMap<>();
        Field pk;

        Model(Class<?> type) {
            if (!RealmObject.class.isAssignableFrom(type) || type == RealmObject.class) {
                throw new IllegalArgumentException(type + " is not part of the schema for this Realm.");
            }
            this.type = type;
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new RealmException(type + " has no no-argument constructor", e);
            }
            for (Class<?> c = type; c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // Fields marked @Ignore are not skipped here, so they are stored, copied,
                    // snapshotted on begin and fingerprinted like any other field. Realm leaves
                    // @Ignore fields out of the schema.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    byName.put(f.getName(), f);
                    if (f.getType() == RealmList.class || f.getType() == RealmResults.class) {
                        targets.put(f, (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0]);
                    } else if (RealmObject.class.isAssignableFrom(f.getType())) {
                        targets.put(f, f.getType());
                    }
                    if (f.isAnnotationPresent(LinkingObjects.class)) {
                        backlinks.add(f);
                        continue;
                    }
                    fields.add(f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        pk = f;
                    }
                }
            }
        }

        RealmObject newInstance() {
            try {
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create " + type.getName(), e);
            }
        }
    }

    static Model model(Class<?> type) {
        Model m = MODELS.get(type);
        if (m == null) {
            m = new Model(type);
            MODELS.put(type, m);
        }
        return m;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.toString(), e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.toString(), e);
        }
    }

    /** Primary key values as map keys: int and long keys compare by value. */
    private static Object key(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private Table table(Class<?> type) {
        Table t = tables.get(type);
        if (t == null) {
            t = new Table();
            tables.put(type, t);
        }
        return t;
    }

    synchronized List<Object> rows(Class<?> type) {
        Table t = tables.get(type);
        return t == null ? new ArrayList<>() : new ArrayList<Object>(t.rows);
    }

    /** A new managed object that is not yet in its table: empty managed lists, live backlinks. */
    private RealmObject newRow(Model m) {
        final RealmObject o = m.newInstance();
        o.store$ = this;
        for (Field f : m.fields) {
            if (f.getType() == RealmList.class) {
                set(f, o, newList(m, f));
            }
        }
        for (Field f : m.backlinks) {
            final Class<?> source = m.targets.get(f);
            final Field link = model(source).byName.get(f.getAnnotation(LinkingObjects.class).value());
            set(f, o, new RealmResults<>(null, new Spec(this, source, new Base() {
                @Override
                public List<?> rows() {
                    return linking(source, link, o);
                }
            })));
        }
        return o;
    }

    private RealmList<Object> newList(Model m, Field f) {
        RealmList<Object> list = new RealmList<>();
        list.store$ = this;
        list.type$ = m.targets.get(f);
        return list;
    }

    private void add(Model m, RealmObject o) {
        Table t = table(m.type);
        t.rows.add(o);
        if (m.pk != null) {
            t.byKey.put(key(get(m.pk, o)), o);
        }
    }

    /** The rows of {@code source} whose field {@code link} (an object or a list) holds {@code target}. */
    private synchronized List<Object> linking(Class<?> source, Field link, Object target) {
        List<Object> out = new ArrayList<>();
        Table t = tables.get(source);
        if (t == null) {
            return out;
        }
        for (RealmObject row : t.rows) {
            Object v = get(link, row);
            if (v == target) {
                out.add(row);
            } else if (v instanceof RealmList) {
                for (Object e : ((RealmList<?>) v).data) {
                    if (e == target) {
                        out.add(row);
                        break;
                    }
                }
            }
        }
        return out;
    }

    /**
     * Copies an unmanaged object (and the objects it links to) into the store and returns the managed object.
     * With {@code update}, an object whose primary key is already stored is overwritten in place; without it,
     * that is a constraint violation.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copy(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        RealmObject src = (RealmObject) object;
        if (src.store$ == this) {
            if (src.removed$) {
                throw new IllegalArgumentException("Only valid objects can be copied to Realm.");
            }
            return object;
        }
        Object known = done.get(src);
        if (known != null) {
            return (E) known;
        }
        Model m = model(src.getClass());
        RealmObject dst = null;
        if (m.pk != null) {
            dst = table(m.type).byKey.get(key(get(m.pk, src)));
            if (dst != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(m.pk, src));
            }
        }
        boolean fresh = dst == null;
        if (fresh) {
            dst = newRow(m);
        }
        done.put(src, dst);
        for (Field f : m.fields) {
            Object v = get(f, src);
            if (f.getType() == RealmList.class) {
                List<Object> items = v == null ? new ArrayList<>() : new ArrayList<Object>((RealmList<?>) v);
                RealmList<Object> list = (RealmList<Object>) get(f, dst);
                if (list == null || list.store$ != this) {
                    list = newList(m, f);
                    set(f, dst, list);
                }
                list.data.clear();
                for (Object item : items) {
                    list.data.add(copy(item, update, done));
                }
            } else if (m.targets.containsKey(f)) {
                set(f, dst, copy(v, update, done));
            } else {
                set(f, dst, v instanceof Date ? new Date(((Date) v).getTime()) : v);
            }
        }
        if (fresh) {
            add(m, dst);
        }
        version++;
        return (E) dst;
    }

    /** An object added to a managed list joins the store, as copyToRealmOrUpdate would put it. */
    <E> E adopt(E object) {
        return copy(object, true, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    synchronized <E> E create(Class<E> type, Object primaryKey) {
        Model m = model(type);
        if (m.pk == null) {
            throw new IllegalStateException(type.getSimpleName() + " has no primary key defined.");
        }
        Class<?> t = m.pk.getType();
        Object value = primaryKey;
        if (primaryKey instanceof Number && (t == int.class || t == Integer.class)) {
            value = ((Number) primaryKey).intValue();
        } else if (primaryKey instanceof Number && (t == long.class || t == Long.class)) {
            value = ((Number) primaryKey).longValue();
        } else if (primaryKey == null ? t.isPrimitive() : !(t.isPrimitive() || t.isInstance(primaryKey))) {
            throw new IllegalArgumentException("Primary key " + primaryKey + " does not fit field " + m.pk.getName());
        }
        if (table(type).byKey.containsKey(key(value))) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey);
        }
        RealmObject o = newRow(m);
        set(m.pk, o, value);
        add(m, o);
        version++;
        return (E) o;
    }

    /** Deletes managed objects; lists drop them and links to them become null, as in Realm. */
    synchronized void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        Set<Class<?>> classes = new HashSet<>();
        for (Object o : objects) {
            RealmObject r = (RealmObject) o;
            if (r.store$ == this && !r.removed$) {
                gone.add(r);
                classes.add(r.getClass());
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (Class<?> c : classes) {
            Table t = tables.get(c);
            t.rows.removeIf(gone::contains);
            t.byKey.values().removeIf(gone::contains);
        }
        for (Object o : gone) {
            ((RealmObject) o).removed$ = true;
        }
        for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
            Model m = model(e.getKey());
            for (Field f : m.fields) {
                if (!classes.contains(m.targets.get(f))) {
                    continue;
                }
                for (RealmObject row : e.getValue().rows) {
                    Object v = get(f, row);
                    if (v instanceof RealmList) {
                        ((RealmList<?>) v).data.removeIf(gone::contains);
                    } else if (v != null && gone.contains(v)) {
                        set(f, row, null);
                    }
                }
            }
        }
        version++;
    }

    /** Start of a write transaction (write lock held): remember every row and its values. */
    synchronized void begin() {
        savedRows = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
            Model m = model(e.getKey());
            List<RealmObject> rows = new ArrayList<>(e.getValue().rows);
            savedRows.put(e.getKey(), rows);
            for (RealmObject o : rows) {
                Object[] values = new Object[m.fields.size()];
                for (int i = 0; i < values.length; i++) {
                    Object v = get(m.fields.get(i), o);
                    values[i] = v instanceof RealmList ? new Object[]{v, new ArrayList<Object>(((RealmList<?>) v).data)} : v;
                }
                savedValues.put(o, values);
            }
        }
    }

    synchronized void commit() {
        savedRows = null;
        savedValues = null;
        version++;
    }

    /** cancelTransaction: every row and value back as it was at begin(); objects made since become invalid. */
    @SuppressWarnings("unchecked")
    synchronized void rollback() {
        for (Table t : tables.values()) {
            for (RealmObject o : t.rows) {
                if (!savedValues.containsKey(o)) {
                    o.removed$ = true;
                }
            }
        }
        tables.clear();
        for (Map.Entry<Class<?>, List<RealmObject>> e : savedRows.entrySet()) {
            Model m = model(e.getKey());
            for (RealmObject o : e.getValue()) {
                Object[] values = savedValues.get(o);
                for (int i = 0; i < values.length; i++) {
                    Object v = values[i];
                    if (m.fields.get(i).getType() == RealmList.class && v != null) {
                        RealmList<Object> list = (RealmList<Object>) ((Object[]) v)[0];
                        list.data.clear();
                        list.data.addAll((List<Object>) ((Object[]) v)[1]);
                        v = list;
                    }
                    set(m.fields.get(i), o, v);
                }
                o.removed$ = false;
                add(m, o);
            }
        }
        savedRows = null;
        savedValues = null;
        version++;
    }

    /** copyFromRealm: a detached deep copy; each object is copied once, backlinks are left as constructed. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object known = done.get(object);
        if (known != null) {
            return (E) known;
        }
        Model m = model(object.getClass());
        RealmObject copy = m.newInstance();
        done.put(object, copy);
        for (Field f : m.fields) {
            Object v = get(f, object);
            if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : ((RealmList<?>) v).data) {
                    list.data.add(detach(e, done));
                }
                v = list;
            } else if (v instanceof RealmObject) {
                v = detach(v, done);
            } else if (v instanceof Date) {
                v = new Date(((Date) v).getTime());
            }
            set(f, copy, v);
        }
        return (E) copy;
    }

    /** createOrUpdateAllFromJson: keys are the Java field names; fields missing from an object stay as they are. */
    synchronized void importJson(Class<?> type, JSONArray array) throws JSONException {
        Model m = model(type);
        String pkName = m.pk.getName();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            if (!json.has(pkName)) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + pkName + "'.");
            }
            Object pk = jsonValue(json, m.pk);
            RealmObject o = table(type).byKey.get(key(pk));
            boolean fresh = o == null;
            if (fresh) {
                o = newRow(m);
            }
            for (Field f : m.fields) {
                if (json.has(f.getName())) {
                    set(f, o, jsonValue(json, f));
                }
            }
            if (fresh) {
                add(m, o);
            }
        }
        version++;
    }

    private static Object jsonValue(JSONObject json, Field f) throws JSONException {
        String n = f.getName();
        Class<?> t = f.getType();
        if (json.isNull(n)) {
            if (t.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + n + "' to null.");
            }
            return null;
        }
        if (t == String.class) {
            return json.getString(n);
        } else if (t == int.class || t == Integer.class) {
            return json.getInt(n);
        } else if (t == long.class || t == Long.class) {
            return json.getLong(n);
        } else if (t == double.class || t == Double.class) {
            return json.getDouble(n);
        } else if (t == float.class || t == Float.class) {
            return (float) json.getDouble(n);
        } else if (t == boolean.class || t == Boolean.class) {
            return json.getBoolean(n);
        } else if (t == Date.class) {
            Object v = json.get(n);
            return v instanceof String ? parseDate((String) v) : new Date(json.getLong(n));
        }
        // Only String, int, long, double, float, boolean and Date fields (and their boxed forms)
        // are read from JSON here. Short and byte fields, and link or list fields given as nested
        // objects or arrays, throw instead. Realm's JSON import fills those fields too.
        throw new IllegalArgumentException("JSON import into field '" + n + "' of type " + t.getSimpleName() + " is not served.");
    }

    private static Date parseDate(String s) {
        Matcher ms = MS_DATE.matcher(s);
        if (ms.find()) {
            return new Date(Long.parseLong(ms.group(1)));
        }
        try {
            return ISO8601Utils.parse(s, new ParsePosition(0));
        } catch (ParseException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    // ---- queries ----

    /** The rows a query starts from when it does not read a whole table. */
    interface Base {
        List<?> rows();
    }

    /** A field path, possibly dotted through links, lists and backlinks; a step through a list gives many values. */
    static final class Path {
        final Field[] steps;
        final Class<?> type;
        final String kind;
        final boolean multi;

        Path(Field[] steps, boolean multi) {
            this.steps = steps;
            this.type = steps[steps.length - 1].getType();
            this.kind = kind(type);
            this.multi = multi;
        }

        Object first(Object row) {
            if (!multi && steps.length == 1) {
                return get(steps[0], row);
            }
            List<Object> values = new ArrayList<>();
            collect(row, 0, values);
            return values.isEmpty() ? null : values.get(0);
        }

        boolean any(Object row, Predicate<Object> test) {
            if (steps.length == 1) {
                return test.test(get(steps[0], row));
            }
            List<Object> values = new ArrayList<>();
            collect(row, 0, values);
            for (Object v : values) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        }

        private void collect(Object o, int i, List<Object> out) {
            Object v = get(steps[i], o);
            if (i == steps.length - 1) {
                out.add(v);
            } else if (v instanceof Collection) {
                for (Object e : (Collection<?>) v) {
                    collect(e, i + 1, out);
                }
            } else if (v != null) {
                collect(v, i + 1, out);
            }
        }

        void expect(String name, String... kinds) {
            for (String k : kinds) {
                if (k.equals(kind)) {
                    return;
                }
            }
            throw new IllegalArgumentException("Field '" + name + "': type mismatch. Was " + kind + ", expected " + String.join(", ", kinds) + ".");
        }
    }

    static Path path(Class<?> type, String name) {
        Model root = model(type);
        Path p = root.paths.get(name);
        if (p != null) {
            return p;
        }
        String[] parts = name.split("\\.", -1);
        Field[] steps = new Field[parts.length];
        boolean multi = false;
        Class<?> c = type;
        for (int i = 0; i < parts.length; i++) {
            Model m = model(c);
            Field f = m.byName.get(parts[i]);
            c = m.targets.get(f);
            if (f == null || (i < parts.length - 1 && c == null)) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName() + ".");
            }
            steps[i] = f;
            multi |= f.getType() == RealmList.class || f.getType() == RealmResults.class;
        }
        p = new Path(steps, multi);
        root.paths.put(name, p);
        return p;
    }

    static String kind(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class) {
            return "INTEGER";
        } else if (t == double.class || t == Double.class) {
            return "DOUBLE";
        } else if (t == float.class || t == Float.class) {
            return "FLOAT";
        } else if (t == boolean.class || t == Boolean.class) {
            return "BOOLEAN";
        } else if (t == String.class) {
            return "STRING";
        } else if (t == Date.class) {
            return "DATE";
        } else if (t == RealmList.class) {
            return "LIST";
        } else if (t == RealmResults.class) {
            return "LINKING_OBJECTS";
        }
        return "OBJECT";
    }

    /** Realm's order: nulls first, strings alphabetically with case as the tie-break. */
    static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        } else if (a == null) {
            return -1;
        } else if (b == null) {
            return 1;
        } else if (a instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        } else if (a instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        } else if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        } else if (kind(a.getClass()).equals("INTEGER") && kind(b.getClass()).equals("INTEGER")) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }

    static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    /** A query frozen for results: start rows, filter, then sorts and distincts in the order they were asked. */
    static final class Spec {
        final Store store;
        final Class<?> type;
        private final Base base;
        private final Predicate<Object> filter;
        private final List<UnaryOperator<List<Object>>> ops;

        Spec(Store store, Class<?> type, Base base) {
            this(store, type, base, null, new ArrayList<UnaryOperator<List<Object>>>());
        }

        private Spec(Store store, Class<?> type, Base base, Predicate<Object> filter, List<UnaryOperator<List<Object>>> ops) {
            this.store = store;
            this.type = type;
            this.base = base;
            this.filter = filter;
            this.ops = ops;
        }

        Spec filtered(Predicate<Object> f) {
            return new Spec(store, type, base, f, ops);
        }

        private Spec then(UnaryOperator<List<Object>> op) {
            List<UnaryOperator<List<Object>>> more = new ArrayList<>(ops);
            more.add(op);
            return new Spec(store, type, base, filter, more);
        }

        Spec sorted(String[] fields, final Sort[] orders) {
            if (fields.length != orders.length) {
                throw new IllegalArgumentException("Number of fields and sort orders do not match.");
            }
            final Path[] paths = new Path[fields.length];
            for (int i = 0; i < fields.length; i++) {
                paths[i] = path(type, fields[i]);
            }
            final Comparator<Object> order = new Comparator<Object>() {
                @Override
                public int compare(Object a, Object b) {
                    for (int i = 0; i < paths.length; i++) {
                        int c = Store.compare(paths[i].first(a), paths[i].first(b));
                        if (c != 0) {
                            return orders[i] == Sort.DESCENDING ? -c : c;
                        }
                    }
                    return 0;
                }
            };
            return then(new UnaryOperator<List<Object>>() {
                @Override
                public List<Object> apply(List<Object> rows) {
                    rows.sort(order);
                    return rows;
                }
            });
        }

        Spec distinct(String field) {
            final Path p = path(type, field);
            return then(new UnaryOperator<List<Object>>() {
                @Override
                public List<Object> apply(List<Object> rows) {
                    Map<Object, Object> firsts = new LinkedHashMap<>();
                    for (Object row : rows) {
                        Object k = key(p.first(row));
                        if (!firsts.containsKey(k)) {
                            firsts.put(k, row);
                        }
                    }
                    return new ArrayList<>(firsts.values());
                }
            });
        }

        List<Object> eval() {
            List<Object> rows = base != null ? new ArrayList<Object>(base.rows()) : store.rows(type);
            if (filter != null) {
                rows.removeIf(filter.negate());
            }
            for (UnaryOperator<List<Object>> op : ops) {
                rows = op.apply(rows);
            }
            return rows;
        }
    }

    /** sum/max over a numeric field, skipping nulls: Long for integer fields, Double for floating ones. */
    static Number aggregate(Class<?> type, String field, List<?> rows, boolean max) {
        Path p = path(type, field);
        p.expect(field, "INTEGER", "FLOAT", "DOUBLE");
        boolean integer = p.kind.equals("INTEGER");
        long longs = 0;
        double doubles = 0;
        Number best = null;
        for (Object row : rows) {
            Number v = (Number) p.first(row);
            if (v == null) {
                continue;
            }
            longs += v.longValue();
            doubles += v.doubleValue();
            if (best == null || compare(v, best) > 0) {
                best = v;
            }
        }
        if (max) {
            return best == null ? null : integer ? (Number) best.longValue() : (Number) best.doubleValue();
        }
        return integer ? (Number) longs : (Number) doubles;
    }

    // ---- change listeners ----

    /** Identity and values of the rows, to tell whether a commit changed a listened-to result. */
    static long fingerprint(List<?> rows) {
        long h = 1;
        for (Object o : rows) {
            h = 31 * h + System.identityHashCode(o);
            for (Field f : model(o.getClass()).fields) {
                Object v = get(f, o);
                if (v instanceof RealmList) {
                    for (Object e : ((RealmList<?>) v).data) {
                        h = 31 * h + System.identityHashCode(e);
                    }
                } else if (v instanceof RealmObject) {
                    h = 31 * h + System.identityHashCode(v);
                } else {
                    h = 31 * h + (v == null ? 0 : v.hashCode());
                }
            }
        }
        return h;
    }

    void observe(RealmResults<?> results, boolean on) {
        synchronized (observed) {
            if (on) {
                observed.add(results);
            } else {
                observed.remove(results);
            }
        }
    }

    /** After a commit: each listened-to result checks itself on its own looper thread. */
    void notifyObservers() {
        List<RealmResults<?>> all;
        synchronized (observed) {
            all = new ArrayList<>(observed);
        }
        for (final RealmResults<?> r : all) {
            post(r.looper$, new Runnable() {
                @Override
                public void run() {
                    r.deliver();
                }
            });
        }
    }

    static Object myLooper() {
        try {
            return Looper.myLooper();
        } catch (Throwable e) {
            return null;
        }
    }

    static Object mainLooper() {
        try {
            return Looper.getMainLooper();
        } catch (Throwable e) {
            return null;
        }
    }

    /** Runs {@code task} on the given Android looper; without Android (plain JVM) it runs at once. */
    static void post(Object looper, Runnable task) {
        if (looper == null) {
            task.run();
        } else {
            new Handler((Looper) looper).post(task);
        }
    }
}
