/*
 * Stand-in for the Baidu location SDK's BDLocation (served by no registry): Double.MIN_VALUE = no fix.
 */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double mLongitude;
    private final double mLatitude;

    BDLocation(Location location) {
        mLongitude = null == location ? Double.MIN_VALUE : location.getLongitude();
        mLatitude = null == location ? Double.MIN_VALUE : location.getLatitude();
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }
}
