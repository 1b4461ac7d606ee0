// Stand-in for emoji2's font-request metadata loader (not rebuilt).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

import emoji.MetadataRepoLoaderCallback;

public final class FontRequestMetadataLoader {

    public final Object lock = new Object();
    public MetadataRepoLoaderCallback callback;
    public final Context context;
    public final FontInfo font;

    public FontRequestMetadataLoader(Context context, FontInfo font) {
        this.context = context;
        this.font = font;
    }

    /** The fetched font. */
    public FontInfo retrieveFontInfo() {
        // Returns the given font; emoji2 fetches it from the font provider.
        return font;
    }

    /** Ends the load: the callback is dropped. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
