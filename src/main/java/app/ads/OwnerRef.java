package app.ads;

/**
 * Holds a BannerAdManager so it can be queued as an init listener.
 */
public final class OwnerRef {
    public final BannerAdManager target;

    public OwnerRef(BannerAdManager bannerAdManager) {
        this.target = bannerAdManager;
    }
}
