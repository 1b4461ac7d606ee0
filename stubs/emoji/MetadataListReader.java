// Stand-in for emoji2's metadata-list reader (not rebuilt): keeps the font's metadata buffer.
package emoji;

import java.nio.ByteBuffer;

public final class MetadataListReader {

    public static Object read(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
