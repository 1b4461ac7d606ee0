// Stand-in for Play services' string resource ids (R8-named); this build has no Play services resources.
package com.google.android.gms.common;

public final class l_2 {

    public static int common_google_play_services_unknown_issue;
}
