// Stand-in for Play services' resource ids (R.string); this build has no Play services resources.
package com.google.android.gms.common;

public final class R {

    public static final class string {

        public static int common_google_play_services_unknown_issue;
    }
}
