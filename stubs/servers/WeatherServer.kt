// Stands in for OpenWeatherMap's One Call API (api.openweathermap.org), an outside server: serves
// on loopback the forecasts stored in it per location. A run stores them (store(), or
// POST /forecasts?lat=..&lon=.. with the One Call JSON in standard units: Kelvin, m/s), and
// GET /data/2.5/onecall?lat=..&lon=..&appid=..&exclude=..&units=..&lang=.. answers with the stored
// forecast nearest to the place (within half a degree), without the excluded parts, temperatures
// and wind speeds in the asked units, and each condition's description in the asked language (a
// stored description may be text, or an object of texts by language code). The setting
// weather_server_url points the app at it.
package servers

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

class WeatherServer : AutoCloseable {
    private class Place(val lat: Double, val lon: Double)

    private val forecasts = ConcurrentHashMap<Place, JsonObject>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/data/2.5/onecall") { exchange -> answer(exchange) { forecast(parseQuery(exchange.requestURI.rawQuery)) } }
        createContext("/forecasts") { exchange ->
            answer(exchange) {
                val query = parseQuery(exchange.requestURI.rawQuery)
                if (exchange.requestMethod != "POST") throw ApiError(405, "method not allowed")
                val forecast = exchange.requestBody.reader().use { JsonParser.parseReader(it) }
                if (!forecast.isJsonObject) throw ApiError(400, "forecast must be a JSON object")
                store(coordinate(query, "lat", 90.0), coordinate(query, "lon", 180.0), forecast.asJsonObject)
                JsonObject().apply { addProperty("cod", 200) }
            }
        }
        start()
    }

    /** Base URL to put in the weather_server_url setting, e.g. http://127.0.0.1:41234/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** How many forecast requests were made. */
    @Volatile var requests = 0
        private set

    /** Stores the One Call forecast (standard units) of a place, replacing an earlier one there. */
    fun store(lat: Double, lon: Double, forecast: JsonObject) {
        forecasts.keys.filter { it.lat == lat && it.lon == lon }.forEach { forecasts.remove(it) }
        forecasts[Place(lat, lon)] = forecast.deepCopy().apply {
            addProperty("lat", lat)
            addProperty("lon", lon)
        }
    }

    override fun close() = server.stop(0)

    private class ApiError(val code: Int, message: String) : Exception(message)

    private fun answer(exchange: HttpExchange, respond: () -> JsonElement) {
        val (status, body) = try {
            200 to respond()
        } catch (e: ApiError) {
            e.code to JsonObject().apply { addProperty("cod", e.code.toString()); addProperty("message", e.message) }
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun coordinate(query: Map<String, String>, name: String, limit: Double): Double =
        query[name]?.toDoubleOrNull()?.takeIf { abs(it) <= limit } ?: throw ApiError(400, "wrong $name")

    private fun forecast(query: Map<String, String>): JsonObject {
        requests++
        val lat = coordinate(query, "lat", 90.0)
        val lon = coordinate(query, "lon", 180.0)
        // Only the presence of appid is checked here, so any value, even an empty one, passes;
        // OpenWeatherMap answers 401 to a key it does not recognize.
        if (query["appid"] == null) throw ApiError(401, "Invalid API key")
        val units = query["units"]?.takeIf { it.isNotEmpty() } ?: "standard"
        if (units !in listOf("standard", "metric", "imperial")) throw ApiError(400, "wrong units")
        val lang = query["lang"]?.takeIf { it.isNotEmpty() } ?: "en"
        val exclude = query["exclude"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

        // Only a stored place within half a degree is served, and otherwise the answer is 404; the
        // public One Call API returns a forecast for any valid coordinate.
        val place = forecasts.keys.filter { abs(it.lat - lat) <= 0.5 && abs(it.lon - lon) <= 0.5 }
            .minByOrNull { abs(it.lat - lat) + abs(it.lon - lon) } ?: throw ApiError(404, "no forecast for this location")
        val forecast = forecasts.getValue(place).deepCopy()
        exclude.forEach { forecast.remove(it) }
        convert(forecast, units, lang)
        return forecast
    }

    /** Walks the forecast: converts temperature and wind fields and picks descriptions in [lang]. */
    private fun convert(element: JsonElement, units: String, lang: String) {
        when {
            element.isJsonArray -> (element as JsonArray).forEach { convert(it, units, lang) }
            element.isJsonObject -> {
                val obj = element.asJsonObject
                for (key in obj.keySet().toList()) {
                    val value = obj.get(key)
                    when {
                        key == "description" && value.isJsonObject -> {
                            val texts = value.asJsonObject
                            (texts.get(lang) ?: texts.get("en") ?: texts.entrySet().firstOrNull()?.value)?.let { obj.add(key, it) }
                        }
                        key in TEMPERATURES && value.isJsonPrimitive -> obj.addProperty(key, temperature(value.asDouble, units))
                        key in TEMPERATURES && value.isJsonObject -> value.asJsonObject.let { parts ->
                            parts.keySet().toList().forEach { parts.addProperty(it, temperature(parts.get(it).asDouble, units)) }
                        }
                        key in SPEEDS && value.isJsonPrimitive -> obj.addProperty(key, speed(value.asDouble, units))
                        else -> convert(value, units, lang)
                    }
                }
            }
        }
    }

    private fun temperature(kelvin: Double, units: String): Double = round2(when (units) {
        "metric" -> kelvin - 273.15
        "imperial" -> (kelvin - 273.15) * 9.0 / 5.0 + 32.0
        else -> kelvin
    })

    private fun speed(metresPerSecond: Double, units: String): Double =
        round2(if (units == "imperial") metresPerSecond / 0.44704 else metresPerSecond)

    private fun round2(value: Double) = Math.round(value * 100.0) / 100.0

    companion object {
        private val TEMPERATURES = setOf("temp", "feels_like", "dew_point")
        private val SPEEDS = setOf("wind_speed", "wind_gust")

        fun parseQuery(raw: String?): Map<String, String> = SunTimesServer.parseQuery(raw)
    }
}
