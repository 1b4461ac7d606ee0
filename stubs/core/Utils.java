// Stand-in for the typeface compat file helper (not rebuilt): maps a file uri into memory.
package core;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class Utils {

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // Reads only the uri's path; androidx opens the uri through the content resolver.
        try (FileInputStream stream = new FileInputStream(uri.getPath())) {
            FileChannel channel = stream.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
