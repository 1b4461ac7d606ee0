// Stand-in for the Mobile Ads SDK's ad-overlay info (not rebuilt): the fields the app reads; it parcels its type and tag.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads2.ClickListener;

import com.google.android.gms.internal.ads.o80;

import adlaunch.ActionInfo;
import adlaunch.LaunchCallback;

public class AdOverlayInfoParcel implements Parcelable {

    public int F;
    public Object x;
    public ClickListener w;
    public o80 P;
    public AdHost y;
    public ActionInfo v;
    public LaunchCallback D;
    public String L;
    public VersionInfo H;

    /** The ad's host view, which knows its activity. */
    public interface AdHost {
        Activity g();
    }

    /** The SDK version info; y tells whether the client jar is used. */
    public static class VersionInfo {
        public boolean y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(F);
        dest.writeString(L);
    }
}
