// Stand-in for Crashlytics' JSON value parser (not rebuilt).
package json;

import android.util.JsonReader;

import java.io.IOException;

public interface ValueParser {

    Object parse(JsonReader reader) throws IOException;
}
