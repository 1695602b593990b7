/*
 * Handles java.sql.Timestamp by reusing the gson instance's adapter for java.util.Date. The
 * factory fetches that adapter when Timestamp is requested. Reads convert its result to a
 * Timestamp, and writes pass the Timestamp straight through.
 */
package app.quavovik;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import jsonreflect.TypeToken;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

class SqlTimestampAdapter extends TypeAdapter {

	static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
		@Override
		public TypeAdapter create(Gson gson, TypeToken type) {
			if (type.getRawType() == Timestamp.class) {
                TypeAdapter adapter = gson.getAdapter(Date.class);
                return new SqlTimestampAdapter(adapter);
			}
			return null;
		}
	};

	private final TypeAdapter dateAdapter;

	private SqlTimestampAdapter(TypeAdapter dateAdapter) {
		this.dateAdapter = dateAdapter;
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		writeTimestamp(out, (Timestamp) value);
	}

	@Override
	public Timestamp read(JsonReader in) throws IOException {
		Date date = (Date) dateAdapter.read(in);
		// A null date stays null. Otherwise only the millisecond value is copied, so
		// sub-millisecond nanos are not restored.
		return date != null ? new Timestamp(date.getTime()) : null;
	}

	public void writeTimestamp(JsonWriter out, Timestamp value) throws IOException {
		// Timestamp extends java.util.Date, so the date adapter accepts it as it is.
		dateAdapter.write(out, value);
	}
}
