// Stand-in for the Mobile Ads SDK's ad-overlay info (not rebuilt): the fields the app reads; it parcels its type and tag.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads2.ClickListener;

import com.google.android.gms.internal.ads.OverlayActionListener;

import adlaunch.ActionInfo;
import adlaunch.LaunchCallback;

public class AdOverlayInfoParcel implements Parcelable {

    public int type;
    public Object overlayListener;
    public ClickListener clickListener;
    public OverlayActionListener overlayActionListener;
    public AdHost adHost;
    public ActionInfo launchInfo;
    public LaunchCallback launchCallback;
    public String tag;
    public VersionInfo versionInfo;

    /** The ad's host view, which knows its activity. */
    public interface AdHost {
        Activity getActivity();
    }

    /** The SDK version info; useClientJar tells whether the client jar is used. */
    public static class VersionInfo {
        public boolean useClientJar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only type and tag are written; the SDK's parcel carries every field.
        dest.writeInt(type);
        dest.writeString(tag);
    }
}
