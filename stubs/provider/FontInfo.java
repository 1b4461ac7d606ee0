// Stand-in for a downloadable-font result (not rebuilt).
package provider;

import android.net.Uri;

public final class FontInfo {

    public final int resultCode;
    public final Uri uri;

    public FontInfo(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
