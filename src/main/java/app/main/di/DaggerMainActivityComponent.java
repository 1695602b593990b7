/*
 * Builds the injector that fills a MainActivity from a MainActivityModule. The Builder takes the
 * module, build() checks that it was given, and inject() sets five activity fields through
 * MainActivityFieldSetter using the module's provider classes.
 */
package app.main.di;

import mainscreen.MainActivityFieldSetter;
import mainscreen.StoredSettingsPreferences;

import dagger.internal.Preconditions;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class DaggerMainActivityComponent implements MainActivityComponent {
    private final MainActivityModule module;

    public static final class Builder {
        private MainActivityModule module;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException rather than waiting for build().
         */
        public Builder mainActivityModule(MainActivityModule module) {
            this.module = (MainActivityModule) Preconditions.checkNotNull(module);
            return this;
        }

        public MainActivityComponent build() {
            // Throws IllegalStateException if mainActivityModule was never called on this Builder.
            Preconditions.checkBuilderRequirement(this.module, MainActivityModule.class);
            return new DaggerMainActivityComponent(this.module);
        }
    }

    private DaggerMainActivityComponent(MainActivityModule mainActivityModule) {
        this.module = mainActivityModule;
    }

    private MainActivity injectActivity(MainActivity instance) {
        // A new StoredSettingsPreferences is created on every injection; the other four values
        // come through the provider classes, each throwing if the module returns null.
        MainActivityFieldSetter.setSettingsPreferences(instance, new StoredSettingsPreferences());
        MainActivityFieldSetter.setHelper(instance, SettingsViewModelModule.provideSettingsViewModel(this.module));
        MainActivityFieldSetter.setFormatter(instance, StatsViewModelModule.provideStatsViewModel(this.module));
        MainActivityFieldSetter.setController(instance, ChartViewModelModule.provideChartViewModel(this.module));
        MainActivityFieldSetter.setPresenter(instance, NavigatorModule.provideNavigator(this.module));
        return instance;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectActivity(mainActivity);
    }
}
