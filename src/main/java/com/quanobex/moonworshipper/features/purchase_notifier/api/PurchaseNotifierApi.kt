/*
 * Declares one Retrofit call that sends a PurchaseRequest as the POST body to an absolute URL,
 * which overrides any base URL, and suspends until done.
 */
package com.quanobex.moonworshipper.features.purchase_notifier.api

import purchase.PurchaseRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface PurchaseNotifierApi {

    @POST("https://purchase-notifier.example")
    suspend fun purchaseMade(@Body purchaseMade: PurchaseRequest)

}
