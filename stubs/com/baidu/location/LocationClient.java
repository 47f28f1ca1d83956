/*
 * Stand-in for the Baidu location SDK's LocationClient (served by no registry) on Android's
 * LocationManager: start() reports the last GPS fix, or Double.MIN_VALUE with none, then updates.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Keeps only the most recently registered listener, and reports nothing until one is set; if
 * location permission is refused, start() sends a no-fix location instead of throwing.
 */
public class LocationClient {
    private final LocationManager mManager;
    private BDLocationListener mListener;

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }
    };

    public LocationClient(Context context) {
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListener = listener;
    }

    public void start() {
        try {
            report(mManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            mManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mUpdates, Looper.getMainLooper());
        } catch (SecurityException e) {
            report(null);
        }
    }

    public void stop() {
        mManager.removeUpdates(mUpdates);
    }

    private void report(Location location) {
        if (null != mListener) {
            mListener.onReceiveLocation(new BDLocation(location));
        }
    }
}
