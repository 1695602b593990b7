// Stands in for the sunrise-sunset API (api.sunrise-sunset.org), an outside server: answers
// GET /json?lat=..&lng=..[&date=YYYY-MM-DD|today][&formatted=0|1][&tzid=Zone] on loopback with
// sunrise, sunset, solar noon, day length and the twilights computed for the given place and date
// by the standard sunrise equation, in the API's JSON shape. The setting sun_times_server_url
// points the app at it.
package servers

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin

class SunTimesServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/json") { exchange -> answer(exchange) }
        start()
    }

    /** Base URL to put in the sun_times_server_url setting, e.g. http://127.0.0.1:41234/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** How many requests were answered. */
    @Volatile var requests = 0
        private set

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        requests++
        val query = parseQuery(exchange.requestURI.rawQuery)
        val (status, body) = try {
            200 to respond(query)
        } catch (e: ApiError) {
            400 to JsonObject().apply { addProperty("results", ""); addProperty("status", e.message) }
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class ApiError(status: String) : Exception(status)

    private fun respond(query: Map<String, String>): JsonObject {
        val lat = query["lat"]?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 } ?: throw ApiError("INVALID_REQUEST")
        val lng = query["lng"]?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 } ?: throw ApiError("INVALID_REQUEST")
        val zone = query["tzid"]?.let { runCatching { ZoneId.of(it) }.getOrElse { throw ApiError("INVALID_TZID") } } ?: ZoneId.of("UTC")
        /**
         * Only an ISO date, "today" or nothing is accepted here, and anything else gives
         * INVALID_DATE; the public sunrise-sunset API also reads other and relative date forms.
         */
        val date = when (val d = query["date"]) {
            null, "", "today" -> LocalDate.now(zone)
            else -> runCatching { LocalDate.parse(d) }.getOrElse { throw ApiError("INVALID_DATE") }
        }
        val formatted = query["formatted"] != "0"

        val day = SolarDay(lat, lng, date)
        val (sunrise, sunset) = day.crossing(-0.833)
        val results = JsonObject()
        fun put(name: String, time: Instant?) =
            results.addProperty(name, format(time ?: Instant.ofEpochSecond(1), zone, formatted))
        put("sunrise", sunrise)
        put("sunset", sunset)
        put("solar_noon", day.noon)
        val dayLength = if (sunrise != null && sunset != null) ChronoUnit.SECONDS.between(sunrise, sunset)
            else if (day.altitudeAtNoon() > 0) 86400 else 0
        if (formatted) results.addProperty("day_length", "%02d:%02d:%02d".format(dayLength / 3600, dayLength / 60 % 60, dayLength % 60))
        else results.addProperty("day_length", dayLength)
        for ((name, angle) in listOf("civil" to -6.0, "nautical" to -12.0, "astronomical" to -18.0)) {
            val (begin, end) = day.crossing(angle)
            put("${name}_twilight_begin", begin)
            put("${name}_twilight_end", end)
        }
        return JsonObject().apply {
            add("results", results)
            addProperty("status", "OK")
            addProperty("tz_id", zone.id)
        }
    }

    /** formatted=0: ISO 8601 with offset; else the API's "7:27:02 AM". No event: 1970-01-01T00:00:01. */
    private fun format(time: Instant, zone: ZoneId, formatted: Boolean): String {
        val local = time.atZone(zone)
        return if (formatted) local.format(DateTimeFormatter.ofPattern("h:mm:ss a", Locale.US))
        else local.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).let {
            if (it.endsWith("Z")) it.dropLast(1) + "+00:00" else it
        }
    }

    /**
     * The sunrise equation for one date at one place: mean solar noon, the sun's mean anomaly,
     * equation of the centre, ecliptic longitude, transit and declination, then the hour angle at
     * which the sun's centre stands at a given altitude (-0.833° for sunrise and sunset, taking
     * refraction and the sun's radius into account).
     */
    private class SolarDay(private val lat: Double, lng: Double, date: LocalDate) {
        private val declination: Double
        private val transit: Double

        init {
            val julianNoon = date.toEpochDay() + 2440587.5 + 0.5
            val n = Math.ceil(julianNoon - 2451545.0 - 0.0009)
            val meanNoon = n + 0.0009 - lng / 360.0
            val m = (357.5291 + 0.98560028 * meanNoon).mod(360.0)
            val c = 1.9148 * sin(rad(m)) + 0.02 * sin(rad(2 * m)) + 0.0003 * sin(rad(3 * m))
            val lambda = (m + c + 180.0 + 102.9372).mod(360.0)
            transit = 2451545.0 + meanNoon + 0.0053 * sin(rad(m)) - 0.0069 * sin(rad(2 * lambda))
            declination = asin(sin(rad(lambda)) * sin(rad(23.4397)))
        }

        val noon: Instant get() = instant(transit)

        fun altitudeAtNoon(): Double = 90.0 - Math.toDegrees(Math.abs(rad(lat) - declination))

        /** Times the sun's centre passes [altitude] degrees, rising and setting; nulls if it never does. */
        fun crossing(altitude: Double): Pair<Instant?, Instant?> {
            val cosOmega = (sin(rad(altitude)) - sin(rad(lat)) * sin(declination)) / (cos(rad(lat)) * cos(declination))
            if (cosOmega < -1 || cosOmega > 1) return null to null
            val omega = Math.toDegrees(acos(cosOmega))
            return instant(transit - omega / 360.0) to instant(transit + omega / 360.0)
        }

        private fun instant(julianDate: Double): Instant =
            Instant.ofEpochMilli(((julianDate - 2440587.5) * 86400000.0).roundToLong())

        private fun rad(degrees: Double) = degrees * PI / 180.0
    }

    companion object {
        fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}
