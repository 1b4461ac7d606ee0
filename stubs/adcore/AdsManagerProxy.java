// Stand-in for the Mobile Ads SDK's settings manager (not rebuilt): initializing reports the (empty) adapter status to its listener.
package adcore;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdsManagerProxy {

    public final Context context;
    private InitListener initListener;
    private AdapterCreator adapterCreator;

    public AdsManagerProxy(Context context) {
        this.context = context;
    }

    public void setInitListener(InitListener initListener) {
        this.initListener = initListener;
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) {
        this.adapterCreator = adapterCreator;
    }

    public void initialize() {
        if (initListener != null) {
            initListener.onAdaptersInitialized(new InitializationStatus());
        }
    }
}
