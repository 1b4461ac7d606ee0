/*
 * Forwards platform location callbacks to a shared GPSTracker: new fixes go to the activity held
 * by the tracker, and provider on/off changes go to the tracker itself.
 */
package app.ui;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.renbefen.punjsurah.psutils.GPSTracker;

/**
 * Sends location fixes to the tracker's GPSActivity (CompassActivity) and provider on/off changes
 * to the GPSTracker.
 */
public final class CompassLocationListener implements LocationListener {
    public final GPSTracker host;

    public CompassLocationListener(GPSTracker compassController) {
        this.host = compassController;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The fix goes to the activity held in the tracker's main field; the tracker's own methods
        // are not called here.
        this.host.main.locationChanged(location);
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // Disabling a provider shows the tracker's settings prompt; enabling one calls getLocation
        // on the tracker again.
        this.host.showSettingsAlert();
    }

    @Override
    public final void onProviderEnabled(String provider) {
        this.host.getLocation();
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
