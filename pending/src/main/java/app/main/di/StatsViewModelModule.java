package app.main.di;

import app.alarm.update.AlarmViewModel;

import dagger.internal.Preconditions;

import N9.a_2;

public abstract class StatsViewModelModule implements a_2 {
    public static AlarmViewModel provideStatsViewModel(MainActivityModule mainActivityModule) {
        // Wraps statsViewModel(); a null result throws NullPointerException with this message.
        return (AlarmViewModel) Preconditions.checkNotNull(mainActivityModule.statsViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
