package app.ui;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.renbefen.punjsurah.CompassActivity;

/**
 * Sends location fixes to CompassActivity and provider on/off changes to CompassController.
 * host.activity must be a CompassActivity.
 */
public final class CompassLocationListener implements LocationListener {
    public final CompassController host;

    public CompassLocationListener(CompassController compassController) {
        this.host = compassController;
    }

    @Override
    public final void onLocationChanged(Location location) {
        ((CompassActivity) this.host.activity).onLocationReceived(location);
    }

    @Override
    public final void onProviderDisabled(String str) {
        this.host.onProviderDisabled();
    }

    @Override
    public final void onProviderEnabled(String str) {
        this.host.onProviderEnabled();
    }

    /**
     * Status changes are ignored. The platform no longer calls this from API 29 on.
     */
    @Override
    public final void onStatusChanged(String str, int status, Bundle bundle) {
    }
}
