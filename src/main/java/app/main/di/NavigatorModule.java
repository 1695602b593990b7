/*
 * Static provider that takes the Navigator from MainActivityModule and throws a
 * NullPointerException with a fixed message if it is null.
 */
package app.main.di;

import navigation.Navigator;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class NavigatorModule implements Factory {
    public static Navigator provideNavigator(MainActivityModule mainActivityModule) {
        return (Navigator) Preconditions.checkNotNull(mainActivityModule.navigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
