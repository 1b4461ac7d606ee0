/*
 * Called when a consent information update succeeds: it asks the consent platform to load and show
 * the form if one is required. InitResultCallback then loads ads once the form is dismissed.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class OwnerRetryTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final BannerAdManager target;

    public OwnerRetryTask(BannerAdManager bannerAdManager) {
        this.target = bannerAdManager;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) target.activity, new InitResultCallback(target));
    }
}
