// Stand-in for a Mobile Ads SDK string list (not rebuilt): the preferred route features.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {
}
