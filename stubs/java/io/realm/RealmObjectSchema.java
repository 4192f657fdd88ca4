// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

import java.util.HashSet;
import java.util.Set;

/** The field names of one class as a migration changes them. */
public class RealmObjectSchema {
    private final Set<String> fields = new HashSet<>();

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fields.add(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        return this;
    }

    /** Runs the function on each row of the class; a schema-only realm holds none. */
    public RealmObjectSchema transform(Function function) {
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }
}
