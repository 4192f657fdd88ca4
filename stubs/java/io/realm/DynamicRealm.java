// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

/** The schema-level view a migration works on; with no file to migrate it only holds a schema. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public void deleteAll() {
    }
}
