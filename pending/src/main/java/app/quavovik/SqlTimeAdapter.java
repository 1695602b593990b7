/*
 * Converts java.sql.Time to and from JSON strings with the 12-hour pattern "hh:mm:ss a", for
 * example "02:30:15 PM". The factory creates an adapter only for the exact Time class. Reads turn
 * JSON null into null, and writes emit JSON null for a null Time.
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
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlTimeAdapter extends TypeAdapter {

	static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
		@Override
		public TypeAdapter create(Gson gson, TypeToken type) {
			Class rawType = type.getRawType();
			return rawType == Time.class ? new SqlTimeAdapter() : null;
		}
	};

	/**
	 * Only hours, minutes, seconds and the AM/PM marker are kept, so milliseconds are lost over a
	 * write and read round trip.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");

	private SqlTimeAdapter() {
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		writeTime(out, (Time) value);
	}

	@Override
	public Time read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		String s = in.nextString();
		try {
			// Parsing and formatting share one SimpleDateFormat, so both hold this adapter's
			// monitor.
			synchronized (this) {
				java.util.Date date = dateFormat.parse(s);
				return new Time(date.getTime());
			}
		} catch (ParseException e) {
			// Text that does not match the pattern surfaces as a JsonSyntaxException naming the
			// value and the reader path.
			throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
		}
	}

	public void writeTime(JsonWriter out, Time time) throws IOException {
		if (time == null) {
			out.nullValue();
			return;
		}
		String s;
		synchronized (this) {
			s = dateFormat.format(time);
		}
		out.value(s);
	}
}
