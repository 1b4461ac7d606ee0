package app.ads;

/**
 * Holds a BannerAdManager for a later retry callback.
 */
public final class OwnerRetryTask {
    public final BannerAdManager target;

    public OwnerRetryTask(BannerAdManager bannerAdManager) {
        this.target = bannerAdManager;
    }
}
