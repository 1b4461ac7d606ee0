// Stand-in for the Mobile Ads SDK's initialization state (not rebuilt): initializing completes at once and calls the queued listeners on the main thread.
package adcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class MobileAdsState {

    private static MobileAdsState instance;

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public AdsManagerProxy manager;
    public Preloader interstitialPreloader;
    public Preloader rewardedPreloader;
    public Preloader appOpenPreloader;
    private InitializationStatus status;

    public static synchronized MobileAdsState getInstance() {
        if (instance == null) {
            instance = new MobileAdsState();
        }
        return instance;
    }

    public InitializationStatus currentStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new AdsManagerProxy(context.getApplicationContext());
        }
    }

    public void initializeOnCallingThread() {
        manager.initialize();
    }

    /**
     * Called by the manager's InitListener: marks the SDK initialized and hands the status to every
     * queued listener on the main thread.
     */
    void onInitialized(InitializationStatus initStatus) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            status = initStatus;
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (OnInitializationCompleteListener listener : waiting) {
            main.post(() -> listener.onInitializationComplete(initStatus));
        }
    }
}
