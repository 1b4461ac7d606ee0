package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.renbefen.punjsurah.CompassActivity;

/**
 * Dialog button that opens system settings. The result returns to CompassActivity with request
 * code 7.
 */
public final class CompassSettingsListener implements DialogInterface.OnClickListener {
    public final CompassController host;

    public CompassSettingsListener(CompassController compassController) {
        this.host = compassController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent;
        final CompassController compassController = this.host;
        // Without GPS, the general settings screen opens and the dialog is cancelled. With GPS,
        // the location source screen opens and the dialog is left as is.
        if (!compassController.gpsAvailable) {
            intent = new Intent("android.settings.SETTINGS");
            dialogInterface.cancel();
        } else {
            intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        }
        ((CompassActivity) compassController.activity).startActivityForResult(intent, 7);
    }
}
