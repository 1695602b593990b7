/*
 * Static provider returning MainActivityModule's AlarmViewModel, which DaggerMainActivityComponent
 * passes to setFormatter; a null result throws a NullPointerException.
 */
package app.main.di;

import app.alarm.update.AlarmViewModel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class StatsViewModelModule implements Factory {
    public static AlarmViewModel provideStatsViewModel(MainActivityModule mainActivityModule) {
        return (AlarmViewModel) Preconditions.checkNotNull(mainActivityModule.statsViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
