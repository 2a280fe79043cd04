/*
 * Singleton that tracks the device's latitude and longitude, which stay 0.0 until a fix arrives.
 * initInstance registers a listener for network-provider updates and reads the last network fix.
 * checkPosition later reads that fix again and falls back to the last GPS fix when the network
 * check leaves wifiEnabled false. The listener, both check methods and the getters share the
 * latitude, longitude and wifiEnabled fields without locking, so the getters return whichever
 * source wrote last.
 */
package com.tordarel.waterbottle.manager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.tordarel.waterbottle.device.AppLogger;

/**
 * 地理位置管理单例
 */
public class LocationManager {
    private volatile static LocationManager sharedInstance;
    private android.location.LocationManager manager;
    private LocationListener listener;
    private double latitude;
    private double longitude;
    /**
     * True when the network provider last gave a fix or reported itself available or enabled.
     */
    private boolean wifiEnabled;

    private LocationManager() {

    }

    public static LocationManager getInstance() {
        if (sharedInstance == null) {
            // Locks AppManager.class, shared with AppManager.getInstance; the instance is fully
            // set up before it is published to the volatile field.
            synchronized (AppManager.class) {
                if (sharedInstance == null) {
                    LocationManager instance = new LocationManager();
                    instance.initInstance();
                    sharedInstance = instance;
                }
            }
        }
        return sharedInstance;
    }

    public void initInstance() {
        manager = (android.location.LocationManager) AppManager.getInstance().getAppContxt().getSystemService(Context.LOCATION_SERVICE);
        latitude = 0.0;
        longitude = 0.0;
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    wifiEnabled = true;
                    AppLogger.info("wifi listener: latitude[" + latitude + "]  longitude[" + longitude + "]");
                } else {
                    wifiEnabled = false;
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                if (status == android.location.LocationProvider.AVAILABLE) {
                    wifiEnabled = true;
                } else {
                    wifiEnabled = false;
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
                wifiEnabled = true;
            }

            @Override
            public void onProviderDisabled(String provider) {
                wifiEnabled = false;
            }
        };
        // Asks for updates at most every 60 * 1000 ms = 60 s, with no minimum distance; callbacks
        // run on the Looper of the thread that first calls getInstance, which must have one.
        manager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 60 * 1000, 0, listener);
        this.checkPositionByWifi();
    }

    public boolean checkPosition() {
        this.checkPositionByWifi();
        // GPS is consulted only when wifiEnabled is false after the network check, and its result
        // is then returned.
        if (!wifiEnabled) {
            return this.checkPositionByGPS();
        }
        return wifiEnabled;
    }


    private boolean checkPositionByGPS() {
        boolean gpsEnabled = false;
        if (manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            // Only the cached last fix is read and no GPS update is requested, so the result can
            // be old or null.
            Location location = manager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                gpsEnabled = true;
            } else {
                gpsEnabled = false;
            }
        } else {
            gpsEnabled = false;
        }
        return gpsEnabled;
    }


    private void checkPositionByWifi() {
        // When the network provider is disabled, wifiEnabled is left unchanged, so the last
        // listener callback decides it.
        if (manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            Location location = manager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                wifiEnabled = true;
            } else {
                wifiEnabled = false;
            }

        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }


}
