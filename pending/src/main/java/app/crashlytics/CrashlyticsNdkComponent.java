/*
 * A component factory that holds a registrar and, on create, passes the registrar and the
 * container to the registrar's static method a, returning whatever that call yields.
 */
package app.crashlytics;

import components.ComponentContainer;
import components.ComponentFactory;

import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar;

public final class CrashlyticsNdkComponent implements ComponentFactory {

    public final CrashlyticsNdkRegistrar registrar;

    public CrashlyticsNdkComponent(CrashlyticsNdkRegistrar crashlyticsNdkRegistrar) {
        this.registrar = crashlyticsNdkRegistrar;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return CrashlyticsNdkRegistrar.a(this.registrar, componentContainer);
    }
}
