/*
 * Every lookup casts the context's application context to App. It works the same from an activity,
 * a service or a receiver, and throws ClassCastException when the application is of another class.
 */
package app.utils;

import android.content.Context;

import com.quanobex.moonworshipper.App;

/**
 * Finds the running App from any context. The three names are used by different callers and
 * all return the same object.
 */
public abstract class AppProvider {

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    public static App getApp(Context context) {
        return get(context);
    }

    public static App from(Context context) {
        return get(context);
    }
}
