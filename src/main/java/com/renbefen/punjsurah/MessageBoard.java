package com.renbefen.punjsurah;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.y_2;

import b3.AppManager;

import c3.ActivityCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import f3.AppSettings;
import f3.LaunchState;

import j5.RemoteConfigFetcher;

import n8.ImageLoader;

/**
 * Shows an update, forced update or expired lifespan message, and moves to HomeActivity once
 * remote config is in and the launch check passes.
 */
public class MessageBoard extends AppCompatActivity implements View.OnClickListener, ActivityCallback {

    /**
     * This is a constant reference variable
     */
    public final MessageBoard activity = this;
    /**
     * This updateRequired is a flag to determine whether app update is
     * required
     */
    public static boolean updateRequired;
    /**
     * This lifespanExpired is a flag to determine whether the
     * app lifespan has been expired
     */
    public boolean lifespanExpired = false;

    public AppSettings settings;
    public TextView messageText;
    public ImageView installImage;
    public Button laterButton;

    //region :---------------------------------------> Activity LifeCycle Method

    /**
     * @param savedInstanceState to restore the activity state if after
     *                           previous destruction of activity
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_board);

        // Initializing application wide data objects
        settings = AppSettings.getInstance(getApplicationContext());

        // Checking the app lifespan
        if (!LaunchState.check(activity)) {
            lifespanExpired = true;
            // Also stored in the shared settings so other screens can see the expiry.
            settings.lifespanFlag = true;
        }

        // Fetching Remote configuration with a listener
        // for activity to be notified when data is fetched
        new RemoteConfigFetcher((ActivityCallback) this);

        // Getting the custom Application instance
        PunjSurah application = (PunjSurah) getApplication();

        // Attaching Firebase Analytics to the application
        application.analytics = FirebaseAnalytics.getInstance(getApplicationContext());

        // Setting Fire Analytics for Message Board Screen
        application.setCurrentScreen("MessageBoard");

        // Getting the references to all the view of activity
        messageText = findViewById(R.id.txt_message);
        installImage = findViewById(R.id.btn_install);
        laterButton = findViewById(R.id.btn_later);

        // Setting custom onclick listeners to buttons and layout_links
        installImage.setOnClickListener(this);
        laterButton.setOnClickListener(this);

        // Adding Google Play Link button
        ImageLoader imageLoader = ImageLoader.getInstance(activity);
        installImage.setImageDrawable(imageLoader.getDrawable("play", 646, 250));

        // Switching between message visibility and text according the situation
        laterButton.setText(R.string.btn_openapp);
        // Checked first, so this message wins even when the lifespan has also expired.
        if (settings.versionCode >= settings.forcedVersion) {
            // Static, so the value outlives this activity and stays set for the rest of the
            // process.
            updateRequired = true;
            laterButton.setVisibility(View.GONE);
            installImage.setVisibility(View.VISIBLE);
            messageText.setText(getString(R.string.forced_update_message));
        } else {
            if (lifespanExpired) {
                updateRequired = true;
                laterButton.setVisibility(View.GONE);
                installImage.setVisibility(View.VISIBLE);
                messageText.setText(getString(R.string.lifespn_message));
            } else {
                updateRequired = false;
                laterButton.setVisibility(View.VISIBLE);
                installImage.setVisibility(View.VISIBLE);
                messageText.setText(getString(R.string.update_message));
            }
        }

        getOnBackPressedDispatcher().addCallback(this, new y_2(this, 5));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Set on every focus change, so fullscreen and keep-screen-on come back after dialogs or
        // app switches.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().
                setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //endregion

    // Custom ActionListeners for buttons and layouts
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_install:
                // Go to Playstore to update the application
                AppManager.getInstance();
                // Tries the store app first and falls back to the web page only when the store
                // link could not be opened.
                if (!AppManager.openStoreLink(activity, "market://details?id=com.renbefen.punjsurah")) {
                    AppManager.openWebLink(activity, "https://play.google.com/store/apps/details?id=com.renbefen.punjsurah");
                }
                // With an expired lifespan the board stays open, so the user can't get past it.
                if (!lifespanExpired)
                    finish();
                break;

            case R.id.btn_later:

                // Start the next activity and kill current Activity
                startActivity(new Intent(this, HomeActivity.class));
                finish();

                break;
        }
    }


    // Callback method after remote values are saved in local storage
    @Override
    public final void onRemoteConfigUpdated(boolean isSucceed) {
        // The success flag is ignored; only the launch state decides whether the app moves on, for
        // failed fetches too.
        if (LaunchState.check(activity)) {
            // Checking application status and
            // Start the next activity and kill current Activity
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

}
