// Stand-in for emoji2's metadata repository (not rebuilt): the typeface, its metadata and a pending task.
package emoji;

import android.graphics.Typeface;

public final class MetadataRepo {

    public final Typeface typeface;
    public final Object metadata;
    public Object task;

    public MetadataRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
