// Stand-in for the Mobile Ads SDK's ad-click listener (not rebuilt).
package app.ads2;

public interface ClickListener {

    void onClicked();
}
