// Stands in for the achievements leaderboard REST backend (the absolute URLs of
// UserAchievementsApi: top-users, user-rank, update-score, update-nickname), an outside server.
// On loopback it keeps each user's score and nickname from what it is sent and computes ranks and
// top lists from them:
//   PUT /update-score/     {"userId","nickname","points"}  adds the points (a user new to the
//                          server is listed under the nickname that comes along)
//   PUT /update-nickname/  {"userId","nickname"}           the name shown from now on
//   GET /user-rank/?user_id=..  {"userId","nickname","score","rank"} (a user never sent has 0 points)
//   GET /top-users/?top_n=..    the best top_n users, best first, each with its rank
// A rank is 1 + the number of users with more points (equal scores share a rank; among them the
// one that reached the board first is listed first). The setting leaderboard_server_url points
// the app at it.
package servers

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class LeaderboardServer : AutoCloseable {
    private class User(val userId: String, var nickname: String?, var score: Int)

    /** The users in the order they reached the board. */
    private val users = LinkedHashMap<String, User>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/update-score") { exchange ->
            answer(exchange, "PUT") {
                val body = body(exchange)
                val id = userId(body.get("userId"))
                val points = body.get("points")?.takeIf { it.isJsonPrimitive }?.asInt ?: throw ApiError(400, "points missing")
                updateScore(id, text(body.get("nickname")), points)
                JsonObject()
            }
        }
        createContext("/update-nickname") { exchange ->
            answer(exchange, "PUT") {
                val body = body(exchange)
                val id = userId(body.get("userId"))
                val nickname = text(body.get("nickname")) ?: throw ApiError(400, "nickname missing")
                synchronized(users) {
                    users.getOrPut(id) { User(id, null, 0) }.nickname = nickname
                }
                JsonObject()
            }
        }
        createContext("/user-rank") { exchange ->
            answer(exchange, "GET") {
                val userId = query(exchange)["user_id"]?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "user_id missing")
                synchronized(users) { dto(users[userId] ?: User(userId, null, 0)) }
            }
        }
        createContext("/top-users") { exchange ->
            answer(exchange, "GET") {
                val count = query(exchange)["top_n"]?.toIntOrNull()?.takeIf { it >= 0 } ?: throw ApiError(400, "wrong top_n")
                synchronized(users) {
                    JsonArray().apply { users.values.sortedByDescending { it.score }.take(count).forEach { add(dto(it)) } }
                }
            }
        }
        start()
    }

    /** Base URL to put in the leaderboard_server_url setting, e.g. http://127.0.0.1:41234/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Adds [points] to the score of [userId], as PUT /update-score/ does; a user new to the board is listed under [nickname]. */
    fun updateScore(userId: String, nickname: String?, points: Int) = synchronized(users) {
        val user = users.getOrPut(userId) { User(userId, null, 0) }
        if (user.nickname == null) user.nickname = nickname
        user.score += points
    }

    /** The score the server holds for [userId] (0 when it was never sent). */
    fun score(userId: String): Int = synchronized(users) { users[userId]?.score ?: 0 }

    /** The nickname the server shows for [userId], or null. */
    fun nickname(userId: String): String? = synchronized(users) { users[userId]?.nickname }

    override fun close() = server.stop(0)

    private class ApiError(val code: Int, message: String) : Exception(message)

    private fun rank(user: User): Int = 1 + users.values.count { it.score > user.score }

    private fun dto(user: User) = JsonObject().apply {
        addProperty("userId", user.userId)
        addProperty("nickname", user.nickname)
        addProperty("score", user.score)
        addProperty("rank", rank(user))
    }

    private fun query(exchange: HttpExchange) = SunTimesServer.parseQuery(exchange.requestURI.rawQuery)

    private fun body(exchange: HttpExchange): JsonObject {
        val body = try {
            exchange.requestBody.reader().use { JsonParser.parseReader(it) }
        } catch (e: Exception) {
            throw ApiError(400, "body is no JSON")
        }
        if (!body.isJsonObject) throw ApiError(400, "body must be a JSON object")
        return body.asJsonObject
    }

    private fun text(element: JsonElement?): String? =
        element?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }

    private fun userId(element: JsonElement?): String = text(element) ?: throw ApiError(400, "userId missing")

    private fun answer(exchange: HttpExchange, method: String, respond: () -> JsonElement) {
        val (status, body) = try {
            if (exchange.requestMethod != method) throw ApiError(405, "method not allowed")
            200 to respond()
        } catch (e: ApiError) {
            e.code to JsonObject().apply { addProperty("message", e.message) }
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
