/*
 * Lets callers that hold a JsonValues.ValueReader read a boolean through the static helper; the
 * class has no fields.
 */
package json.adapters;

import android.util.JsonReader;

import java.io.IOException;

/**
 * {@linkplain JsonReader} adapter for {@linkplain JsonValues#readBoolean(JsonReader)}.
 */
public final class JsonBooleanAdapter implements JsonValues.ValueReader {

    @Override
    public final Object read(JsonReader reader) throws IOException {

        // Any IOException raised while reading passes straight through to whoever called read.
        return JsonValues.readBoolean(reader);
    }
}
