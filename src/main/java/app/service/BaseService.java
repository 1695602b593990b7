/*
 * app() passes the service itself, as a Context, to AppProvider and returns what it gives;
 * subclasses cannot override it.
 */
package app.service;

import androidx.lifecycle.LifecycleService;

import com.quanobex.moonworshipper.App;

import app.utils.AppProvider;

/**
 * Base of the app's foreground services: a LifecycleService, so their Kotlin helpers can launch in
 * its lifecycleScope, that reaches the running App.
 */
public abstract class BaseService extends LifecycleService {

    public final App app() {
        return AppProvider.get(this);
    }
}
