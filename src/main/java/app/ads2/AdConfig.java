/*
 * Copies the settings gathered in an AdConfigBuilder into final fields when constructed. The three
 * sets become read-only views. The keyword list and both bundles are kept as the builder's own
 * references. loadCount is the only field left writable.
 */
package app.ads2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

final public class AdConfig {

    public final String name;
    public final ArrayList keywords;
    public final Set testDevices;
    public final Bundle extras;
    public final String contentUrl;
    public final String placement;
    public final int orientation;
    public final Set blockedCategories;
    public final Bundle requestExtras;
    public final Set allowedSources;
    public final boolean debugMode;
    public final int timeout;
    /**
     * Not final, unlike every other field, so it can change after construction; nothing in this
     * class changes it.
     */
    public long loadCount = 0;

    public AdConfig(AdConfigBuilder builder) {
        this.name = (String) builder.name;
        this.keywords = (ArrayList) builder.keywords;
        // Collections.unmodifiableSet wraps the builder's set as a read-only view, not a copy, so
        // later changes made to that set through the builder still show here. The same holds for
        // the sets at the next two wrapping calls.
        this.testDevices = Collections.unmodifiableSet((HashSet) builder.testDevices);
        this.extras = (Bundle) builder.extras;
        // The read-only view of the custom parameters is created but not kept.
        Collections.unmodifiableMap((HashMap) builder.customParams);
        this.contentUrl = (String) builder.contentUrl;
        this.placement = (String) builder.placement;
        this.orientation = builder.orientation;
        this.blockedCategories = Collections.unmodifiableSet((HashSet) builder.blockedCategories);
        this.requestExtras = (Bundle) builder.requestExtras;
        this.allowedSources = Collections.unmodifiableSet((HashSet) builder.allowedSources);
        this.debugMode = builder.debugMode;
        this.timeout = builder.timeout;
    }

}
