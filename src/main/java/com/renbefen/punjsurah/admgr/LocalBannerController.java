/*
 * Shows a house banner while the device is offline. It picks one of four string-array resources at
 * random, inflates local_ad_view and fills in the title, tag, icon and install button. The button
 * opens a store page. It then replaces the container's contents and schedules
 * AdsController.showActiveBanner a minute later, which checks the network again. Any exception is
 * logged and the banner is skipped.
 */
package com.renbefen.punjsurah.admgr;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.utils.IConfig;
import com.renbefen.punjsurah.utils.ImageProvider;
import com.renbefen.punjsurah.utils.ShareController;

import java.util.Random;

class LocalBannerController {
    private final Activity activity;
    /**
     * Kept so hideBanner can clear the same container later.
     */
    private RelativeLayout adContainer;

    public LocalBannerController(Activity activity) {
        this.activity = activity;
    }

    public void showLocalBanner(AdsController controller) {
        try {
            ImageProvider ip = new ImageProvider(activity);
            // The array is read by position: 0 is the title, 1 the tag, 2 the icon argument for
            // ImageProvider, and 3 the package id used in the store link.
            String[] localAd = getAdInfo();
            View layout = View.inflate(activity, R.layout.local_ad_view, null);
            adContainer = activity.findViewById(R.id.adView);
            adContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            adContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            TextView lbl_title = layout.findViewById(R.id.ad_title);
            TextView lbl_details = layout.findViewById(R.id.ad_tag);
            ImageView adIcon = layout.findViewById(R.id.ad_icon);
            Button innerButton = layout.findViewById(R.id.btn_install);
            // getDimension returns pixels, so the square icon is the banner height minus 10 px.
            int adlayoutHeight = (int) activity.getResources().getDimension(R.dimen.adview_height) - 10;
            adIcon.setImageDrawable(ip.getImage(adlayoutHeight, adlayoutHeight, localAd[2]));
            lbl_title.setText(localAd[0]);
            lbl_details.setText(localAd[1]);
            innerButton.setOnClickListener(view -> openAppPage(localAd[3]));
            // Removes whatever the container held before, such as an earlier local banner or an
            // AdMob banner view.
            adContainer.removeAllViews();
            adContainer.addView(layout, p1);
            // This is the last step in the try block, so no refresh is scheduled when an earlier
            // step throws.
            LocalRefresher.delay(controller::showActiveBanner);
        } catch (Exception e) {
            IConfig.getInstance().logError("Local Banner Error" + e.getMessage());
        }
    }

    @NonNull
    private String[] getAdInfo() {
        String[] localAd;
        // nextInt(5) + 1 yields 1 to 5, and both 4 and 5 fall to the default case. ad_quran_pk is
        // therefore picked with probability 2/5 and each other array with 1/5.
        int ID = new Random().nextInt(5) + 1;
        switch (ID) {
            case 1:
                localAd = activity.getResources().getStringArray(R.array.ad_quran_rv);
                break;
            case 2:
                localAd = activity.getResources().getStringArray(R.array.ad_quran);
                break;
            case 3:
                localAd = activity.getResources().getStringArray(R.array.ad_tasbih);
                break;
            default:
                localAd = activity.getResources().getStringArray(R.array.ad_quran_pk);
                break;
        }
        return localAd;
    }

    void hideBanner() {
        if (adContainer != null) adContainer.removeAllViews();
    }

    /**
     * First tries the Play Store app with the market URI, and falls back to a web browser with the
     * same URI when ShareController reports failure.
     */
    private void openAppPage(String id) {
        @SuppressLint("StringFormatInvalid") String uri = "market://details?id=" + id;
        ShareController sc = ShareController.getInstence();
        if (!sc.openInPlayStorApp(activity.getApplicationContext(), uri)) {
            sc.openWebBrowser(activity.getApplicationContext(), uri);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + id));
    }
}
