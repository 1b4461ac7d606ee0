package app.ads;

import adutil.AdLog;
import adsdk.LoadError;

import android.os.RemoteException;

import app.ads2.FullScreenCallbackWrapper;
import app.ads2.RemoteAd;

import com.google.android.gms.internal.ads.tp;
import com.renbefen.punjsurah.utils.KeyLogger;

import interstitial.BaseInterstitialAd;
import interstitial.InterstitialLoadListener;

/**
 * Receives load results for InterstitialLoader and keeps its stored ad in step with them.
 */
public final class AdLoadCallback extends InterstitialLoadListener {

    public final InterstitialLoader manager;

    public AdLoadCallback(InterstitialLoader manager) {
        this.manager = manager;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        KeyLogger.logError((String) error.message);
        // A failed load leaves the loader with no ad, so callers must check for null before
        // showing.
        manager.interstitial = null;
    }

    @Override
    public final void onLoaded(Object loaded) {
        // The loaded ad is assumed to be the tp type; any other type throws ClassCastException
        // here.
        tp ad = (tp) ((BaseInterstitialAd) loaded);
        InterstitialLoader interstitialloader = manager;
        interstitialloader.interstitial = ad;
        FullScreenCallback fullscreencallback = new FullScreenCallback(this);
        ad.getClass();
        try {
            // lets the compiler accept the RemoteException handler below
            if (false) {
                throw (RemoteException) null;
            }
            RemoteAd remoteAd = ad.c;
            // With no remote ad present the callback is silently not attached, so dismissal will
            // not trigger a reload.
            if (remoteAd != null) {
                remoteAd.setFullScreenCallback(new FullScreenCallbackWrapper(fullscreencallback));
            }
            return;
        } catch (RemoteException remoteexception) {
            AdLog.warn("#007 Could not call remote method.", remoteexception);
        }
    }
}
