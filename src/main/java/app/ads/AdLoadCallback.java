/*
 * Receives the outcome of an interstitial load started by InterstitialLoader. A failure clears the
 * loader's interstitial field, and a success stores the ad there. On success it also attaches a
 * FullScreenCallback built around this object, so that dismissal, display and show failures of the
 * ad reach the same loader.
 */
package app.ads;

import adutil.AdLog;

import android.os.RemoteException;

import app.ads2.FullScreenCallbackWrapper;
import app.ads2.RemoteAd;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.renbefen.punjsurah.utils.KeyLogger;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    /**
     * The loader whose interstitial field this callback writes; FullScreenCallback reaches it
     * through here to start the next load.
     */
    public final InterstitialLoader manager;

    public AdLoadCallback(InterstitialLoader manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        KeyLogger.logError(error.message);
        manager.interstitial = null;
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        // The loaded ad is assumed to be an InterstitialAdImpl; any other type throws
        // ClassCastException here.
        InterstitialAdImpl ad = (InterstitialAdImpl) loaded;
        manager.interstitial = ad;
        FullScreenCallback callback = new FullScreenCallback(this);
        try {
            // lets the compiler accept the RemoteException handler below
            if (false) {
                throw (RemoteException) null;
            }
            RemoteAd remoteAd = ad.remoteAd;
            // When remoteAd is null, no full-screen callback is attached, so dismissing that ad
            // will not trigger a reload.
            if (remoteAd != null) {
                remoteAd.setFullScreenCallback(new FullScreenCallbackWrapper(callback));
            }
            return;
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
