// Stand-in for the Mobile Ads SDK's ad request builder state (not rebuilt).
package app.ads2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class AdConfigBuilder {

    public Object name;
    public Object keywords = new ArrayList<String>();
    public Object testDevices = new HashSet<String>();
    public Object extras = new Bundle();
    public Object customParams = new HashMap<String, String>();
    public Object contentUrl;
    public Object placement;
    public int orientation;
    public Object blockedCategories = new HashSet<String>();
    public Object requestExtras = new Bundle();
    public Object allowedSources = new HashSet<String>();
    public boolean debugMode;
    public int timeout;
}
