/*
 * Builds an ApiTaskClient for a context and feature flags, backed by e_2.
 */
package gms.api;

import android.content.Context;

import h7.e_2;

public abstract class ClientFactory {
    public static ApiTaskClient create(Context context, FeatureFlags featureFlags) {
        return new e_2(context, featureFlags);
    }
}
