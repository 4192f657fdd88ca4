/*
 * Callback for a location lookup, reporting a result or failure.
 */
package id.co.torretro.metapos.helper;

import android.location.Location;

public interface LocListener {
    void getLocation(Location location);

    void getLocationFailed();
}
