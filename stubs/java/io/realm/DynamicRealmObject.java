// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** One row seen through field names, as a migration's transform changes it. */
public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject() {
    }

    public void setLong(String fieldName, long value) {
        values.put(fieldName, value);
    }
}
