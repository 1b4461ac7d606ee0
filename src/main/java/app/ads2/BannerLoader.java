/*
 * Supplies the banner steps for AdLoaderBase: a fallback that logs and returns an empty view, a
 * load through the factory's AdLoaderCore, and a load through a supplied AdRequestContext. The
 * context, size, ad unit id and request are fixed at construction and reused by every call.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.zq;

import wrapper.ObjectWrapper;

import java.util.Objects;

public final class BannerLoader extends AdLoaderBase {

    public final Context context;
    public final AdSize adSize;
    public final String adUnitId;
    public final zq adRequest;
    public final LoaderFactory loaderFactory;

    public BannerLoader(LoaderFactory loaderFactory, Context context, AdSize adSize, String adUnitId, zq adRequest) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        // Throws NullPointerException before any assignment when no factory is given, since
        // loadRemote reads from it; the other arguments are stored unchecked.
        Objects.requireNonNull(loaderFactory);
        this.loaderFactory = loaderFactory;
    }

    @Override
    public final Object createFallback() {
        // Logs under the tag "banner" before returning an empty view in place of a loaded ad.
        LoaderFactory.logFallback(this.context, "banner");
        return new EmptyAdView();
    }

    @Override
    public final Object loadRemote() {
        // The core is read from the factory when this method runs, not at construction.
        AdLoaderCore adLoaderCore = (AdLoaderCore) this.loaderFactory.adLoaderCore;
        Context context = this.context;
        AdSize adSize = this.adSize;
        String adUnitId = this.adUnitId;
        zq adRequest = this.adRequest;
        return adLoaderCore.createAdManager(context, adSize, adUnitId, adRequest, 1);
    }

    @Override
    public final Object loadLocal(AdRequestContext adRequestContext) {
        // Here the context goes in wrapped in an ObjectWrapper, whereas loadRemote passes it
        // directly.
        ObjectWrapper objectWrapper = new ObjectWrapper(this.context);
        AdSize adSize = this.adSize;
        String adUnitId = this.adUnitId;
        zq adRequest = this.adRequest;
        return adRequestContext.createBannerAdManager(objectWrapper, adSize, adUnitId, adRequest, 254715000);
    }

}
