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
import listeners.BackPressHandler;

import app.util.AppManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.settings.AppSettings;

import com.renbefen.punjsurah.fbconfig.AppRemoteConfig;
import com.renbefen.punjsurah.fbconfig.RemoteListner;
import com.renbefen.punjsurah.utils.ImageProvider;
import com.renbefen.punjsurah.utils.KeyKeeper;

/**
 * Shows an update, forced update or expired lifespan message, and moves to HomeActivity once
 * remote config is in and the launch check passes.
 */
public class MessageBoard extends AppCompatActivity implements View.OnClickListener, RemoteListner {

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
        settings = AppSettings.from(getApplicationContext());

        // Checking the app lifespan
        if (!KeyKeeper.appLifeSpanValid(activity)) {
            lifespanExpired = true;
            // Also stored in the shared settings so other screens can see the expiry.
            settings.lifespanFlag = true;
        }

        // Fetching Remote configuration with a listener
        // for activity to be notified when data is fetched
        new AppRemoteConfig(this);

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
        ImageProvider imageLoader = ImageProvider.getInstance(activity);
        installImage.setImageDrawable(imageLoader.getImage(646, 250, "play"));

        // Switching between message visibility and text according the situation
        laterButton.setText(R.string.btn_openapp);
        // Checked first, so this message wins even when the lifespan has also expired. Home asks
        // for it with "ucmd" "f"; remote config forces versions below forced_vcode.
        if ("f".equals(getIntent().getStringExtra("ucmd")) || settings.installedVersionCode < settings.forcedVersion) {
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

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 5));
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
                if (!AppManager.tryOpenUrl(activity, "market://details?id=com.renbefen.punjsurah")) {
                    AppManager.openUrl(activity, "https://play.google.com/store/apps/details?id=com.renbefen.punjsurah");
                }
                // With an expired lifespan the board stays open, so the user can't get past it.
                if (!lifespanExpired)
                    finish();
                break;

            case R.id.btn_later:

                // Opened by Home (with "ucmd"), the board goes back to that Home; otherwise it
                // starts Home. Kills current Activity
                if (!getIntent().hasExtra("ucmd"))
                    startActivity(new Intent(this, HomeActivity.class));
                finish();

                break;
        }
    }


    // Callback method after remote values are saved in local storage
    @Override
    public final void OnRemoteConfigReceived(boolean isSucceed) {
        // The success flag is ignored; only the launch state decides whether the app moves on, for
        // failed fetches too. Only a board shown for an expired lifespan moves on by itself: an
        // update board waits for the user, or Home would open it again in a loop.
        if (lifespanExpired && KeyKeeper.appLifeSpanValid(activity)) {
            // Checking application status and
            // Start the next activity and kill current Activity
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

}
