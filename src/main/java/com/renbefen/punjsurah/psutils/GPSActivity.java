/*
 * Callback through which a location source delivers each new Location to its receiver.
 */
package com.renbefen.punjsurah.psutils;

import android.location.Location;

public interface GPSActivity {
    void locationChanged(Location location);
}
