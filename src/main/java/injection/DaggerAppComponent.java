/*
 * Builds the component in two steps: the Builder collects the two modules and the close listener,
 * and build checks that all three are present. inject then calls the module factories in a fixed
 * order and passes each result to an App setter. Every inject call makes new objects and replaces
 * those the App held before.
 */
package injection;

import com.quanobex.moonworshipper.App;

import dagger.internal.Preconditions;

/**
 * Fills App's injected fields from the AppModule and ContextModule handed to the builder. The
 * preferences are set before the database is opened, because opening it reads them.
 */
public final class DaggerAppComponent implements AppComponent {
    private final AppModule appModule;
    private final ContextModule contextModule;
    private final AppStartupListener listener;

    public static final class Builder {
        private AppModule appModule;
        private ContextModule contextModule;
        private AppStartupListener listener;

        private Builder() {
        }

        /**
         * Each setter rejects null at once with a NullPointerException, so a missing argument
         * fails where it is passed rather than later.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = (AppModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = (ContextModule) Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder listener(AppStartupListener listener) {
            this.listener = (AppStartupListener) Preconditions.checkNotNull(listener);
            return this;
        }

        /**
         * Throws IllegalStateException naming the first of the three that was never set.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(this.contextModule, ContextModule.class);
            Preconditions.checkBuilderRequirement(this.listener, AppStartupListener.class);
            return new DaggerAppComponent(this.appModule, this.contextModule, this.listener);
        }
    }

    private DaggerAppComponent(AppModule appModule, ContextModule contextModule, AppStartupListener listener) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.listener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(App app) {
        app.setPreferences(appModule.providePreferences(contextModule.provideContext()));
        app.setDevicePreferences(appModule.provideDevicePreferences(contextModule.provideContext()));
        app.setDatabase(appModule.provideDatabase(contextModule.provideContext(), listener));
        // Reads the database back from App, so this line must follow setDatabase; placed earlier,
        // it would not see the database just opened.
        app.setAlarmRepository(appModule.provideAlarmRepository(app.getDatabase()));
        // The analytics and the clock depend on nothing else, so their place in the order does not
        // matter.
        app.setAnalytics(appModule.provideAnalytics());
        app.setClockProvider(appModule.provideClock());
    }
}
