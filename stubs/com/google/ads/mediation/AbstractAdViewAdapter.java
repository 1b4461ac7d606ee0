// Stand-in for the Mobile Ads SDK's mediation adapter base (not rebuilt).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
