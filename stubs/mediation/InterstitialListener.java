// Stand-in for the Mobile Ads SDK's mediation interstitial listener (not rebuilt).
package mediation;

public interface InterstitialListener {
}
