/*
 * Runs a six-slide intro that the user moves through by vertical swipes. A ViewSwitcher holds two
 * slide layouts that take turns. onFling writes the new slide's heading, message and image into
 * the hidden layout, tracked by showFirstSlide, and then flips the switcher with a fade.
 * currentSlide drives both the dot row that updateDots redraws and the skip button's visibility
 * and label. onCreate also stores the screen metrics in the shared AppSettings, sizes the text,
 * padding and images from them, and finishes any splash activity held there.
 */
package com.renbefen.punjsurah;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import listeners.BackPressHandler;

import listeners.ScreenClickListener;

import app.settings.AppSettings;

import com.renbefen.punjsurah.utils.ImageProvider;

public class IntroHome extends AppCompatActivity implements GestureDetector.OnGestureListener {

    public AppSettings settings;

    public TextView heading1, heading2, message1, message2;
    public String[] headings, messages, images;
    public Button skipButton;
    public int currentSlide, activeDotColor, inactiveDotColor, imageSize;
    public boolean showFirstSlide;
    public LinearLayout dotsLayout;
    public GestureDetector gestureDetector;
    public ViewSwitcher viewSwitcher;
    public ImageView slideImage1, slideImage2;
    public ImageProvider imageLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView further down, because Android does not allow window
        // features to be requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Making the system bars transparent and drawing behind them
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The compat controller picks the window controller by API level.
        WindowInsetsControllerCompat windowController = WindowCompat.getInsetsController(window, decorView);
        // With decor fitting off and both bars transparent, the content draws behind the system
        // bars. Light appearance is off, so the bar icons stay light against the slides.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        windowController.setAppearanceLightStatusBars(false);
        windowController.setAppearanceLightNavigationBars(false);

        setContentView(R.layout.intro_home);

        // Viewswitcher
        viewSwitcher = findViewById(R.id.ViewSwitcher);
        viewSwitcher.setInAnimation(this, android.R.anim.fade_in);
        viewSwitcher.setOutAnimation(this, android.R.anim.fade_out);

        //Initialize App wide Data
        gestureDetector = new GestureDetector(this, this);
        settings = AppSettings.getInstance();

        // Getting the screen and device settings
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // These metrics are written into the shared settings, so screens opened later read the
        // same width, height and density.
        settings.screenWidth = metrics.widthPixels;
        settings.screenHeight = metrics.heightPixels;
        settings.screenDensity = metrics.densityDpi;

        // Setting up main view
        dotsLayout = findViewById(R.id.layoutDots);

        // For example a 1080 px wide screen gives 1080 / 22 = 49 px left and right and 1080 / 25 =
        // 43 px top and bottom, by integer division.
        int mainViewPadHorizontal = settings.screenWidth / 22;
        int mainViewPadVertical = settings.screenWidth / 25;
        AppSettings.setPadding(viewSwitcher, mainViewPadHorizontal, mainViewPadVertical, mainViewPadHorizontal, mainViewPadVertical);

        // Getting the Image Loader instance
        imageLoader = ImageProvider.getInstance(getApplicationContext());

        // Getting all the Text and Image view reference
        heading1 = findViewById(R.id.txt_heading_1);
        heading2 = findViewById(R.id.txt_heading_2);
        message1 = findViewById(R.id.txt_message_1);
        message2 = findViewById(R.id.txt_message_2);
        slideImage1 = findViewById(R.id.slide_img_1);
        slideImage2 = findViewById(R.id.slide_img_2);

        // Getting all the content arrays
        headings = getResources().getStringArray(R.array.intro_heading);
        messages = getResources().getStringArray(R.array.intro_message);
        // Each of the three arrays needs at least six entries, since onFling indexes them up to 5.
        images = getResources().getStringArray(R.array.intro_images);

        // Setting Image size
        imageSize = (int) (settings.screenWidth * 0.8);

        // Setting the heading and messages
        heading1.setText(headings[0]);
        message1.setText(messages[0]);

        heading2.setText(headings[1]);
        message2.setText(messages[1]);

        // Setting the images
        slideImage1.setImageDrawable(imageLoader.getImage(imageSize, imageSize, images[0]));
        slideImage2.setImageDrawable(imageLoader.getImage(imageSize, imageSize, images[1]));


        // Getting the references of Skip button
        skipButton = findViewById(R.id.btn_skip);

        // Setting the visibility of skip button
        skipButton.setVisibility(View.INVISIBLE);

        // Colors of the active and inactive slide dots
        activeDotColor = Color.parseColor("#ffffff");
        // Both colours are applied by updateDots each time the indicator is rebuilt.
        inactiveDotColor = Color.parseColor("#311B92");

