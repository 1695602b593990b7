/*
 * Lets callers that hold a JsonValues.ValueReader read an object through the static helper; the
 * class has no fields.
 */
package json.adapters;

import android.util.JsonReader;

import java.io.IOException;

/**
 * {@linkplain JsonReader} adapter for {@linkplain JsonValues#readObject(JsonReader)}.
 */
public final class JsonObjectAdapter implements JsonValues.ValueReader {

    @Override
    public final Object read(JsonReader reader) throws IOException {

        // No exception handling here: any IOException from the helper reaches the caller
        // unchanged.
        return JsonValues.readObject(reader);
    }
}
