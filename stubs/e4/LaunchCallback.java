// Stand-in for the Mobile Ads SDK's launch callback (not rebuilt).
package e4;

public interface LaunchCallback {

    void onLaunched();
}
