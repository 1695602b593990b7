/*
 * Lets callers that hold a JsonValues.ValueReader handle a null through the static helper; no
 * fields are kept.
 */
package json.adapters;

import android.util.JsonReader;

import java.io.IOException;

/**
 * {@linkplain JsonReader} adapter for {@linkplain JsonValues#readNull(JsonReader)}.
 */
public final class JsonNullAdapter implements JsonValues.ValueReader {

    @Override
    public final Object read(JsonReader reader) throws IOException {

        // Whatever the helper returns is handed back as is; any IOException passes straight up.
        return JsonValues.readNull(reader);
    }
}
