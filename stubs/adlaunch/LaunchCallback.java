// Stand-in for the Mobile Ads SDK's launch callback (not rebuilt).
package adlaunch;

public interface LaunchCallback {

    void onLaunched();
}
