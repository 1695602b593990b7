/*
 * Wraps a TopicsManager behind an abstract provider whose getTopicsAsync returns a
 * ListenableFuture, so callers that don't use coroutines can request topics. The companion create
 * builds the concrete wrapper only when TopicsManager.obtain returns a manager for the context.
 */
package app.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsProvider {
    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class TopicsManagerProvider(private val mTopicsManager: TopicsManager) : TopicsProvider() {
        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call starts a new coroutine on Dispatchers.Default and bridges its Deferred
            // result into the returned future.
            return CoroutineScope(Dispatchers.Default)
                .async { mTopicsManager.getTopics(request) }
                .asListenableFuture()
        }
    }

    companion object {
        // Returns null when no TopicsManager can be obtained for the context.
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            val topicsManager = TopicsManager.obtain(context)

            if (topicsManager != null) {
                return TopicsManagerProvider(topicsManager)
            }

            return null
        }
    }
}
