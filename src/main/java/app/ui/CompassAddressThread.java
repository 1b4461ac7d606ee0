package app.ui;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.renbefen.punjsurah.CompassActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The compass's reverse-geocoding thread: looks up the address of a location fix with Android's
 * Geocoder off the main thread and shows it in the screen's address line. The compass starts it
 * with kind 3, the only kind there is.
 */
public final class CompassAddressThread extends Thread {
    public final CompassActivity activity;
    public final Location location;

    public CompassAddressThread(CompassActivity activity, Location location, int kind) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void run() {
        final List<Address> addresses;
        try {
            // Geocoder can block on the network, hence this thread; 1 asks only for the best
            // match.
            addresses = new Geocoder(activity, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            // No geocoder service or no network: the address line stays empty.
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        final Address address = addresses.get(0);
        final StringBuilder text = new StringBuilder();
        // The index is -1 for an address with no lines, which leaves the text empty. Lines join
        // with ", ", as in "Mall Road, Lahore".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        // Views may only change on the UI thread.
        activity.runOnUiThread(() -> activity.txtAddress.setText(text));
    }
}
