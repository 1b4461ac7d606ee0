/*
 * Drives a Qibla compass screen: after a location fix it works out the bearing and distance to a
 * fixed Kaaba point, then turns the dial from filtered accelerometer and magnetometer readings.
 * Fixes arrive through locationChanged, which sets the magnetic declination and bearing, registers
 * the two sensors once per registration cycle and reveals the content. Until isLocationReady and
 * hasSensorListeners are both true, onSensorChanged ignores events. showStatusMessage swaps the
 * content for a warning box whose text depends on a status code, and permission and activity
 * results lead back to requestLocationDelayed. onPause and onDestroy release the sensor listeners,
 * and onDestroy also stops the tracker's location updates.
 */
package com.renbefen.punjsurah;

import app.ads.BannerAdManager;
import app.ads.TaskRunner;
import app.settings.AppSettings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.CompassAddressThread;
import com.renbefen.punjsurah.psutils.GPSActivity;
import com.renbefen.punjsurah.psutils.GPSTracker;
import com.renbefen.punjsurah.utils.ImageProvider;

import compat.CompatActivity;

import java.text.DecimalFormat;

import listeners.ActivityClickListener;

public class CompassActivity extends CompatActivity implements SensorEventListener, View.OnClickListener, GPSActivity {
    public static final int DEFAULT_FLAGS = 0;
    public boolean hasLocation;
    public BannerAdManager adHelper;
    public AppSettings appSettings;
    /**
     * Heading of the device relative to the Kaaba bearing in degrees. onSensorChanged writes it
     * and rotateCompass reads it; it is not kept within 0..360.
     */
    public float azimuth = 0.0f;
    /**
     * Bearing from the current fix to the Kaaba in degrees east of true north, as
     * Location.bearingTo gives it; it stays -1 until the first fix.
     */
    public float bearing = -1.0f;
    public Button btnRequest;
    /**
     * Low-pass filtered accelerometer vector that starts at zero, so after n equal readings v it
     * holds v*(1-0.97^n), which is about half of v after 23 readings.
     */
    public final float[] gravityValues = new float[3];
    /**
     * Set when the sensors are first registered and not cleared by onPause or onDestroy; it is one
     * of the two gates in onSensorChanged.
     */
    public boolean hasSensorListeners;
    public CompassActivity instance;
    public Sensor magnetometer;
    public Location kabahLocation;
    /**
     * True only between a fix in locationChanged and the next showStatusMessage; while it is
     * false, sensor events are dropped.
     */
    public boolean isLocationReady;
    public final float[] magneticValues = new float[3];
    public SensorManager sensorManager;
    public LinearLayout warningBox;
    public GPSTracker locationHelper;
    /**
     * Magnetic declination at the last fix in degrees, added to the magnetic heading to give a
     * true heading.
     */
    public float declination;
    public final ActivityResultLauncher<Intent> permissionLauncher;

    public ImageView imgKabah;
    public ImageView imgCompass = null;
    public TextView txtAddress;
    public TextView txtDistance;
    public TextView txtAdvice;
    public TextView txtWarning;
    public TextView txtProgress;
    public ProgressBar progressBar;
    /**
     * Rotation the dial ended at after the last animation, so the next animation starts there
     * instead of snapping back to zero.
     */
    public float lastAzimuth = 0f;
    public Sensor accelerometer;
    /**
     * Whether this activity is currently registered with sensorManager, so locationChanged
     * registers only once per cycle and onPause and onDestroy unregister only when needed.
     */
    public boolean isSensorsRegistered;
    /**
     * Bound to the looper of the thread that constructs the activity; requestLocationDelayed posts
     * to it.
     */
    public final Handler handler = new Handler();

    /**
     * Builds the result launcher during construction, because androidx requires launchers to be
     * registered before the activity reaches the started state.
     */
    public CompassActivity() {
        super();
        final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Does nothing: the retry runs in onActivityResult, which still receives the result.
        final ActivityResultCallback<ActivityResult> callback = result -> { };
        // Registers the activity result launcher under the next free request key.
        this.permissionLauncher = this.registerForActivityResult(contract, callback);
    }

