/*
 * Wraps the Retrofit UserAchievementsApi in suspend methods and sends every request through one
 * OkHttp interceptor that may rewrite its URL. The API object is built on first use. The server
 * setting is read again for each request, so a changed setting applies from the next call without
 * rebuilding anything.
 */
package users

import android.content.SharedPreferences
import app.achievements.remote.SyncAchievementRequest
import app.model.UserNameUpdate
import com.quanobex.moonworshipper.features.achievements.dao.TopUserDto
import com.quanobex.moonworshipper.features.achievements.dao.UserAchievementsApi
import com.quanobex.moonworshipper.features.achievements.dao.UserRankDto
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response as HttpResponse
import requests.NicknameUpdate
import requests.ScoreUpdate
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The achievements kept on the leaderboard server, reached over REST (UserAchievementsApi).
 * create() gives the instance the app holds.
 *
 * The API names one absolute URL per call. The setting "leaderboard_server_url" (in the app's
 * shared preferences) points every call at another server instead: the call to
 * https://top-users.example/ goes to <server>/top-users/, and so on for each endpoint, with the
 * query kept. While the setting is empty the API's own URLs are used.
 */
class RemoteUserAchievementRepository private constructor(private val preferences: SharedPreferences) {

    /**
     * Built on first use, so constructing the repository creates no Retrofit or OkHttp objects.
     */
    private val apiLazy = lazy {
        Retrofit.Builder()
            .baseUrl(DEFAULT_BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor(ServerInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserAchievementsApi::class.java)
    }
    private val api by apiLazy

    /** Adds the achievement's points to the user's score; the answer carries the HTTP status. */
    suspend fun submitAchievement(request: SyncAchievementRequest): Response<Unit> =
        try {
            // An HttpException from this call is caught below and its error response is returned,
            // so the caller reads the status. Other exceptions, such as network failures, reach
            // the caller.
            api.updateScore(ScoreUpdate(request.userId, request.name, request.points))
            Response.success(Unit)
        } catch (e: HttpException) {
            @Suppress("UNCHECKED_CAST")
            e.response() as Response<Unit>
        }

    /** The count best users, best first. */
    suspend fun getAchievements(count: Int): List<TopUserDto> = api.getTopUsers(count)

    /** Where the user stands after the submissions so far. */
    suspend fun syncAchievements(userId: String): UserRankDto = api.getUserRank(userId)

    /** The user's name, score and rank on the server. */
    suspend fun fetchAchievements(userId: String): UserRankDto = api.getUserRank(userId)

    suspend fun updateUserName(update: UserNameUpdate) {
        api.updateNickname(NicknameUpdate(update.userId, update.name))
    }

    /** The server the setting names, or null while it names none (or no valid http(s) address). */
    private fun server() =
        preferences.getString(SERVER_URL_KEY, null)?.trim()?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()

    private inner class ServerInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): HttpResponse {
            val request = chain.request()
            // With no server set, the request goes out untouched to the URL the API named.
            val server = server() ?: return chain.proceed(request)
            // The first label of the original host, the text before its first dot, becomes the
            // endpoint's path segment under the server.
            val endpoint = request.url.host.substringBefore('.')
            val url = server.newBuilder()
                .addPathSegment(endpoint)
                .addPathSegments(request.url.encodedPath.trimStart('/'))
                .encodedQuery(request.url.encodedQuery)
                .build()
            // Only the URL is replaced; the method, headers and body come from the original
            // request.
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }

    companion object {
        /**
         * Read through server() on every request.
         */
        const val SERVER_URL_KEY = "leaderboard_server_url"

        /** Retrofit needs a base URL; every call of UserAchievementsApi names its own. */
        private const val DEFAULT_BASE_URL = "https://user-rank.example/"

        @JvmStatic
        fun create(preferences: SharedPreferences): RemoteUserAchievementRepository =
            RemoteUserAchievementRepository(preferences)
    }
}
