// Stand-in for the Mobile Ads SDK's click tracker (not rebuilt).
package com.google.android.gms.internal.ads;

public class ClickTracker {
}