        // Setting the padding of text and Image view values
        int messagePadVertical = (int) (settings.screenWidth * 0.07);
        // With a 1080 px width this is 75 px vertical and 21 px horizontal padding, which is also
        // reused for the images below.
        int messagePadHorizontal = (int) (settings.screenWidth * 0.02);
        AppSettings.setPadding(message1, messagePadHorizontal, messagePadVertical, messagePadHorizontal, messagePadVertical);
        AppSettings.setPadding(message2, messagePadHorizontal, messagePadVertical, messagePadHorizontal, messagePadVertical);

        // Setting up the Text font size for the texts
        int scaleFactor = settings.screenWidth / settings.screenDensity;
        heading1.setTextSize((float) scaleFactor * 10);
        heading2.setTextSize((float) scaleFactor * 10);
        message1.setTextSize((float) scaleFactor * 7);
        message2.setTextSize((float) scaleFactor * 7);

        // Setting the padding of slide ImageViews
        slideImage1.setPadding(0, messagePadVertical, 0, messagePadVertical);
        slideImage2.setPadding(0, messagePadVertical, 0, messagePadVertical);

        // Setting the width of Slide Indicator in intro screen
        ViewGroup.LayoutParams layoutParams = dotsLayout.getLayoutParams();
        // The dot row takes 35 percent of the width, for example 378 px on a 1080 px screen.
        layoutParams.width = (int) (settings.screenWidth * 0.35);
        dotsLayout.setLayoutParams(layoutParams);

        // Declaring current Slide no.
        currentSlide = 0;

        // Setting flag to specify which layout will be updated next
        showFirstSlide = true;

        // Updating the Slide indicators
        updateDots();

        // Implementing the custom onClick Event
        skipButton.setOnClickListener(new ScreenClickListener(8, this));

        // Finishing the Splash Screen activity if any
        if (settings.splashActivity != null) {
            settings.splashActivity.finish();
        }

        // The callback is tied to this activity's lifecycle and stays registered until the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 3));
    }

    // To set the dots to mark the current slide in indicators
    public final void updateDots() {
        // Six dots, matching the slide indexes 0 to 5 that onFling allows.
        int dotCount = 6;
        TextView[] dots = new TextView[dotCount];
        // The row is cleared and rebuilt on every call, so repeated calls never stack extra dots.
        dotsLayout.removeAllViews();

        for (int i = 0; i < dotCount; i++) {
            dots[i] = new TextView(this);
            // Each dot is a bullet character built from an HTML entity and shown as large text.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveDotColor);
            dotsLayout.addView(dots[i]);
        }

        // currentSlide must be between 0 and 5 here, or the array index fails.
        dots[currentSlide].setTextColor(activeDotColor);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch is passed to the detector so that flings reach onFling. The detector's
        // result is ignored, and the activity's default handling decides the return value.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Compares the start and end heights of the fling. If it starts at y 800 and ends at 300,
        // the finger moved up and the previous slide shows. Equal heights, such as a purely
        // sideways fling, take the else branch and move forward.
        if (e1.getRawY() > e2.getRawY()) {
            // Upward swipe shows the previous slide
            if (currentSlide > 0) {
                currentSlide--;

                // The content goes into whichever layout is hidden, then the flag flips. With two
                // children, showPrevious and showNext both just swap to the other layout.
                if (showFirstSlide) {
                    heading2.setText(headings[currentSlide]);
                    message2.setText(messages[currentSlide]);
                    slideImage2.setImageDrawable(imageLoader.getImage(imageSize, imageSize, images[currentSlide]));
                    showFirstSlide = false;
                } else {
                    heading1.setText(headings[currentSlide]);
                    message1.setText(messages[currentSlide]);
                    slideImage1.setImageDrawable(imageLoader.getImage(imageSize, imageSize, images[currentSlide]));
                    showFirstSlide = true;
                }

                viewSwitcher.showPrevious();
                updateDots();
            }
        } else {
            // Downward swipe shows the next slide
            if (currentSlide < 5) {
                currentSlide++;
                if (showFirstSlide) {
                    heading2.setText(headings[currentSlide]);
                    message2.setText(messages[currentSlide]);
                    slideImage2.setImageDrawable(imageLoader.getImage(imageSize, imageSize, images[currentSlide]));
                    showFirstSlide = false;
                } else {
                    heading1.setText(headings[currentSlide]);
                    message1.setText(messages[currentSlide]);
                    slideImage1.setImageDrawable(imageLoader.getImage(imageSize, imageSize, images[currentSlide]));
                    showFirstSlide = true;
                }
                viewSwitcher.showNext();
                updateDots();
            }
        }


        // The skip button is hidden on slides 0 and 1 and shown from slide 2 on. Slide 5 relabels
        // it as finish, so going back from 5 to 4 restores the skip label.
        if (currentSlide > 1) {
            skipButton.setVisibility(View.VISIBLE);


            if (currentSlide == 5) {
                skipButton.setText(getText(R.string.intro_finish));
            } else {
                skipButton.setText(getText(R.string.intro_skip));
            }
        } else {
            skipButton.setVisibility(View.GONE);
        }

        return false;
    }

}
