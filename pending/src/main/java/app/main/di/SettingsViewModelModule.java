package app.main.di;

import app.alarm.update.SettingsViewModel;

import dagger.internal.Preconditions;

import N9.a_2;

public abstract class SettingsViewModelModule implements a_2 {
    public static SettingsViewModel provideSettingsViewModel(MainActivityModule mainActivityModule) {
        // Wraps settingsViewModel(); a null result throws NullPointerException with this message.
        return (SettingsViewModel) Preconditions.checkNotNull(mainActivityModule.settingsViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
