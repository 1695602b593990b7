/*
 * A single no-argument callback, run once the awaited condition holds.
 */
package app.utils;

/**
 * Run by FlavorUtils.onFlavor.
 */
public interface ReadyCallback {

    void onReady();
}
