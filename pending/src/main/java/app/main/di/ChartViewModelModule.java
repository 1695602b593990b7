package app.main.di;

import app.sydatia.SydaTiaViewModel;

import dagger.internal.Preconditions;

import N9.a_2;

public abstract class ChartViewModelModule implements a_2 {
    public static SydaTiaViewModel provideChartViewModel(MainActivityModule mainActivityModule) {
        // Wraps chartViewModel(); a null result throws NullPointerException with this message.
        return (SydaTiaViewModel) Preconditions.checkNotNull(mainActivityModule.chartViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
