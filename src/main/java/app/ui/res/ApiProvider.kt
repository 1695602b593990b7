package app.ui.res

import com.quanobex.moonworshipper.features.purchase_notifier.api.PurchaseNotifierApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the REST clients of the app's servers, JSON through Gson.
 */
class ApiProvider private constructor() {

    companion object {
        private const val PURCHASE_NOTIFIER_URL = "https://purchase-notifier.example/"

        private val purchaseNotifierApiLazy = lazy {
            Retrofit.Builder()
                .baseUrl(PURCHASE_NOTIFIER_URL)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PurchaseNotifierApi::class.java)
        }

        /** One client for the whole process, built at first use. */
        val purchaseNotifierApi: PurchaseNotifierApi
            get() = purchaseNotifierApiLazy.value
    }
}
