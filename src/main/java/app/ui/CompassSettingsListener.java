package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.renbefen.punjsurah.CompassActivity;
import com.renbefen.punjsurah.psutils.GPSTracker;

/**
 * Dialog button that opens system settings. The result returns to CompassActivity with request
 * code 7.
 */
public final class CompassSettingsListener implements DialogInterface.OnClickListener {
    public final GPSTracker host;

    public CompassSettingsListener(GPSTracker compassController) {
        this.host = compassController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent;
        final GPSTracker compassController = this.host;
        // Without a network, the general settings screen opens and the dialog is cancelled. With
        // a network, the location source screen opens and the dialog is left as is.
        if (!compassController.isNetworkAvailable) {
            intent = new Intent("android.settings.SETTINGS");
            dialogInterface.cancel();
        } else {
            intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        }
        ((CompassActivity) compassController.main).startActivityForResult(intent, 7);
    }
}
