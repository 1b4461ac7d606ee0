// Stand-in for Crashlytics' JSON list-element parser (not rebuilt): reads one object as a map of its values.
package json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ElementParser implements ValueParser {

    public final int kind;

    public ElementParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.BEGIN_OBJECT || reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
            } else {
                values.put(name, reader.nextString());
            }
        }
        reader.endObject();
        return values;
    }
}
