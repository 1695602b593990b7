/*
 * Lets callers that hold a JsonValues.ValueReader read a map through the static helper; no fields
 * are kept.
 */
package json.adapters;

import android.util.JsonReader;

import java.io.IOException;

/**
 * {@linkplain JsonReader} adapter for {@linkplain JsonValues#readMap(JsonReader)}.
 */
public final class JsonMapAdapter implements JsonValues.ValueReader {

    @Override
    public final Object read(JsonReader reader) throws IOException {

        // The helper's result is returned as a plain Object; any IOException passes straight up.
        return JsonValues.readMap(reader);
    }
}
