/*
 * A single-method source of the current time in milliseconds.
 */
package clock;

/**
 * The source of the current time, so that time can be set by whoever provides it.
 */
public interface ClockProvider {

    long currentTimeMillis();
}
