// Stand-in for a Google Play services connection-failure callback (not rebuilt).
package gmscallbacks;

import com.google.android.gms.common.b_2;

public interface ConnectionReportCallback {

    void onAdFailed(b_2 result);
}
