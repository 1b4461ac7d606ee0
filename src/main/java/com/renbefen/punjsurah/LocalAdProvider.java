/*
 * Shows a full-screen promotion for another app, picked by the "ad_img" extra. It has a dismiss
 * text and a Play install image, both wired to AdClickListener. The "app_package" extra is kept in
 * a public field. Without any extras the activity finishes at once.
 */
package com.renbefen.punjsurah;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import listeners.BackPressHandler;

import com.renbefen.punjsurah.utils.ImageProvider;

import listeners.AdClickListener;

public class LocalAdProvider extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public RelativeLayout mainLayout;
    public ImageView adImageView;
    public String appPackage;
    public String adImageKey;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_screen_view);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appPackage = extras.getString("app_package");
            adImageKey = extras.getString("ad_img");

            mainLayout = findViewById(R.id.main_outer);
            adImageView = findViewById(R.id.ad_image);
            TextView dismissLayout = findViewById(R.id.btn_no_thanks);

            ImageProvider imageLoader = ImageProvider.getInstance(this);

            // The key picks both the raw image and a background colour string. Any unknown key
            // falls back to the quran_hv pair.
            switch (adImageKey) {
                case "quran":
                    adImageView.setImageDrawable(imageLoader.getRawImage("quran"));
                    // The colour comes from a string resource read by Color.parseColor, so each of
                    // these resources must hold a colour string such as #RRGGBB.
                    mainLayout.setBackgroundColor(Color.parseColor(getString(R.string.screen_quran_bkg)));
                    break;
                case "quran_hv":
                    adImageView.setImageDrawable(imageLoader.getRawImage("quran_hv"));
                    mainLayout.setBackgroundColor(Color.parseColor(getString(R.string.screen_quran_hv_bkg)));
                    break;
                case "tasbih":
                    adImageView.setImageDrawable(imageLoader.getRawImage("tasbih"));
                    mainLayout.setBackgroundColor(Color.parseColor(getString(R.string.screen_tasbih_bkg)));
                    break;
                default:
                    adImageView.setImageDrawable(imageLoader.getRawImage("quran_hv"));
                    mainLayout.setBackgroundColor(Color.parseColor(getString(R.string.screen_quran_hv_bkg)));
            }

            dismissLayout.setOnClickListener(new AdClickListener(this, 0));

            // Adding Google Play Link button
            imageLoader = ImageProvider.getInstance(this);
            ImageView installImage = findViewById(R.id.img_install);
            // The install image is requested at a fixed 646 x 250, not scaled to the screen.
            installImage.setImageDrawable(imageLoader.getImage(646, 250, "play"));
            installImage.setOnClickListener(new AdClickListener(this, 1));
        } else {
            finish();
        }

        // Registered on both paths, including right after finish() on the empty-extras path.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 4));
    }

}
