// Stand-in for the Mobile Ads SDK's launch-result listener (not rebuilt).
package adlaunch;

public interface LaunchListener {

    void onLaunchResult(int result);

    void onLaunchFinished(boolean launched);
}
