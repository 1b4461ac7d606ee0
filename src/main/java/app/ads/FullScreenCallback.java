/*
 * Forwards full-screen interstitial events to one of two owners, fixed by the constructor used. In
 * mode 0 the owner is an AdLoadCallback: showing clears its loader's interstitial, dismissal
 * starts the next load, and a failure to show is logged. In mode 1 the owner is a mediation
 * listener: opened and closed events are relayed to its remote listener after a main-thread check,
 * and a failure to show is ignored. Remote call failures are logged instead of being thrown.
 */
package app.ads;

import adutil.AdLog;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.MediationInterstitialListenerImpl;
import com.renbefen.punjsurah.utils.KeyLogger;

public final class FullScreenCallback extends FullScreenContentCallback {

    /**
     * 0 is set by the AdLoadCallback constructor and 1 by the adapter constructor; any nonzero
     * value takes the default branches.
     */
    public final int mode;

    /**
     * Holds an AdLoadCallback when mode is 0 and a MediationInterstitialListener when mode is 1;
     * each handler casts by mode, so the pair must stay consistent.
     */
    public final Object outer;

    public FullScreenCallback(AdLoadCallback callback) {
        super();
        mode = 0;
        outer = callback;
    }

    public FullScreenCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        super();
        mode = 1;
        outer = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
        case 0:
            ((AdLoadCallback) outer).manager.loadAd();
            return;

        default:{
                MediationInterstitialListener listener = (MediationInterstitialListener) outer;
                ((MediationInterstitialListenerImpl) listener).getClass();
                // Preconditions.checkMainThread throws when called off the main thread, so the
                // close is never relayed from another thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    // lets the compiler accept the RemoteException handler below
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((MediationInterstitialListenerImpl) listener).remoteListener.onAdClosed();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (mode) {
        // Mode 1 ignores show failures, and only mode 0 reaches the log line below.
        default:
            return;

        case 0:
            break;
        }
        // The error's string form follows the fixed text with no separator.
        KeyLogger.logError((new StringBuilder("The ad failed to show.")).append(error).toString());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
        case 0:
            ((AdLoadCallback) outer).manager.interstitial = null;
            return;

        default:{
                MediationInterstitialListener listener = (MediationInterstitialListener) outer;
                ((MediationInterstitialListenerImpl) listener).getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    // lets the compiler accept the RemoteException handler below
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((MediationInterstitialListenerImpl) listener).remoteListener.onAdOpened();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;
            }
        }
    }
}
