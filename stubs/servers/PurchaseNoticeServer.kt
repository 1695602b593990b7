// Stands in for the purchase-notifier server (purchase-notifier.example), an outside server that
// the app tells of each purchase: takes on loopback the POST the app makes (path /, JSON body
// {"packageName": ".."}), keeps each notice it received, in order, and answers 200; a request
// that is no POST gets 405, a body without a package name 400. The setting
// purchase_notifier_server_url points the app at it.
package servers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class PurchaseNoticeServer : AutoCloseable {
    private val received = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> answer(exchange) }
        start()
    }

    /** Base URL to put in the purchase_notifier_server_url setting, e.g. http://127.0.0.1:41234/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The package names of the notices received, oldest first. */
    val notices: List<String> get() = received.toList()

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val status = when {
            exchange.requestMethod != "POST" -> 405
            else -> exchange.requestBody.reader().use { reader ->
                val body = runCatching { JsonParser.parseReader(reader) }.getOrNull()
                val packageName = body?.takeIf { it.isJsonObject }?.asJsonObject?.get("packageName")
                    ?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
                if (packageName == null) 400 else 200.also { received += packageName }
            }
        }
        val bytes = JsonObject().apply { addProperty("received", received.size) }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
