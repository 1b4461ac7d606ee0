/*
 * Obtains the device location through the platform LocationManager and forwards each fix to a
 * GPSActivity receiver. getLocation first checks coarse-location permission and requests it if
 * missing, then records network connectivity and shows a settings dialog when both the GPS and
 * network providers are off. Otherwise it delivers the last known network fix at once, registers
 * mLocListener for network updates, and adds GPS updates only when no fix is known. stopGPSTracker
 * and requestUpdateLocation remove and re-register the listener, with isRunning recording the
 * state. Several calls cast main to Activity, so the receiver passed in must itself be an
 * Activity.
 */
package com.renbefen.punjsurah.psutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import app.ui.CompassLocationListener;

import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.utils.FanzeDialog;

public final class GPSTracker {

    public boolean isRunning;
    /**
     * Distance in meters and interval in milliseconds. Both are used only for the GPS provider
     * request; network requests pass zero for both.
     */
    private static final long DISTANCE_GAP_UPDATE = 10;
    private static final long UPDATE_INTERVAL = 1000;
    public final GPSActivity main;
    public final Activity mActivity;
    public final LocationListener mLocListener;
    public LocationManager locationManager;
    // true when an active network connection was found
    public boolean isNetworkAvailable = false;
    private Location location = null;

    public GPSTracker(Activity activity, GPSActivity main) {

        this.main = main;
        mActivity = activity;
        // isRunning starts true before anything is registered, so the first stopGPSTracker call
        // tries a removal. That removal is skipped while locationManager is still null.
        isRunning = true;
        // This listener object is the one passed to every requestLocationUpdates and removeUpdates
        // call here, so removal matches registration.
        mLocListener = new CompassLocationListener(this);
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the
     * asynchronous request and returns false; the answer reaches the activity's permission
     * callback with request code 1.
     */
    public boolean requestLocationPermission() {
        int result = ActivityCompat.checkSelfPermission((Activity) this.main, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
            return false;
        }
        return true;
    }

    public void getLocation() {
        // getting location info
        int result = ActivityCompat.checkSelfPermission((Activity) this.main, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
            return;
        }
        try {
            locationManager = (LocationManager) ((Activity) this.main).getSystemService(Context.LOCATION_SERVICE);
            final ConnectivityManager connMgr =
                    (ConnectivityManager) ((Activity) this.main).getSystemService(Activity.CONNECTIVITY_SERVICE);
            final NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
            // showSettingsAlert reads this to choose between the network and location settings
            // dialogs.
            this.isNetworkAvailable = (activeInfo != null && activeInfo.isConnected());
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both providers off, the dialog is shown and no listener is registered.
            if (!isGPSEnabled && !isNetEnabled) {
                showSettingsAlert();
                return;
            }
            location = null;
            // A cached network fix is delivered immediately. The update request that follows uses
            // a zero interval and zero distance, so every reported change comes through.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                main.locationChanged(location);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocListener);
            } else {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocListener);
                if (location != null) {
                    this.main.locationChanged(location);
                }
            }
            // GPS is used only when the network provider had no cached fix, with updates at least
            // 1000 ms and 10 m apart.
            if (isGPSEnabled && location == null) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL, DISTANCE_GAP_UPDATE, mLocListener);
                if (locationManager != null) {
                    // After registering, any cached GPS fix is delivered at once rather than
                    // waiting for the first update.
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location != null) {
                        main.locationChanged(location);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

    public void showSettingsAlert() {

        String title, message;
        // Missing connectivity takes precedence: the dialog then leads to the general settings
        // screen, and otherwise to the location source settings.
        if (!this.isNetworkAvailable) {
            title = this.mActivity.getString(R.string.net_setting_title);
            message = this.mActivity.getString(R.string.net_setting_msg);
        } else {
            title = this.mActivity.getString(R.string.gps_setting_title);
            message = this.mActivity.getString(R.string.gps_setting_msg);
        }
        FanzeDialog builder = new FanzeDialog((Activity) this.main);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(this.mActivity.getString(R.string.menu_settings),
                (dialog, which) -> {
                    Intent intent;
                    if (!isNetworkAvailable) {
                        intent = new Intent(Settings.ACTION_SETTINGS);
                        dialog.cancel();
                    } else {
                        intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    }
                    ((Activity) main).startActivityForResult(intent, 7);
                });
        builder.setNegativeButton(this.mActivity.getString(R.string.cancel),
                (dialog, which) -> dialog.cancel());
        builder.show();
    }

    public void stopGPSTracker() {
        // Once a stop succeeds, repeated calls do nothing. Without the permission nothing is
        // removed and isRunning stays true.
        if (!this.isRunning)
            return;
        int result = ActivityCompat.checkSelfPermission((Activity) this.main, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {

            if (this.locationManager != null) {
                this.locationManager.removeUpdates(mLocListener);
            }
            this.isRunning = false;
        }

    }

    public void requestUpdateLocation() {
        int result = ActivityCompat.checkSelfPermission((Activity) this.main, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The manager is obtained here when getLocation never assigned it, for example when it
            // returned early for missing permission.
            if (locationManager == null)
                locationManager = ((LocationManager) ((Activity) this.main).getSystemService(Context.LOCATION_SERVICE));
            // Only the network provider is resumed here, with zero interval and distance; GPS
            // updates are not re-registered.
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 0, 0, mLocListener);
            this.isRunning = true;
        }
    }

    /**
     * Forwards each fix to main, shows the settings dialog when a provider is disabled, and reruns
     * getLocation when a provider is enabled.
     */
    class GpsTrackerLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            main.locationChanged(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            showSettingsAlert();
        }

        @Override
        public void onProviderEnabled(String provider) {
            getLocation();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }
}
