/*
 * Maps a target time unit to the format used to render durations in it.
 */
package time.duration;

import org.ocpsoft.prettytime.TimeFormat;
import org.ocpsoft.prettytime.TimeUnit;

public interface Converter {
    TimeFormat convert(TimeUnit toUnit);
}
