/*
 * Drives banner and interstitial ads for one activity: it gathers consent on the home screen and
 * starts the Mobile Ads SDK once per process. It then either attaches an AdView, whose size and
 * load are finished by AdSizeLayoutListener, or, with no active network, shows a local promotional
 * view. Loading is triggered by a direct call, by OwnerRef when SDK initialization completes, or
 * by InitResultCallback after the consent form. The shared AppSettings object holds the flags,
 * consent info and interstitial loader that every activity-based manager sees. The class also
 * serves as a GoogleApiManager connection callback, where its fields hold unrelated objects
 * depending on the constructor.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adcore.AdsFlags;
import adcore.AdsManagerProxy;
import adcore.InitListener;
import adcore.InitRunnable;
import adcore.MobileAdsState;
import adcore.Preloader;

import adutil.AdExecutors;
import adutil.AdLog;

import com.renbefen.punjsurah.R;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ContextHolder;
import com.google.android.gms.internal.ads.FlagKeys;
import com.google.android.gms.internal.ads.InitThreadFlag;
import com.google.android.gms.internal.ads.InternalConstant;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.consent_sdk.ConsentClient;
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdateTask;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentInformationProvider;
import com.google.android.ump.ConsentRequestParameters;

import gmsapi.ClientConnection;

import app.helpers.AppTaskHelper;

import java.util.Random;

import com.renbefen.punjsurah.utils.ImageProvider;

import runners.KindRunnable;

import app.settings.AppSettings;

import base.BaseActivity;

public final class BannerAdManager implements BaseGmsClient.ConnectionProgressReportCallbacks {
    /**
     * Holds a BaseActivity, a ContextHolder or null depending on the constructor; the ad methods
     * cast it to BaseActivity.
     */
    public Object activity;
    public Object adContainer;
    /**
     * AppTaskHelper for the local-ad fallback, created lazily in loadBannerAd; other constructors
     * store other objects here.
     */
    public Object adState;
    /**
     * The current AdView, replaced on each online loadBannerAd call; the API-manager constructor
     * stores a GoogleApiManager here instead.
     */
    public Object adView;
    /**
     * Cleared before a new banner is attached, and set by AdSizeLayoutListener on its first layout
     * pass.
     */
    public boolean adLoaded;
    /**
     * The shared AppSettings singleton for activity-based managers, cast to AppSettings by the ad
     * methods.
     */
    public final Object appContext;

    /**
     * Context constructor; the activity field holds a ContextHolder here, not an Activity.
     */
    public BannerAdManager(Context context) {
        this.appContext = context;
        this.adState = InternalConstant.INSTANCE;
        this.activity = new ContextHolder(context, 5);
    }

    public BannerAdManager(BaseActivity baseActivity) {
        this.adLoaded = false;
        this.appContext = AppSettings.getInstance();
        this.activity = baseActivity;
        // Only the home screen requests consent; every other activity goes straight to
        // initializeAds.
        if (baseActivity.getLocalClassName().equals("HomeActivity")) {
            ConsentRequestParameters requestParams = new ConsentRequestParameters();
            ConsentInformationProvider consentHolder = ConsentClient.getInstance(baseActivity).h;
            ConsentInformationImpl consentInfo = (ConsentInformationImpl) consentHolder.get();
            ((AppSettings) this.appContext).consentInfo = consentInfo;
            OwnerRetryTask ownerRetryTask = new OwnerRetryTask(this);
            MultiTypeHandler multiTypeHandler = new MultiTypeHandler(0);
            // Marks the update as running, under the consent object's lock, before the task is
            // queued.
            synchronized (consentInfo.lock) {
                consentInfo.updateInProgress = true;
            }
            consentInfo.requestLog.requestTimes.get().add(System.currentTimeMillis());
            ConsentClient consentClient = consentInfo.client;
            // Success reaches OwnerRetryTask, which may show the consent form; failure reaches
            // MultiTypeHandler, which logs the error.
            consentClient.c.execute(new ConsentInfoUpdateTask(consentClient, baseActivity, requestParams, ownerRetryTask, multiTypeHandler, 0));
            ((AppSettings) this.appContext).consentRequested = true;
            AppSettings appSettings = (AppSettings) this.appContext;
            // Checked right after the update is queued. If ads cannot be requested yet, loading is
            // left to the consent callbacks.
            if (appSettings.consentInfo.canRequestAds()) {
                initializeAds();
                return;
            }
            return;
        }
        initializeAds();
    }

    /**
     * Does nothing until loadBannerAd has created a banner.
     */
    public void destroyAd() {
        AdView bannerView = (AdView) this.adView;
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    public void initializeAds() {
        AppSettings appSettings = (AppSettings) this.appContext;
        // getAndSet lets only the first caller across all managers run initialization; later
        // callers load ads at once.
        if (appSettings.initStarted.getAndSet(true)) {
            loadBannerAd();
            loadAppOpenAd();
            return;
        }
        BaseActivity baseActivity = (BaseActivity) this.activity;
        OwnerRef ownerRef = new OwnerRef(this);
        MobileAdsState adsState = MobileAdsState.getInstance();
        synchronized (adsState.lock) {
            // Another initialization is under way, so this manager's OwnerRef is queued to load
            // ads when it completes.
            if (adsState.initializing) {
                adsState.listeners.add(ownerRef);
                return;
            }
            // The SDK is already initialized, so ads load now without a listener being registered.
            if (adsState.initialized) {
                adsState.currentStatus();
                loadBannerAd();
                loadAppOpenAd();
                return;
            }
            // The flag is set and the listener added under the lock, so concurrent callers see
            // initializing and queue themselves instead of starting a second run.
            adsState.initializing = true;
            adsState.listeners.add(ownerRef);
        }
        if (baseActivity == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (adsState.managerLock) {
            try {
                // keeps the RemoteException handler valid even if no call below declares it
                if (false) {
                    throw (RemoteException) null;
                }
                // Creates the settings manager proxy if needed; InitListener and AdapterCreator
                // are attached only when it exists.
                adsState.ensureManager(baseActivity);
                AdsManagerProxy manager = adsState.manager;
                if (manager != null) {
                    manager.setInitListener(new InitListener(0, adsState));
                    adsState.manager.setAdapterCreator(new AdapterCreator());
                }
            } catch (RemoteException e) {
                AdLog.error("MobileAdsSettingManager initialization failed", e);
            }
            FlagKeys.initialize(baseActivity);
            // starts initialization on a background thread when enabled, else on the calling thread
            startInit:
            {
                // The background executor is used only when the BACKGROUND thread flag and the
                // BACKGROUND_INIT flag both read true. Next, the WORKER flag together with
                // BACKGROUND_INIT picks the worker executor. Otherwise initialization runs
                // synchronously on this thread.
                if (((Boolean) InitThreadFlag.BACKGROUND.read()).booleanValue()) {
                    if (((Boolean) AdsFlags.instance.flagStore.read(FlagKeys.BACKGROUND_INIT)).booleanValue()) {
                        AdLog.info("Initializing on bg thread");
                        AdExecutors.backgroundExecutor.execute(new InitRunnable(adsState, 1));
                        break startInit;
                    }
                }
                if (((Boolean) InitThreadFlag.WORKER.read()).booleanValue()) {
                    if (((Boolean) AdsFlags.instance.flagStore.read(FlagKeys.BACKGROUND_INIT)).booleanValue()) {
                        AdExecutors.workerExecutor.execute(new InitRunnable(adsState, 0));
                    } else {
                        AdLog.info("Initializing on calling thread");
                        adsState.initializeOnCallingThread();
                    }
                } else {
                    AdLog.info("Initializing on calling thread");
                    adsState.initializeOnCallingThread();
                }
            }
            // Preloaders for the interstitial, rewarded and app-open formats are created on every
            // initializing run, after initialization has been started.
            adsState.interstitialPreloader = new Preloader(baseActivity, AdFormat.INTERSTITIAL);
            adsState.rewardedPreloader = new Preloader(baseActivity, AdFormat.REWARDED);
            adsState.appOpenPreloader = new Preloader(baseActivity, AdFormat.APP_OPEN_AD);
        }
    }

    public void loadAppOpenAd() {
        // Creates or reuses the single InterstitialLoader on AppSettings, bound to the activity of
        // the first manager that calls this, then asks it to load.
        InterstitialLoader interstitialLoader;
        AppSettings appSettings = (AppSettings) this.appContext;
        if (appSettings.interstitialAd == null) {
            interstitialLoader = new InterstitialLoader((BaseActivity) this.activity);
            appSettings.interstitialAd = interstitialLoader;
        } else {
            interstitialLoader = appSettings.interstitialAd;
        }
        interstitialLoader.loadAd();
    }

    public void loadBannerAd() {
        AppSettings appSettings = (AppSettings) this.appContext;
        BaseActivity baseActivity = (BaseActivity) this.activity;
        appSettings.getClass();
        // getActiveNetworkInfo returns null when no network is active; in that case the local ad
        // is shown instead.
        ConnectivityManager connectivityManager = (ConnectivityManager) baseActivity.getSystemService("connectivity");
        if (connectivityManager.getActiveNetworkInfo() != null) {
            AppTaskHelper localAdHelper = (AppTaskHelper) this.adState;
            if (localAdHelper != null) {
                // A local ad shown earlier in the holder is cleared before a real banner goes in.
                ViewGroup holder = (RelativeLayout) localAdHelper.holder;
                if (holder != null) {
                    holder.removeAllViews();
                }
            }
            this.adContainer = (RelativeLayout) baseActivity.findViewById(R.id.adView);
            // A banner from an earlier call is removed and destroyed; the new one loads on the
            // next layout pass.
            if (this.adView != null) {
                ((RelativeLayout) this.adContainer).removeView((AdView) this.adView);
                destroyAd();
            }
            this.adLoaded = false;
            AdView bannerView = new AdView(baseActivity);
            this.adView = bannerView;
            ((RelativeLayout) this.adContainer).addView(bannerView);
            ((RelativeLayout) this.adContainer).getViewTreeObserver().addOnGlobalLayoutListener(new AdSizeLayoutListener(this));
            return;
        }
        // Offline path: the helper is created once and reused on later offline calls.
        if (this.adState == null) {
            this.adState = new AppTaskHelper(0, baseActivity);
        }
        AppTaskHelper appTaskHelper = (AppTaskHelper) this.adState;
        Activity activity = (Activity) appTaskHelper.target;
        try {
            ImageProvider imageLoader = new ImageProvider(activity);
            // pick is 1 to 5: 1 uses ad_quran_rv, 2 ad_quran, 3 ad_tasbih, and 4 or 5 ad_quran_pk,
            // so the last set is chosen twice as often.
            int pick = new Random().nextInt(5) + 1;
            String[] adInfo = pick != 1 ? pick != 2 ? pick != 3 ? activity.getResources().getStringArray(R.array.ad_quran_pk) : activity.getResources().getStringArray(R.array.ad_tasbih) : activity.getResources().getStringArray(R.array.ad_quran) : activity.getResources().getStringArray(R.array.ad_quran_rv);
            View adLayout = View.inflate(activity, R.layout.local_ad_view, null);
            appTaskHelper.holder = (RelativeLayout) activity.findViewById(R.id.adView);
            ((RelativeLayout) appTaskHelper.holder).setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout) appTaskHelper.holder).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            TextView titleView = (TextView) adLayout.findViewById(R.id.ad_title);
            TextView tagView = (TextView) adLayout.findViewById(R.id.ad_tag);
            ImageView iconView = (ImageView) adLayout.findViewById(R.id.ad_icon);
            Button installButton = (Button) adLayout.findViewById(R.id.btn_install);
            int adHeight = (int) activity.getResources().getDimension(R.dimen.adview_height);
            // Each array is read as title, tag and image key at indexes 0, 1 and 2. The icon is
            // square and 10 px smaller than the ad height, for example 50 by 50 for a 60 px
            // height.
            iconView.setImageDrawable(imageLoader.getImage(adHeight - 10, adHeight - 10, adInfo[2]));
            titleView.setText(adInfo[0]);
            tagView.setText(adInfo[1]);
            installButton.setOnClickListener(new ClickHandler(appTaskHelper, adInfo, 0));
            ((RelativeLayout) appTaskHelper.holder).removeAllViews();
            ((RelativeLayout) appTaskHelper.holder).addView(adLayout, layoutParams);
            // Posts, 60 000 ms later on the current thread's looper, a TaskRunner wrapping an
            // OwnerRetryTask for this manager.
            new Handler().postDelayed(new TaskRunner(0, new OwnerRetryTask(this)), 60000L);
        } catch (Exception e) {
            // Any failure while building the local ad is logged, with the message appended
            // directly after the prefix, and is not rethrown.
            AppSettings settings = AppSettings.getInstance();
            String message = "Local Banner Error" + e.getMessage();
            settings.getClass();
            AppSettings.log(message);
        }
    }

    /**
     * Valid only with the API-manager constructor: posts the result to that manager's handler
     * inside a KindRunnable of kind 19.
     */
    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        ((GoogleApiManager) this.adView).handler.post(new KindRunnable(this, 19, result));
    }

    public void reportConnectionFailure(ConnectionResult result) {
        // Only used with the API-manager constructor, where adView holds a GoogleApiManager and
        // adState an ApiKey.
        ClientConnection connection = ((GoogleApiManager) this.adView).connections.get((ApiKey) this.adState);
        // When no connection is registered for the key, the failure is dropped.
        if (connection != null) {
            connection.reportFailure(result);
        }
    }

    /**
     * Pause and resume act only on the current banner; a banner that loadBannerAd replaced was
     * already destroyed there.
     */
    public void pauseAd() {
        AdView bannerView = (AdView) this.adView;
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    public void resumeAd() {
        AdView bannerView = (AdView) this.adView;
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    public void showInterstitial() {
        AppSettings appSettings = (AppSettings) this.appContext;
        // Shows an interstitial only after activityCount reaches the interval; the count resets only
        // when one is shown.
        if (appSettings.activityCount >= appSettings.delay) {
            InterstitialLoader interstitialLoader = appSettings.interstitialAd;
            if (interstitialLoader != null) {
                InterstitialAdImpl interstitial = interstitialLoader.interstitial;
                if (interstitial != null) {
                    interstitial.show((BaseActivity) this.activity);
                    appSettings.activityCount = 0;
                    return;
                }
            }
            // With no loaded interstitial, a load is started and the count is kept, so the next
            // call at or past the interval tries again.
            loadAppOpenAd();
        }
    }

    /**
     * API-manager constructor: the fields hold the API manager, client and key, not views, so the
     * ad methods above must not be called on it.
     */
    public BannerAdManager(GoogleApiManager apiManager, Api.Client client, ApiKey apiKey) {
        // appContext holds the client, and adState holds the ApiKey that reportConnectionFailure
        // looks up.
        this.adView = apiManager;
        this.activity = null;
        this.adContainer = null;
        this.adLoaded = false;
        this.appContext = client;
        this.adState = apiKey;
    }
}
