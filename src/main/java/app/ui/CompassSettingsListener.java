package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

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
        // Without a network, the general settings screen opens and the dialog is cancelled. With
        // a network, the location source screen opens and the dialog is left as is.
        if (!this.host.isNetworkAvailable) {
            intent = new Intent(Settings.ACTION_SETTINGS);
            dialogInterface.cancel();
        } else {
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        }
        ((CompassActivity) this.host.main).startActivityForResult(intent, 7);
    }
}
