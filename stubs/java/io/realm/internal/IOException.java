// Stand-in for Realm's Java API (in-memory engine): the native Realm engine cannot load on a desktop JVM.
package io.realm.internal;

/** Realm's unchecked I/O error; the app catches it around Realm calls. */
public class IOException extends RuntimeException {
}
