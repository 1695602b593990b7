/*
 * Static provider returning MainActivityModule's InstanceModel, which DaggerMainActivityComponent
 * passes to setHelper; a null result throws a NullPointerException.
 */
package app.main.di;

import com.quanobex.moonworshipper.ui.main.viewmodel.InstanceModel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SettingsViewModelModule implements Factory {
    public static InstanceModel provideSettingsViewModel(MainActivityModule mainActivityModule) {
        return (InstanceModel) Preconditions.checkNotNull(mainActivityModule.settingsViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
