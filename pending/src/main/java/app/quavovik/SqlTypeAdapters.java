/*
 * Exposes the SQL date and time adapters behind one availability check. A static initialiser tries
 * to load java.sql.Date and, if that succeeds, fills the two DateType factories and the three
 * adapter factories; otherwise all five stay null. Any use of those five fields has to allow for
 * null when IS_SQL_AVAILABLE is false.
 */
package app.quavovik;

import json.TypeAdapterFactory;

import jsonbind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {

    public static final boolean IS_SQL_AVAILABLE;
    public static DefaultDateTypeAdapter.DateType SQL_DATE_FACTORY;
    public static DefaultDateTypeAdapter.DateType SQL_TIMESTAMP_FACTORY;
    public static TypeAdapterFactory DATE_ADAPTER_FACTORY;
    public static TypeAdapterFactory TIME_ADAPTER_FACTORY;
    public static TypeAdapterFactory TIMESTAMP_ADAPTER_FACTORY;

    static {
        // The SQL adapters are only set up when java.sql classes can be loaded
        boolean sqlAvailable;
        // A missing class is the only case treated as unavailable, and that exception is
        // swallowed.
        try {
            Class.forName("java.sql.Date");
            sqlAvailable = true;
        } catch (ClassNotFoundException ignored) {
            sqlAvailable = false;
        }
        IS_SQL_AVAILABLE = sqlAvailable;

        if (IS_SQL_AVAILABLE) {
            // Converts a parsed java.util.Date into java.sql.Date by copying its millisecond
            // value.
            SQL_DATE_FACTORY = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                protected Date deserialize(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };

            // This applies the same millisecond copy for Timestamp, so a value parsed as
            // java.util.Date keeps millisecond precision.
            SQL_TIMESTAMP_FACTORY = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                protected Timestamp deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };

            // These are the factories defined on SqlDateAdapter, SqlTimeAdapter and
            // SqlTimestampAdapter, so each yields an adapter only for its exact class.
            DATE_ADAPTER_FACTORY = SqlDateAdapter.FACTORY;
            TIME_ADAPTER_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_ADAPTER_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            SQL_DATE_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
            DATE_ADAPTER_FACTORY = null;
            TIME_ADAPTER_FACTORY = null;
            TIMESTAMP_ADAPTER_FACTORY = null;
        }
    }
}
