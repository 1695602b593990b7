/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" form. The factory hands out
 * a new adapter only when the requested raw type is exactly java.sql.Date. The adapter reads and
 * writes through one SimpleDateFormat guarded by its own monitor, and JSON null maps to a null
 * date in both directions.
 */
package app.quavovik;

import json.Gson;
import json.JsonSyntaxException;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import jsonreflect.TypeToken;

import jsonstream.JsonReader;
import jsonstream.JsonToken;
import jsonstream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlDateAdapter extends TypeAdapter {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken type) {
            Class rawType = type.getRawType();
            // The comparison is an exact class check, so subclasses of java.sql.Date get null here
            // and are not handled by this factory.
            return rawType == Date.class ? new SqlDateAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat is not thread-safe, so every parse and format below holds this adapter's
     * monitor. The month name follows the default locale.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeDate(out, (Date) value);
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            // The parsed java.util.Date's millisecond value becomes the SQL date unchanged.
            synchronized (this) {
                return new Date(dateFormat.parse(s)
                        .getTime());
            }
        } catch (ParseException e) {
            // The parse failure is wrapped with the offending text and the reader path, and the
            // ParseException is kept as the cause.
            throw new JsonSyntaxException(
                    "Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
        }
    }

    public void writeDate(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
            return;
        }
        String s;
        synchronized (this) {
            s = dateFormat.format(date);
        }
        out.value(s);
    }
}
