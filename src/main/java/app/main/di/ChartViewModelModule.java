/*
 * Static provider returning MainActivityModule's SydaTiaViewModel, which
 * DaggerMainActivityComponent passes to setController; a null result throws a
 * NullPointerException.
 */
package app.main.di;

import app.sydatia.SydaTiaViewModel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ChartViewModelModule implements Factory {
    public static SydaTiaViewModel provideChartViewModel(MainActivityModule mainActivityModule) {
        return (SydaTiaViewModel) Preconditions.checkNotNull(mainActivityModule.chartViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