    /**
     * Animates the dial from its last rotation to the new one and shows the Kaaba marker when the
     * device faces the bearing. It does nothing before a fix or before onCreate has found the dial
     * view.
     */
    public final void rotateCompass() {
        if (imgCompass!=null&&hasLocation) {
            // The angles are negated so the dial turns opposite to the device, and the 0.5/0.5
            // relative pivot is the view's centre. For example, lastAzimuth 10 and azimuth 30
            // rotate the dial from -10 to -30 degrees.
            final RotateAnimation rotation = new RotateAnimation(-lastAzimuth, -azimuth,
                    Animation.RELATIVE_TO_SELF,0.5f,
                    Animation.RELATIVE_TO_SELF,0.5f);
            // Stored before the animation starts so that the next call begins where this one ends.
            lastAzimuth = this.azimuth;
            rotation.setDuration(200L);
            rotation.setRepeatCount(0);
            // Keeps the end rotation after the 200 ms animation instead of reverting to the
            // unrotated image.
            rotation.setFillAfter(true);
            imgCompass.startAnimation(rotation);
            // Adding 360 first keeps the Java remainder non-negative for azimuths down to -360.
            // For example, -1 gives 359 and the marker shows, while -3 gives 357 and the marker
            // hides.
            final float azimuth = (this.azimuth + 360.0f) % 360.0f;

            // Shows the Kaaba marker only when the azimuth, brought into 0..360, falls in 358..360
            // or 0..4, i.e. the device points near the bearing.
            if (azimuth >= 358 || azimuth <= 4) {
                imgKabah.setVisibility(View.VISIBLE);
            } else {
                imgKabah.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Posts a TaskRunner built with this activity to run on handler after 200 ms; each call posts
     * its own runner.
     */
    public final void requestLocationDelayed() {
        handler.postDelayed(new TaskRunner(19,this),200);
    }

    @Override
    public final void locationChanged(final Location location) {
        final float latitude = (float) location.getLatitude();
        final float longitude = (float) location.getLongitude();
        final float altitude = (float) location.getAltitude();
        // Declination is computed for the fix's latitude, longitude and height at the current
        // time, all of which GeomagneticField takes.
        this.declination = new GeomagneticField(latitude, longitude,
                altitude,
                System.currentTimeMillis()).getDeclination();
        this.bearing = location.bearingTo(this.kabahLocation);
        this.hasLocation = true;
        // This reset must come first. showStatusMessage clears isLocationReady and shows the
        // warning box, and the lines below then set isLocationReady and replace the warning with
        // the content, so reversing the order would leave the warning up.
        this.showStatusMessage(0);
        // Registration needs both sensors; on a device missing either, hasSensorListeners stays
        // false and the dial never turns. After onPause clears isSensorsRegistered, the next fix
        // registers the sensors again.
        if (!this.isSensorsRegistered && this.accelerometer != null && this.magnetometer != null) {
            this.isSensorsRegistered = true;
            this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
            this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_GAME);
            this.hasSensorListeners = true;
        }
        this.isLocationReady = true;
        this.setContentVisible(true);
        // Starts a CompassAddressThread with this activity and the fix on its own thread.
        new CompassAddressThread(this,location,3).start();
        // distanceTo gives metres, which are scaled to kilometres and formatted with no decimals
        // using half-even rounding; for example, 4321600 m gives 4321.6 and then "4322".
        String distance = new DecimalFormat("#").format(location.distanceTo(kabahLocation)*0.001);
        // The distance_from_kabah string must take a string argument, such as %s, for the
        // formatted number.
        distance = String.format(this.getString(R.string.distance_from_kabah), distance);
        txtDistance.setText(distance);
    }

    /**
     * Toggles the compass, marker and three text views together, and INVISIBLE keeps their layout
     * space. Showing them also hides the warning box, while hiding them leaves the box as it is.
     */
    public final void setContentVisible(final boolean visible) {
        this.imgCompass.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.imgKabah.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.txtAdvice.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.txtAddress.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.txtDistance.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) {
            this.warningBox.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress bar and its label, or removes them; GONE frees their space.
     */
    public final void setProgressVisible(final boolean visible) {
        this.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.txtProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the compass with a warning: it clears isLocationReady so sensor events stop moving
     * the dial, hides progress and content, and picks the text by status. Status 0 shows
     * location_not_available with the request button wired to an ActivityClickListener. Status 2
     * shows already_denied_permission, 3 shows sensors_not_available on red_dark, and any other
     * value shows location_not_available on red_dark. Only status 0 keeps the request button
     * visible.
     */
    public final void showStatusMessage(final int status) {
        this.isLocationReady = false;
        this.setProgressVisible(false);
        this.setContentVisible(false);
        this.btnRequest.setVisibility(View.VISIBLE);
        if (status != 0) {
            if (status != 2) {
                if (status != 3) {
                    this.txtWarning.setText(this.getText(R.string.location_not_available));
                    this.btnRequest.setVisibility(View.GONE);
                    this.warningBox.setBackgroundResource(R.color.red_dark);
                }
                else {
                    this.txtWarning.setText(this.getText(R.string.sensors_not_available));
                    this.btnRequest.setVisibility(View.GONE);
                    this.warningBox.setBackgroundResource(R.color.red_dark);
                }
            }
            else {
                this.txtWarning.setText(this.getText(R.string.already_denied_permission));
                this.btnRequest.setVisibility(View.GONE);
                this.warningBox.setVisibility(View.VISIBLE);
            }
        }
        else {
            this.txtWarning.setText(this.getText(R.string.location_not_available));
            this.warningBox.setVisibility(View.VISIBLE);
            this.btnRequest.setOnClickListener(new ActivityClickListener(this, 0));
        }
        // Every path ends with the warning box visible.
        this.warningBox.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    /**
     * Every result, whatever its request or result code, schedules another location request 200 ms
     * later.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.requestLocationDelayed();
    }

    /**
     * A tap on the compass image requests network location updates directly, with no minimum time
     * or distance, into the tracker's listener; clicks on other views are not handled here.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.img_compass) {
            // The progress stays shown until a fix arrives, because locationChanged hides it
            // through showStatusMessage.
            this.setProgressVisible(true);
            final GPSTracker helper = this.locationHelper;
            // helper.main must be a CompassActivity, or the cast throws.
            final Activity activity = (CompassActivity) helper.main;
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Creates the LocationManager on first use and keeps it in the tracker, where
                // onDestroy finds it for removal.
                if (helper.locationManager == null) {
                    helper.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                }
                helper.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F,
                        helper.mLocListener);
                // Marks the tracker as running so that onDestroy removes the updates.
                helper.isRunning = true;
            }
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the display on while the compass is open.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.activity_compass);

        Toolbar mToolbar= findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ActivityClickListener(this,1));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.qibla_compass));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        appSettings = AppSettings.getInstance();
        adHelper = new BannerAdManager(this);

        this.instance = this;
        final ImageProvider imageLoader = ImageProvider.getInstance(CompassActivity.this);
        ((ImageView) findViewById(R.id.img_general)).setImageDrawable(this.appSettings.generalIcon);
        // The dial's edge is 70% of the screen width, for example 756 px on a 1080 px screen.
        final int dialSize = (int)(this.appSettings.screenWidth * 0.7);
        this.imgKabah = findViewById(R.id.img_kabah);
        this.imgCompass = findViewById(R.id.img_compass);
        this.txtDistance = findViewById(R.id.txtDistance);
        this.txtAdvice = findViewById(R.id.txt_advice);
        this.txtAddress = findViewById(R.id.txtAddress);
        this.txtProgress = findViewById(R.id.txt_progress);
        this.progressBar = findViewById(R.id.progress_bar);
        this.btnRequest = findViewById(R.id.btn_request);
        this.warningBox = findViewById(R.id.waring_box);
        this.txtWarning = findViewById(R.id.txt_warning);
        this.btnRequest.setOnClickListener(this);
        this.imgCompass.setOnClickListener(this);
        // The outer margins are 12% of the width and 6.5% of the height, for example 129 and 156
        // px on 1080x2400.
        final int marginX = (int)(this.appSettings.screenWidth * 0.12);
        final int marginY = (int)(this.appSettings.screenHeight * 0.065);
        AppSettings.setMargins((RelativeLayout) findViewById(R.id.main_outer), marginX, marginY, marginX, marginY);
        // The text margins are 1.2% of the width, which is 12 px at 1080.
        final int textMargin = (int)(this.appSettings.screenWidth * 0.012);
        AppSettings.setMargins(this.txtAdvice, 0, textMargin, 0, textMargin);
        AppSettings.setMargins(this.txtDistance, 0, textMargin, 0, textMargin);
        AppSettings.setMargins(this.txtAddress, 0, textMargin, 0, textMargin);
        this.imgCompass.setImageDrawable(imageLoader.getImage(dialSize, dialSize, "compass"));
        // The marker drawable is loaded at width/12 (90 px at 1080), while the view below is sized
        // to 20% of the width (216 px).
        this.imgKabah.setImageDrawable(imageLoader.getImage(this.appSettings.screenWidth / 12, this.appSettings.screenWidth / 12, "kabah"));
        final int markerSize = (int)(this.appSettings.screenWidth * 0.2);
        AppSettings.setSize(this.imgKabah, markerSize, markerSize);
        AppSettings.setMargins(this.imgKabah, 0, 0, 0, 0);
        // Stays hidden until rotateCompass sees the device facing the bearing.
        this.imgKabah.setVisibility(View.INVISIBLE);
        // Either sensor can be null on devices that lack it.
        this.sensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Coordinates of the Kaaba in Mecca.
        this.kabahLocation = new Location("target");
        this.kabahLocation.setLatitude(21.422498);
        this.kabahLocation.setLongitude(39.826196);
        // The warning, content and progress all start hidden until a fix or a status message
        // arrives.
        this.warningBox.setVisibility(View.GONE);
        this.setContentVisible(false);
        this.setProgressVisible(false);
        // Passes this activity twice to the tracker; onClick and onDestroy cast helper.main back
        // to CompassActivity.
        this.locationHelper = new GPSTracker(this, this);
        this.requestLocationDelayed();
    }

    /**
     * Releases the sensors and location updates before the ad and the superclass.
     */
    @Override
    public final void onDestroy() {
        // Counts each destroyed screen in appSettings.activityCount.
        this.appSettings.activityCount++;
        if (this.locationHelper != null) {
            if (this.isSensorsRegistered) {
                this.sensorManager.unregisterListener(this);
                this.isSensorsRegistered = false;
            }
            final GPSTracker helper = this.locationHelper;
            // Location updates are removed only when the tracker is running and coarse location is
            // still granted.
            if (helper.isRunning && ContextCompat.checkSelfPermission((CompassActivity) helper.main,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                final LocationManager manager = helper.locationManager;
                if (manager != null) {
                    manager.removeUpdates(helper.mLocListener);
                }
                helper.isRunning = false;
            }
        }
        this.instance.finish();
        if (this.adHelper != null) {
            this.adHelper.destroyAd();
        }
        super.onDestroy();
    }

    /**
     * Stops sensor events while paused, and clearing isSensorsRegistered lets the next
     * locationChanged register the sensors again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.locationHelper != null && this.isSensorsRegistered) {
            this.sensorManager.unregisterListener(this);
            this.isSensorsRegistered = false;
        }
        if (this.adHelper != null) {
            this.adHelper.pauseAd();
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request gives no results and changes nothing. Otherwise only the first
        // permission in the result is checked; a grant retries the location request.
        if (grantResults.length == 0) return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocationDelayed();
            return;
        }
        String permission = permissions[0];
        final int sdk = Build.VERSION.SDK_INT;
        boolean showRationale;
        // POST_NOTIFICATIONS exists only from API 33, so below that level no rationale is asked
        // for it.
        if (sdk < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            showRationale = false;
        } else {
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }

        // A rationale means the user can still be asked, so status 0 offers the request button.
        if (showRationale) {
            showStatusMessage(0);
            return;
        }

        // Without a rationale the permission may already be granted, and then the request is
        // retried; otherwise status 2 shows already_denied_permission with no button.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            requestLocationDelayed();
            return;
        }
        showStatusMessage(2);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.appSettings != null) {
            this.appSettings.tracker.setCurrentScreen("Compass");
            if (this.adHelper != null) {
                this.adHelper.resumeAd();
                if (this.appSettings.interstitialAd != null) {
                    this.adHelper.showInterstitial();
                }
            }
        }
    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        synchronized (this) {
            if (this.isLocationReady && this.hasSensorListeners) {
                // Low-pass filter on the raw sensor readings.
                if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Each new reading gets weight 0.03 against 0.97 for the old value; for
                    // example, an old value of 0 and a reading of 9.8 give 0.294.
                    this.gravityValues[0] = this.gravityValues[0] * 0.97f + 0.029999971f * sensorEvent.values[0];
                    this.gravityValues[1] = this.gravityValues[1] * 0.97f + 0.029999971f * sensorEvent.values[1];
                    this.gravityValues[2] = this.gravityValues[2] * 0.97f + 0.029999971f * sensorEvent.values[2];
                }
                if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    this.magneticValues[0] = this.magneticValues[0] * 0.97f + 0.029999971f * sensorEvent.values[0];
                    this.magneticValues[1] = this.magneticValues[1] * 0.97f + 0.029999971f * sensorEvent.values[1];
                    this.magneticValues[2] = this.magneticValues[2] * 0.97f + 0.029999971f * sensorEvent.values[2];
                }
                // Fresh 3x3 matrices are created for each event.
                final float[] rotation = new float[9];
                final float[] inclination = new float[9];

                // getRotationMatrix reports false when the two vectors yield no matrix, such as
                // while both filtered arrays are still close to zero, and the event is then
                // skipped.
                if (SensorManager.getRotationMatrix(rotation, inclination, this.gravityValues, this.magneticValues)) {
                    final float[] orientation = new float[3];
                    SensorManager.getOrientation(rotation, orientation);
                    // Heading in degrees wrapped to 0..360, corrected by declination, then offset
                    // by the Kaaba bearing so 0 points at it; the result can go negative, and
                    // rotateCompass brings it into 0..360 for the marker.
                    this.azimuth = ((float)Math.toDegrees(orientation[0]) + this.declination + 360.0f) % 360.0f - this.bearing;
                    this.rotateCompass();
                }
            }
        }
    }
}
