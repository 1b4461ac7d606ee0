/*
 * Robolectric tests of the Qibla compass, opened each time through Home's compass button. They
 * cover the refusals for no network, no sensors or denied location permission, the distance and
 * address from a fix, the dial's turn under simulated sensor readings, and the window in which the
 * Kaaba marker shows. The device around the screen is faked: the shadow SensorManager gets an
 * accelerometer and a magnetometer, coarse location is granted, the network provider is on with a
 * last fix in Lahore, and a shadow Geocoder answers for that one point. Sensor events go straight
 * to the screen's listeners, and the dial's angle is read by reflection from its running
 * RotateAnimation.
 */
package com.renbefen.punjsurah;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.renbefen.punjsurah.UserPath.idle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * LahoreGeocoder stands in for Geocoder in every test here, so the compass's own address thread
 * gets the Lahore answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CompassActivityTest.LahoreGeocoder.class)
public class CompassActivityTest {
    /**
     * Coarse location is the one permission the compass asks for, as the request check below
     * confirms.
     */
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Lahore's latitude and longitude in degrees; the shadow geocoder answers only within 1e-6 of
     * them.
     */
    private static final double LAT = 31.5204, LNG = 74.3587;

    /**
     * Android's Geocoder as a device in Lahore answers it. (ShadowGeocoder keeps its answers per
     * instance, and the compass's thread makes its own Geocoder.)
     */
    @Implements(Geocoder.class)
    public static class LahoreGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Any other point, such as the Karachi fix, gets an empty list, and
            // CompassAddressThread then leaves the address line untouched.
            if (Math.abs(lat - LAT) > 1e-6 || Math.abs(lng - LNG) > 1e-6) {
                return Collections.emptyList();
            }
            // Two address lines, which the thread joins with a comma into "Mall Road, Lahore".
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Mall Road");
            address.setAddressLine(1, "Lahore");
            return Collections.singletonList(address);
        }
    }

    private Context context;
    private HomeActivity home;
    private SensorManager sensors;
    private LocationManager locations;
    private ConnectivityManager network;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        sensors = context.getSystemService(SensorManager.class);
        locations = context.getSystemService(LocationManager.class);
        network = context.getSystemService(ConnectivityManager.class);
        // Home comes first because every test opens the compass from its button.
        home = UserPath.home();
    }

    /** Home's compass button. */
    private ActivityController<CompassActivity> open() {
        return UserPath.click(home, R.id.btn_compass, CompassActivity.class);
    }

    private CompassActivity start() {
        return open().get();
    }

    private void giveSensorsPermissionAndFix() {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE);
        // With the network provider on and a last known location, the compass has a fix as soon as
        // it starts.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LAT, LNG));
    }

    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private String text(int id) {
        return context.getString(id);
    }

    /** Holds the phone flat with its top at the given magnetic heading, long enough for the filter. */
    private void face(CompassActivity activity, double magneticHeading) {
        // The phone lies flat, so gravity is all on z. The horizontal field points to magnetic
        // north, which lies h degrees to the left of the device's y axis, giving (-30 sin h, 30
        // cos h). For example, h = 90 gives (-30, 0): north is to the left, so the top faces east.
        // The -40 on z is a downward dip.
        double r = Math.toRadians(magneticHeading);
        float[] gravity = {0f, 0f, 9.81f};
        float[] field = {(float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40f};
        for (int i = 0; i < 400; i++) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(activity.accelerometer).setValues(gravity).build());
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(activity.magnetometer).setValues(field).build());
        }
    }

    /** Answers the permission request the way the system does. */
    private static void answer(CompassActivity activity, int result) {
        // The action, names and results extras are what Activity turns into
        // onRequestPermissionsResult, and request code 1 matches the compass's request.
        Intent data = new Intent("android.content.pm.action.REQUEST_PERMISSIONS")
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {COARSE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_OK, data);
    }

    private static float dialAngle(CompassActivity activity) throws Exception {
        // The dial's target angle is the private mToDegrees of the RotateAnimation set on
        // imgCompass, because no public getter exposes it.
        Field to = RotateAnimation.class.getDeclaredField("mToDegrees");
        to.setAccessible(true);
        return to.getFloat(activity.imgCompass.getAnimation());
    }

    @Test
    public void refusesWithoutNetworkSensorsOrPermission() {
        // Kept so the network can be restored later in the test.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        CompassActivity activity = start();
        assertEquals(text(R.string.network_not_available), activity.txtWarning.getText().toString());
        assertEquals(text(R.string.wifi_setting), activity.btnRequest.getText().toString());
        activity.btnRequest.performClick();
        // The Wi-Fi settings are opened for a result, so their return reaches the compass.
        Intent wifi = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIFI_SETTINGS, wifi.getAction());

        // Back from the Wi-Fi settings with a network, the compass tries again and finds no sensors.
        shadowOf(network).setActiveNetworkInfo(online);
        // Returning from the settings, and the looper then runs so the compass's retry can happen.
        shadowOf(activity).receiveResult(wifi, 0, null);
        idle(200);
        assertEquals(text(R.string.sensors_not_available), activity.txtWarning.getText().toString());

        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // A new screen, now with both sensors, gets as far as the permission request.
        activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {COARSE}, request.requestedPermissions);
        // An interrupted request answers with no results, and nothing changes.
        CharSequence shown = activity.txtWarning.getText();
        // RESULT_CANCELED with null data is how an interrupted request reaches the activity.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_CANCELED, null);
        assertEquals(shown, activity.txtWarning.getText());

        // A denial that may be asked again offers a retry, which asks again.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(COARSE, true);
        // Because a rationale may be shown, this denial still allows asking again.
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(text(R.string.location_not_available), activity.txtWarning.getText().toString());
        assertEquals(View.VISIBLE, activity.btnRequest.getVisibility());
        activity.btnRequest.performClick();
        idle(200);
        // A different request object shows that the retry really asked again.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());

        // A final denial leaves only the message.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(COARSE, false);
        // With no rationale after a denial, the system will not ask again, so the screen only
        // explains.
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(text(R.string.already_denied_permission), activity.txtWarning.getText().toString());
        assertEquals(View.GONE, activity.btnRequest.getVisibility());
    }

    @Test
    public void fixGivesDistanceAndAddressAndSensorsTurnTheDial() throws Exception {
        giveSensorsPermissionAndFix();
        ActivityController<CompassActivity> controller = open();
        CompassActivity activity = controller.get();

        // 3603 is the distance from the Lahore fix, rounded to a whole number.
        assertEquals(String.format(text(R.string.distance_from_kabah), "3603"), activity.txtDistance.getText().toString());
        // The address comes from a background thread, so the test polls up to 500 rounds of a 10
        // ms sleep followed by a main-looper idle, which runs the posted setText.
        for (int i = 0; i < 500 && activity.txtAddress.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Mall Road, Lahore", activity.txtAddress.getText().toString());
        assertEquals(View.VISIBLE, activity.imgCompass.getVisibility());

        // Facing the Kaaba: the dial stands upright and the Kaaba marker shows.
        face(activity, activity.bearing + 360 - activity.declination);
        // A magnetic heading of bearing + 360 - declination is a true heading of bearing + 360, so
        // azimuth = 360 and the dial turns to -360, which is upright. The +360 makes the heading
        // positive while the bearing is about -99.5.
        assertEquals(-360f, dialAngle(activity), 0.1f);
        assertEquals(View.VISIBLE, activity.imgKabah.getVisibility());
        // Heading 0 puts the Kaaba about 100 degrees off, outside the marker's window.
        face(activity, 0);
        assertEquals(View.INVISIBLE, activity.imgKabah.getVisibility());

        // A live update from the provider moves the fix; leaving stops the updates.
        shadowOf(locations).simulateLocation(fix(24.8607, 67.0011));
        idle(0);
        // The Karachi fix gives the shorter distance 2804.
        assertEquals(String.format(text(R.string.distance_from_kabah), "2804"), activity.txtDistance.getText().toString());
        controller.pause().stop().destroy();
        // Destroying the screen has to remove its location listener.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void bothProvidersOffOfferTheLocationSettings() {
        giveSensorsPermissionAndFix();
        // With both providers off, the compass offers the location settings in a dialog instead of
        // waiting for a fix.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CompassActivity activity = start();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(text(R.string.gps_setting_title),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Request code 7 marks the return from the location settings.
        assertEquals(7, settings.requestCode);
    }

    @Test
    public void azimuthIsTheTrueHeadingLessTheKaabaBearing() throws Exception {
        giveSensorsPermissionAndFix();
        CompassActivity activity = start();
        // Lahore to Mecca starts a little south of west (-99.6 degrees on a sphere).
        assertEquals(-99.54f, activity.bearing, 0.2f);
        // Declination comes from GeomagneticField at the fix, at altitude 0, for the current time.
        assertEquals(new GeomagneticField((float) LAT, (float) LNG, 0f, System.currentTimeMillis()).getDeclination(),
                activity.declination, 0.01f);

        // Magnetic east is east plus the declination in true degrees.
        face(activity, 90);
        // Azimuth = magnetic heading + declination - bearing. For example, with a declination of 1
        // and a bearing of -99.54: 90 + 1 + 99.54 = 190.54.
        assertEquals(90f + activity.declination - activity.bearing, activity.azimuth, 0.05f);
        // The dial turns by minus the azimuth.
        assertEquals(-activity.azimuth, dialAngle(activity), 0.001f);
    }

    /** The marker shows from 2 degrees left of the Kaaba to 4 right, where it lies east of north (London) or west (Lahore). */
    @Test
    public void kaabaMarkerShowsFrom358To364() {
        giveSensorsPermissionAndFix();
        CompassActivity activity = start();
        // Each row holds latitude, longitude and the expected bearing to within 1 degree: London
        // about 119, Lahore about -99.5.
        double[][] places = {{51.5074, -0.1278, 119}, {LAT, LNG, -99.5}};
        // Offsets of the true heading from the bearing: -1.5 and 3.5 fall inside the window and
        // expect the marker, while -2.5 and 4.5 fall just outside and expect it hidden.
        double[] offsets = {-1.5, 3.5, -2.5, 4.5};
        for (double[] place : places) {
            shadowOf(locations).simulateLocation(fix(place[0], place[1]));
            idle(0);
            assertEquals(place[2], activity.bearing, 1);
            for (int i = 0; i < offsets.length; i++) {
                // Subtracting the declination turns the wanted true heading into the magnetic
                // heading the sensors report.
                face(activity, activity.bearing + offsets[i] - activity.declination);
                assertEquals(i < 2 ? View.VISIBLE : View.INVISIBLE, activity.imgKabah.getVisibility());
            }
        }
    }
}
