// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (Firebase Performance),
// which the registry does not serve. It runs the call as OkHttp does and measures nothing.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
