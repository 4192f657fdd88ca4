/*
 * Gets one device location for a caller-supplied LocListener, using live updates from whichever of
 * the GPS and network providers are enabled and falling back to cached last-known positions.
 * getLocation stores the listener, schedules a 4-second timeout runnable and registers the
 * provider listeners on the constructing thread's looper. The first live fix from either listener
 * cancels the timeout, unregisters both listeners and reports that fix. If no fix arrives first,
 * the timeout unregisters both listeners and reports the newer last-known location, or a failure.
 * removeLocUpdates cancels a pending request.
 */
package id.co.torretro.metapos.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

//getLocation -> trigger check gps and network
//gpsLocationListener & networkLocationListener report any location change
//runnableCekTO get existing location if location on demand not respond

public class locManager {
    private boolean isGPSEnabled;
    private boolean isNetworkEnabled;
    private Location lastGPSLocation;
    private Location lastNetworkLocation;
    private LocationManager locationManager;
    private LocationListener gpsLocationListener;
    private LocationListener networkLocationListener;
    /**
     * Used only to show the permission Toast from getLocation.
     */
    Context mContext;
    /**
     * Replaced on every getLocation call, so callbacks from an earlier pending request reach the
     * most recent listener.
     */
    private LocListener locListener;

    private Looper looper;
    private Handler handlerCheckTO;
    /**
     * Timeout fallback, run on handlerCheckTO's thread when no live fix has arrived within the
     * delay.
     */
    private Runnable runnableCekTO = new Runnable() {
        @Override
        public void run() {
            try {
                System.out.println("TIMEOUT: get lokasi start");
                // Live updates are stopped first, so a fix arriving after this point cannot report
                // a second result.
                locationManager.removeUpdates(gpsLocationListener);
                locationManager.removeUpdates(networkLocationListener);
                // Clears values from an earlier run so only this run's cache reads are compared.
                lastGPSLocation = null;
                lastNetworkLocation = null;
                // Providers are checked again because either may have been switched off during the
                // wait.
                isGPSEnabled = cekGPSEnabled();
                isNetworkEnabled = cekNetworkEnabled();
                if (!isGPSEnabled && !isNetworkEnabled) {
                    locListener.getLocationFailed();
                } else {
                    //PROVIDER_ENABLED (use gps existing location)
                    if (isGPSEnabled) {
                        lastGPSLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    //PROVIDER_ENABLED (use network existing location)
                    if (isNetworkEnabled) {
                        lastNetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                    //GET LAST ESTIMATION
                    if (lastGPSLocation != null && lastNetworkLocation != null) {
                        System.out.println("TIMEOUT: get lokasi -> gps + network");
                        //pick the newer location by getTime (milliseconds)
                        if (lastGPSLocation.getTime() > lastNetworkLocation.getTime()) {
                            locListener.getLocation(lastGPSLocation);
                        } else {
                            locListener.getLocation(lastNetworkLocation);
                        }
                    } else if (lastGPSLocation != null) {
                        System.out.println("TIMEOUT: get lokasi -> gps");
                        locListener.getLocation(lastGPSLocation);
                    } else if (lastNetworkLocation != null) {
                        System.out.println("TIMEOUT: get lokasi -> network");
                        locListener.getLocation(lastNetworkLocation);
                    } else {
                        locListener.getLocationFailed();
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                locListener.getLocationFailed();
            }
        }
    };


    public locManager(final Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mContext = context;

        // Define a listener that responds to location updates
        gpsLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                try {
                    // Cancelling the timeout before reporting stops the cached-location fallback
                    // from also calling the listener.
                    handlerCheckTO.removeCallbacks(runnableCekTO);
                    locationManager.removeUpdates(gpsLocationListener);
                    locationManager.removeUpdates(networkLocationListener);
                    locListener.getLocation(location);
                } catch (SecurityException e) {
                    Toast.makeText(context, "Grant Location permission first", Toast.LENGTH_SHORT).show();
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        // Define a listener that responds to location updates
        networkLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Same handling as the GPS listener: whichever provider answers first ends the
                // request for both.
                try {
                    handlerCheckTO.removeCallbacks(runnableCekTO);
                    locationManager.removeUpdates(gpsLocationListener);
                    locationManager.removeUpdates(networkLocationListener);
                    locListener.getLocation(location);
                } catch (SecurityException e) {
                    Toast.makeText(context, "Grant Location permission first", Toast.LENGTH_SHORT).show();
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };
        // The Handler and the registered listeners share this thread's looper, so the timeout and
        // the location callbacks never run at the same time. The no-argument Handler constructor
        // throws on a thread without a Looper, so this class must be built on a looper thread.
        looper = Looper.myLooper();
        handlerCheckTO = new Handler();
    }

    public void getLocation(LocListener locListener) {
        this.locListener = locListener;
        // The timeout is posted before the provider check and then removed if both providers are
        // off, so getLocationFailed is not called twice.
        handlerCheckTO.postDelayed(runnableCekTO, 4000); //timeout 4 seconds
        isGPSEnabled = cekGPSEnabled();
        isNetworkEnabled = cekNetworkEnabled();
        if (!isGPSEnabled && !isNetworkEnabled) {
            handlerCheckTO.removeCallbacks(runnableCekTO);
            this.locListener.getLocationFailed();
        } else {
            //REQ UPDATES LOCATION
            //isGPSEnabled updates
            try {
                // Requests use a 10 ms minimum interval and a 10 m minimum distance, but the
                // listeners unregister after the first fix anyway.
                if (isGPSEnabled) {
                    //gps updates
                    // Register the listener with the Location Manager to receive location updates
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10, 10, gpsLocationListener, looper);
                }
                //isNetworkEnabled updates
                if (isNetworkEnabled) {
                    // Register the listener with the Location Manager to receive location updates
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 10, networkLocationListener, looper);
                }
            } catch (SecurityException e) {
                // No listener gets registered here, but the timeout is still pending; it later
                // hits the same SecurityException in getLastKnownLocation and reports failure.
                Toast.makeText(mContext, "Grant Location permission first", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false when the query throws, so a provider that errors is treated as disabled.
     */
    private boolean cekGPSEnabled() {
        boolean gps_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            System.out.println("location manager: gps eror");
        }
        return gps_enabled;
    }

    /**
     * Same rule as cekGPSEnabled, for the network provider.
     */
    private boolean cekNetworkEnabled() {
        boolean network_enabled = false;

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            System.out.println("location manager: network eror");
        }
        return network_enabled;
    }

    /**
     * Cancels the pending timeout and unregisters both listeners, so this request reports nothing
     * more from these sources.
     */
    public void removeLocUpdates() {
        handlerCheckTO.removeCallbacks(runnableCekTO);
        if (locationManager != null) {
            locationManager.removeUpdates(gpsLocationListener);
            locationManager.removeUpdates(networkLocationListener);
        }
    }
}
