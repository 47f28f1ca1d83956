/*
 * Eager singleton around the Baidu LocationClient. startGps builds a client from the application
 * context and attaches one shared listener that stores each fix in mLocation. stopGps stops and
 * drops the client.
 */
package com.pelnenia.haiantrip.models.locations;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.pelnenia.haiantrip.TntApplication;

/**
 * 定位：启动、停止，保存最新位置
 */
public class LocationModel {
    private static final LocationModel sInstance = new LocationModel();

    private LocationClient mLocationClient;
    private BDLocation mLocation; // 最新位置，尚未定位时为 null

    private final BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            mLocation = bdLocation;
        }
    };

    public static LocationModel getInstance() {
        return sInstance;
    }

    public void startGps() {
        // Stopping any earlier client first means repeated calls leave exactly one running client.
        stopGps();
        // Requires TntApplication.onCreate to have run already, because the context comes from
        // there.
        mLocationClient = new LocationClient(TntApplication.getContext());
        mLocationClient.registerLocationListener(mListener);
        mLocationClient.start();
    }

    /**
     * mLocation is not cleared here, so getLocation still returns the last fix after stopping.
     */
    public void stopGps() {
        if (null != mLocationClient) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    public BDLocation getLocation() {
        return mLocation;
    }
}
