/*
 * Builds one Retrofit client per server, each on its own OkHttp client whose interceptor can move
 * every call to a server named in the app's preferences. The fixed base URLs only give Retrofit a
 * starting address. The interceptor reads its setting on each call, so changing the setting
 * redirects the next call without rebuilding anything. Until App sets preferences, calls go to the
 * fixed base URLs.
 */
package app.ui.res

import android.content.SharedPreferences
import com.quanobex.moonworshipper.features.purchase_notifier.api.PurchaseNotifierApi
import com.quanobex.moonworshipper.features.weather.api.OpenWeatherApi
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the REST clients of the app's servers, JSON through Gson.
 */
class ApiProvider private constructor() {

    /**
     * Sends each call to the server the setting [key] names (scheme, host, port and path prefix),
     * keeping the call's own path and query; while the setting is empty the call goes out as is.
     */
    private class ServerInterceptor(private val key: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The request goes out untouched when preferences is null, when the setting is missing
            // or blank, or when OkHttp cannot parse the string as an HTTP URL.
            val server = preferences?.getString(key, null)?.trim()?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()
                ?: return chain.proceed(request)
            // The call's path is appended to the server's path. A server with path /api/ turns
            // /data/2.5/weather into /api/data/2.5/weather, and a server with only / keeps
            // /data/2.5/weather. Method, headers and body carry over unchanged through newBuilder.
            val url = server.newBuilder()
                .addPathSegments(request.url.encodedPath.trimStart('/'))
                .encodedQuery(request.url.encodedQuery)
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }

    companion object {
        private const val PURCHASE_NOTIFIER_URL = "https://purchase-notifier.example/"
        private const val OPEN_WEATHER_URL = "https://api.openweathermap.org/"

        /** Setting naming another weather server (e.g. one on this machine) in place of OpenWeatherMap. */
        const val WEATHER_SERVER_URL_KEY = "weather_server_url"

        /** Setting naming another purchase-notifier server (e.g. one on this machine). */
        const val PURCHASE_NOTIFIER_SERVER_URL_KEY = "purchase_notifier_server_url"

        /** The app's shared preferences, where the server settings are read; App sets them at start. */
        @JvmStatic
        var preferences: SharedPreferences? = null

        /**
         * Kotlin's default lazy is synchronized, so several threads reading it first at the same
         * time still build a single client.
         */
        private val purchaseNotifierApiLazy = lazy {
            Retrofit.Builder()
                .baseUrl(PURCHASE_NOTIFIER_URL)
                .client(OkHttpClient.Builder().addInterceptor(ServerInterceptor(PURCHASE_NOTIFIER_SERVER_URL_KEY)).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PurchaseNotifierApi::class.java)
        }

        private val openWeatherApiLazy = lazy {
            Retrofit.Builder()
                .baseUrl(OPEN_WEATHER_URL)
                .client(OkHttpClient.Builder().addInterceptor(ServerInterceptor(WEATHER_SERVER_URL_KEY)).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OpenWeatherApi::class.java)
        }

        /** One client for the whole process, built at first use. */
        val purchaseNotifierApi: PurchaseNotifierApi
            get() = purchaseNotifierApiLazy.value

        /** One client for the whole process, built at first use; the server setting is read per call. */
        val openWeatherApi: OpenWeatherApi
            get() = openWeatherApiLazy.value
    }
}
