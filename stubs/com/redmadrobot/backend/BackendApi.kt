// Stand-in for the app's servers: the routes of BackendServer and their in-memory state. Every answer
// is computed from the requests: SMS codes (printed to stdout), tokens, cities and tariffs, address
// search over places.tsv, routes and costs from route length and tariff, orders that move through
// search, car assigned, arrived, trip and finished (pushed over the websocket with car positions),
// history, favourites, cards (bound through a plain payment page), promo codes and support tickets.
package com.redmadrobot.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.redmadrobot.backend.BackendServer.Request
import com.redmadrobot.backend.BackendServer.Response
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class BackendApi(private val server: BackendServer) {

    class Place(val id: Int, val city: String, val name: String, val house: String, val metatype: Int, val type: String, val lat: Double, val lon: Double) {
        val address get() = "$name, $house"
    }

    /** A city; [newPlatform] ones are listed by the resolver (the app then takes them for the new back end), the rest by the legacy API. */
    class City(val id: String, val name: String, val region: String, val lat: Double, val lon: Double, val blocked: Boolean, val newPlatform: Boolean = false, val geo: String = "TWO_GIS")

    /** A tariff: price = base + perKm * km, at least [minimum]; pre-ordered up to [preOrderHours] ahead (a card paid automatically, up to a day). */
    class Tariff(val id: Int, val name: String, val base: Int, val perKm: Int, val minimum: Int, val preOrderHours: Int = 72)

    class Order(val id: Int, val user: String, val city: String, val tariff: Tariff, val points: List<Place>, val comment: String?, val created: Long) {
        @Volatile var status = SEARCH
        @Volatile var tick = 0
        @Volatile var car = doubleArrayOf(points[0].lat + 0.01, points[0].lon + 0.01)
        @Volatile var review: Pair<Int, String?>? = null
        @Volatile var tips = 0
        @Volatile var done: Long? = null
        @Volatile var inHistory = true
        /** The options the order was placed with (payment by card among them), as the rider sent them. */
        @Volatile var options: JsonObject? = null
        /** Paid by a corporate card (the request's is_corp_order, its card checked). */
        @Volatile var corp = false
        /** When the rider paid by card by hand (an order whose card payment is not automatic). */
        @Volatile var paidAt: Long? = null
        val paidByHand get() = options?.get("card_payment")?.asString == "true" && options?.get("auto_card_payment")?.asString != "true"
        /** When the car arrived and when the trip began; waiting past a quarter step is paid, the tariff's per-km price each minute begun. */
        @Volatile var arrived = 0L
        @Volatile var boarded = 0L
        val paidWaitMs get() = if (arrived == 0L) 0L else ((if (boarded > 0) boarded else System.currentTimeMillis()) - arrived - System.getProperty("backend.step.ms", "3000").toLong() / 4).coerceAtLeast(0)
        val paidWaitCost get() = if (paidWaitMs > 0) tariff.perKm * (paidWaitMs / 60000 + 1).toInt() else 0
        val cost get() = costOf(tariff, points) + optionsCost(options) + paidWaitCost
    }

    private val gson = Gson()
    val cities = listOf(
        City("1", "Moscow", "msk", 55.7558, 37.6173, false),
        City("2", "Kazan", "kzn", 55.7963, 49.1088, false, newPlatform = true, geo = "EXPLORER"),
        City("3", "Sochi", "sochi", 43.5855, 39.7231, true),
        // A legacy city the app gives the new kind of tariff choice (ConfirmOrderFragment) once remote config turns it on
        City("4", "Самара", "smr", 53.1959, 50.1002, false)
    )
    val tariffs = listOf(Tariff(1, "Econom", 99, 15, 150, preOrderHours = 24), Tariff(2, "Comfort", 149, 22, 250), Tariff(3, "Business", 299, 40, 500))
    val places: List<Place> = javaClass.getResourceAsStream("places.tsv")!!.bufferedReader().readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split("\t") }
        .map { Place(it[0].toInt(), it[1], it[2], it[3], it[4].toInt(), it[5], it[6].toDouble(), it[7].toDouble()) }

    /** The lowest app version served; older ones are told to update. */
    @Volatile var minimumVersion = "1.0.0"
    /** Set to a legacy status (598 phone blocked, 567 pre-order unavailable, 575/701/702/705 card limits...) to refuse new orders with it. */
    @Volatile var orderRefusal: String? = null
    /** Corporate card accounts, login to password, that corporate orders are checked against. */
    private val corpAccounts = ConcurrentHashMap<String, String>()
    /** Set to "login:password" to open a corporate card account (riders enter its login and password in the app). */
    @Volatile var corpCard: String? = null
        set(value) { field = value; value?.split(":", limit = 2)?.let { corpAccounts[it[0]] = it.getOrElse(1) { "" } } }
    /** Set to switch the whole service off (full block). */
    @Volatile var fullBlockUrl: String? = null
    /** Set to "true" while the address search (explorer) is down. */
    @Volatile var searchDown = "false"
    /** Tariff ids (comma separated) whose card payment is made by hand, not automatically. */
    @Volatile var handPayTariffs = ""
    /** Tariff ids (comma separated) whose cars have no child seat. */
    @Volatile var noChildSeatTariffs = ""
    /** Set to "true" while the bank refuses hand card payments (legacy status 685). */
    @Volatile var paymentsRefused = "false"

    private val codes = ConcurrentHashMap<String, Int>()
    private val knownUsers = ConcurrentHashMap.newKeySet<String>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val shortTokens = ConcurrentHashMap<String, String>()
    private val longTokens = ConcurrentHashMap<String, String>()
    private val consents = ConcurrentHashMap<String, MutableList<String>>()
    private val orders = ConcurrentHashMap<Int, Order>()
    private val favorites = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val cards = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val pendingBindings = ConcurrentHashMap<String, String>()
    /** Each rider's default payment method (a card's token) on the new platform. */
    private val defaultCards = ConcurrentHashMap<String, String>()
    private val gatewayCards = ConcurrentHashMap<String, Pair<String, String>>()
    val tickets = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())
    private val ids = AtomicInteger(1000)
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-orders").apply { isDaemon = true } }

    init {
        val step = System.getProperty("backend.step.ms", "3000").toLong()
        ticker.scheduleAtFixedRate({ runCatching { advanceOrders() }.onFailure { it.printStackTrace() } }, step, step, TimeUnit.MILLISECONDS)
    }

    fun stop() = ticker.shutdownNow()

    // ---- routing

    private val routes = mutableListOf<Triple<String, Regex, (Request, List<String>) -> Response>>()

    private fun route(method: String, path: String, handler: (Request, List<String>) -> Response) {
        routes += Triple(method, Regex(path.replace(Regex("\\{[a-z_]+}"), "([^/]+)") + "/?"), handler)
    }

    fun handle(request: Request): Response {
        for ((method, regex, handler) in routes) {
            val match = regex.matchEntire(request.path) ?: continue
            if (method == request.method) return handler(request, match.groupValues.drop(1))
        }
        return Response(404, "{\"error_code\":\"not.found\",\"message\":\"${request.method} ${request.path}\"}")
    }

    private fun json(value: Any?) = Response(200, gson.toJson(value))
    private fun empty() = Response(200, "")
    private fun fail(code: Int, errorCode: String, message: String? = null) = json(mapOf("error_code" to errorCode, "message" to message)).let { Response(code, it.body) }
    private fun body(request: Request): JsonObject = request.body.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()

    /** Legacy API answers: HTTP 200 with the status code inside data (220 = done). */
    private fun legacy(data: Map<String, Any?> = emptyMap(), status: Int = 220) = json(mapOf("data" to mapOf("status" to status) + data))

    private fun legacyUser(request: Request) = request.token?.let(accessTokens::get)
    private fun riderUser(request: Request) = request.token?.let(shortTokens::get)

    private fun withLegacyUser(request: Request, block: (String) -> Response) = legacyUser(request)?.let(block) ?: legacy(status = 401)
    private fun withRider(request: Request, block: (String) -> Response) = riderUser(request)?.let(block) ?: fail(401, "authentication.tokenInvalid")

    /** The last SMS code sent to [phone] (digits only), as the rider would read it. */
    fun codeFor(phone: String): Int? = codes[phone.filter(Char::isDigit)]

    fun userOfSocketToken(token: String?) = token?.let { shortTokens[it] ?: accessTokens[it] }

    /** Places an order for [user] in its pickup's city, as the order screen would (the launcher's `order` command); returns its id. */
    fun placeOrder(user: String, pointIds: List<Int>, tariff: Int = 1) = pointIds.map { id -> places.first { it.id == id } }.let { points ->
        Order(ids.incrementAndGet(), user, points[0].city, tariffs.first { it.id == tariff }, points, null, System.currentTimeMillis()).also { orders[it.id] = it }.id }

    init {
        // -- start: full block, version check, consents
        route("GET", "/switcher/") { _, _ -> json(mapOf("disabled" to (fullBlockUrl != null), "url" to fullBlockUrl)) }
        route("POST", "/rider-srv/api/management/version/check") { r, _ ->
            if (versionLess(body(r).str("client_build") ?: "0", minimumVersion)) fail(426, "error.client.oldVersion") else empty()
        }
        route("POST", "/rider-personal-data/api/public/v1/consents") { r, _ -> withRider(r) { user -> consents.getOrPut(user) { mutableListOf() } += r.body; empty() } }

        // -- sign-in: SMS code, access token, rider tokens and their refresh
        route("POST", "/api/code/") { r, _ ->
            val phone = body(r).str("phone")?.filter(Char::isDigit)
            if (phone.isNullOrEmpty() || phone.length < 10) return@route legacy(status = 673)
            val code = (1000..9999).random()
            codes[phone] = code
            println("[backend] SMS code for $phone: $code")
            legacy(mapOf("is_new_user" to !knownUsers.contains(phone)))
        }
        route("PATCH", "/api/code/") { r, _ ->
            val body = body(r)
            val phone = body.str("phone")?.filter(Char::isDigit) ?: ""
            if (codes[phone] == null || codes[phone] != body.get("code")?.asInt) return@route legacy(status = 666)
            codes.remove(phone)
            knownUsers += phone
            val token = "acc-" + UUID.randomUUID()
            accessTokens[token] = phone
            legacy(mapOf("access_token" to token))
        }
        route("POST", "/rider-registration/api/public/v1/auth") { r, _ ->
            val body = body(r)
            val phone = body.str("phone")?.filter(Char::isDigit)?.let { if (it.length > 10) it.takeLast(10) else it }
            val owner = body.str("token")?.let(accessTokens::get)
            if (phone == null || owner == null || !owner.endsWith(phone)) fail(401, "authentication.tokenInvalid") else json(issueTokens(owner))
        }
        route("PUT", "/rider-identity-provider/api/public/v1/tokens") { r, _ ->
            longTokens.remove(body(r).str("token"))?.let { json(issueTokens(it)) } ?: fail(401, "authentication.tokenInvalid")
        }

        // -- cities, tariffs, blocked cities
        route("GET", "/api/cities/") { _, _ -> legacy(mapOf("cities" to cities.filterNot { it.newPlatform }.map(::legacyCity))) }
        route("GET", "/backend-resolver/api/public/v1/cities") { _, _ -> json(mapOf("cities" to cities.filter { it.newPlatform }.map(::riderCity))) }
        route("GET", "/backend-resolver/api/public/v1/blocked-cities/{id}") { _, p ->
            val city = cities.firstOrNull { it.id == p[0] } ?: return@route fail(404, "city.not.found")
            // A city that is not blocked has no blocking info: an error answer, which the app takes as "not blocked".
            if (!city.blocked) fail(404, "city.not.blocked") else json(mapOf("rutaxi_id" to city.id, "blocking_url" to server.url + "pages/blocked/${city.id}"))
        }
        route("GET", "/pages/blocked/{id}") { _, p -> Response(200, "<html><body><h1>Service is not available in this city</h1><p>${p[0]}</p></body></html>", "text/html") }
        route("GET", "/backend-resolver/api/public/v1/{region}/integrations") { _, p ->
            json(cities.filter { it.region == p[0] || it.id == p[0] }.flatMap { listOf(mapOf("region_id" to it.region, "name" to "taxi", "attributes" to mapOf("city" to it.name)),
                mapOf("region_id" to it.region, "name" to "FOOD", "attributes" to mapOf("city" to it.name, "food_ext_city_id" to it.id)),
                mapOf("region_id" to it.region, "name" to "CARGO", "attributes" to mapOf("cargo_call_center_phone" to "+78000000004", "cargo_website_url" to server.url + "pages/cargo/${it.id}", "cargo_minimal_cost" to 50000))) })
        }
        route("GET", "/pages/cargo/{id}") { _, p -> Response(200, "<html><body><h1>Cargo taxi</h1><p>${p[0]}</p></body></html>", "text/html") }
        route("GET", "/api/rates/") { _, _ -> legacy(mapOf("rates" to tariffs.map(::rate))) }
        route("GET", "/eta-rider/eta/") { r, _ ->
            val lat = r.query["lat"]?.toDouble() ?: 0.0; val lon = r.query["long"]?.toDouble() ?: 0.0
            // Minutes for the nearest car to drive there.
            legacy(mapOf("eta" to cars(lat, lon).minOf { driveMinutes(distanceKm(lat, lon, it.second[0], it.second[1])) }))
        }

        // -- address search, reverse geocoding, routes and costs
        route("GET", "/geo-proxy/api/public/v1/search") { r, _ -> json(mapOf("data" to mapOf("objects" to search(r.query["city"], "${r.query["query"]} ${r.query["house"].orEmpty()}").map(::point)))) }
        route("POST", "/api/near/") { r, _ ->
            val b = body(r)
            val near = nearest(b.get("latitude")?.asDouble ?: 0.0, b.get("longitude")?.asDouble ?: 0.0, b.str("city"), 5)
            legacy(mapOf("objects" to near.map { mapOf("id" to it.id, "name" to it.name, "house" to it.house, "metatype" to it.metatype) }))
        }
        route("GET", "/explorer/api/v2/search") { r, _ ->
            if (searchDown == "true") return@route fail(503, "search.unavailable")
            val found = r.query["query"]?.let { search(null, it) }
                ?: nearest(r.query["latitude"]!!.toDouble(), r.query["longitude"]!!.toDouble(), null, 5)
            json(mapOf("data" to found.map(::explorerItem)))
        }
        route("GET", "/2gis/2.0/suggest/endpoint/list") { r, _ -> json(mapOf("meta" to mapOf("code" to 200), "result" to mapOf("items" to search(null, r.query["q"]).map(::geoItem)))) }
        route("GET", "/2gis/2.0/geo/search") { r, _ ->
            val found = r.query["point"]?.split(",")?.let { nearest(it[1].toDouble(), it[0].toDouble(), null, 1) } ?: search(null, r.query["q"]).take(r.query["page_size"]?.toInt() ?: 1)
            json(mapOf("meta" to mapOf("code" to if (found.isEmpty()) 404 else 200), "result" to mapOf("items" to found.map(::geoItem), "total" to found.size)))
        }
        route("GET", "/2gis/2.0/region/search") { r, _ ->
            val (lon, lat) = (r.query["q"] ?: "0,0").split(",").map { it.toDouble() }
            val city = cities.minByOrNull { distanceKm(lat, lon, it.lat, it.lon) }!!
            json(mapOf("meta" to mapOf("code" to 200), "result" to mapOf("items" to listOf(mapOf("id" to city.id, "name" to city.name)))))
        }
        route("POST", "/2gis/carrouting/4.0.0/{city}") { r, _ ->
            val points = body(r).getAsJsonArray("points")?.map { it.asJsonObject }?.map { doubleArrayOf(it.get("y").asDouble, it.get("x").asDouble) } ?: emptyList()
            val km = points.zipWithNext { a, b -> distanceKm(a[0], a[1], b[0], b[1]) * ROAD_FACTOR }.sum()
            // A maneuver along each leg, then the arrival's two, which carry no path.
            val maneuvers: List<Any> = points.zipWithNext<DoubleArray, Any> { a, b -> mapOf("outcoming_path" to mapOf("geometry" to listOf(mapOf("selection" to "LINESTRING(${a[1]} ${a[0]}, ${b[1]} ${b[0]})")))) } +
                listOf<Any>(emptyMap<String, Any>(), emptyMap<String, Any>())
            json(mapOf("result" to listOf(mapOf("total_distance" to (km * 1000).roundToInt(), "total_duration" to (km / 30 * 3600).roundToInt(),
                "maneuvers" to maneuvers, "points" to points.map { mapOf("lat" to it[0], "lon" to it[1]) }))))
        }
        route("POST", "/api/cost/") { r, _ ->
            val (tariff, points) = orderRequest(body(r)) ?: return@route legacy(status = 690)
            legacy(mapOf("cost" to costOf(tariff, points) + optionsCost(body(r).getAsJsonObject("order")?.getAsJsonObject("options")), "optimal_route" to null))
        }
        route("POST", "/backend-resolver/api/public/v1/costs") { r, _ ->
            val b = body(r)
            val order = b.getAsJsonObject("order") ?: b
            val points = orderPoints(order)
            val wanted = b.getAsJsonArray("tariffs")?.map { it.asInt }
            // One answer a tariff: {"success", "time", "data": {"status", "cost", "rate_id"}, "error"}.
            json(tariffs.filter { wanted == null || it.id in wanted }.map { mapOf("success" to true, "time" to iso(System.currentTimeMillis()), "error" to null,
                "data" to mapOf("status" to 220, "cost" to costOf(it, points) + optionsCost(order.getAsJsonObject("options")), "rate_id" to it.id)) })
        }

        // -- orders (legacy API) and their history
        route("POST", "/api/order/") { r, _ ->
            withLegacyUser(r) { user ->
                orderRefusal?.toIntOrNull()?.let { return@withLegacyUser legacy(mapOf("message" to "Order refused (status $it)"), status = it).also { _ -> println("[backend] order refused with $it") } }
                val (tariff, points) = orderRequest(body(r)) ?: return@withLegacyUser legacy(status = 690).also { println("[backend] order refused, fewer than two known points: ${r.body}") }
                val order = Order(ids.incrementAndGet(), user, body(r).str("city") ?: "1", tariff, points, body(r).getAsJsonObject("order")?.str("comment"), System.currentTimeMillis())
                order.options = body(r).getAsJsonObject("order")?.getAsJsonObject("options")
                if (body(r).getAsJsonObject("order")?.get("is_corp_order")?.asBoolean == true) {
                    val card = body(r).getAsJsonObject("order").getAsJsonObject("corp")
                    if (card == null || corpAccounts[card.str("login")] != card.str("password")) return@withLegacyUser legacy(mapOf("message" to "Unknown corporate card or wrong password"), status = 560)
                    order.corp = true
                }
                orders[order.id] = order
                println("[backend] order ${order.id} created for $user: ${points.joinToString(" -> ") { it.address }}, cost ${order.cost}${if (order.corp) ", corporate" else ""}")
                legacy(mapOf("order_id" to order.id))
            }
        }
        route("GET", "/api/order/{id}/") { r, p -> withLegacyUser(r) { user -> ownOrder(user, p[0])?.let { legacy(mapOf("order" to orderJson(it))) } ?: legacy(status = 683) } }
        route("POST", "/api/order/{id}/cancel/") { r, p ->
            withLegacyUser(r) { user ->
                val order = ownOrder(user, p[0]) ?: return@withLegacyUser legacy(status = 683)
                if (order.status in ACTIVE) {
                    order.status = if (order.status == SEARCH) REFUSED_WITHOUT_CAR else CLIENT_DO_NOT_GO
                    order.done = System.currentTimeMillis()
                    push(order, "CUSTOMER_ORDER_CANCELED")
                }
                legacy()
            }
        }
        route("DELETE", "/api/order/{id}/") { r, p -> withLegacyUser(r) { user -> ownOrder(user, p[0])?.let { it.inHistory = false; legacy() } ?: legacy(status = 693) } }
        route("POST", "/api/order/{id}/tips/") { r, p -> withLegacyUser(r) { user -> ownOrder(user, p[0])?.let { it.tips += body(r).get("sum")?.asInt ?: 0; legacy() } ?: legacy(status = 683) } }
        route("POST", "/api/order/{id}/pay/") { r, p ->
            withLegacyUser(r) { user ->
                val order = ownOrder(user, p[0]) ?: return@withLegacyUser legacy(status = 683)
                if (paymentsRefused == "true") return@withLegacyUser legacy(mapOf("message" to "The bank declined the card"), status = 685).also { println("[backend] hand payment of ${order.id} refused") }
                order.paidAt = order.paidAt ?: System.currentTimeMillis()
                println("[backend] order ${order.id} paid by card by hand: ${order.cost}")
                legacy()
            }
        }
        route("POST", "/api/order/{id}/review/") { r, p ->
            withLegacyUser(r) { user -> ownOrder(user, p[0])?.let { val b = body(r); it.review = (b.get("mark")?.asInt ?: 5) to b.str("comment"); println("[backend] review of order ${it.id}: $b"); legacy() } ?: legacy(status = 683) }
        }
        route("POST", "/api/order/{id}/review/cancel/") { r, p -> withLegacyUser(r) { user -> ownOrder(user, p[0])?.let { it.review = 0 to null; legacy() } ?: legacy(status = 683) } }
        route("GET", "/api/history/") { r, _ ->
            withLegacyUser(r) { user ->
                val mine = orders.values.filter { it.user == user && it.inHistory && it.city == (r.query["city"] ?: it.city) }.sortedByDescending { it.id }
                // Current: active orders and finished ones the rider has not rated yet.
                if (r.query["currents"] == "1") legacy(mapOf("orders" to mine.filter { it.status in ACTIVE || (it.status == FINISHED && it.review == null) }.map(::orderJson)))
                else {
                    val perPage = r.query["per-page"]?.toInt() ?: 20; val page = r.query["page"]?.toInt() ?: 1
                    legacy(mapOf("orders" to mine.filter { it.status !in ACTIVE }.drop((page - 1) * perPage).take(perPage).map(::orderJson)))
                }
            }
        }
        route("GET", "/api/history/points/") { r, _ ->
            withLegacyUser(r) { user -> legacy(mapOf("objects" to orders.values.filter { it.user == user && it.city == (r.query["city"] ?: it.city) }.flatMap { it.points }.distinctBy { it.id }.map { fullInfoPoint(user, it) })) }
        }
        route("GET", "/history/api/public/v1/rider/regions/{region}/orders/{id}") { r, p -> withRider(r) { user -> ownOrder(user, p[1])?.let { json(orderJson(it)) } ?: fail(404, "order.not.found") } }
        route("GET", "/history/api/public/v2/rider/regions/{region}/destinations") { r, _ ->
            withRider(r) { user -> json(orders.values.filter { it.user == user }.map { it.points.last() }.firstOrNull()?.let { mapOf("lat" to it.lat, "lon" to it.lon) }) }
        }
        route("POST", "/history/api/public/v2/rider/regions/{region}/trip") { r, _ -> withRider(r) { empty() } }

        // -- favourite addresses: legacy list by object id, and the new back end's v2 addresses
        route("GET", "/api/favorites/") { r, _ ->
            withLegacyUser(r) { user -> legacy(mapOf("objects" to favorites[user].orEmpty().filter { it.has("object_id") && it.str("city") == (r.query["city"] ?: it.str("city")) })) }
        }
        route("POST", "/api/favorites/") { r, _ ->
            withLegacyUser(r) { user ->
                val b = body(r)
                val place = places.firstOrNull { it.id == b.get("object_id")?.asInt } ?: return@withLegacyUser legacy(status = 692)
                val favorite = JsonObject().apply {
                    addProperty("id", ids.incrementAndGet()); addProperty("name", b.str("name") ?: place.address); addProperty("object_id", place.id)
                    addProperty("house", b.str("house") ?: place.house); addProperty("enter", b.str("enter")); addProperty("metatype", place.metatype)
                    addProperty("type", place.type); addProperty("city", b.str("city")); add("object", gson.toJsonTree(point(place)))
                }
                favorites.getOrPut(user) { mutableListOf() } += favorite
                legacy()
            }
        }
        route("DELETE", "/api/favorites/{id}/") { r, p ->
            withLegacyUser(r) { user -> if (favorites[user]?.removeIf { it.str("id") == p[0] } == true) legacy() else legacy(status = 693) }
        }
        route("GET", "/favorite-address/api/public/v2/mobile/regions/{region}/addresses") { r, p ->
            withRider(r) { user -> json(favorites[user].orEmpty().filter { it.str("region_id") == p[0] }) }
        }
        route("POST", "/favorite-address/api/public/v2/mobile/addresses") { r, _ ->
            withRider(r) { user ->
                val address = body(r).apply { addProperty("address_id", ids.incrementAndGet().toString()) }
                favorites.getOrPut(user) { mutableListOf() } += address
                json(address)
            }
        }
        route("PUT", "/favorite-address/api/public/v2/mobile/addresses/{id}") { r, p ->
            withRider(r) { user ->
                val list = favorites[user].orEmpty()
                val old = list.firstOrNull { it.str("address_id") == p[0] } ?: return@withRider fail(404, "address.not.found")
                body(r).entrySet().forEach { (k, v) -> old.add(k, v) }
                empty()
            }
        }
        route("DELETE", "/favorite-address/api/public/v2/mobile/regions/{region}/addresses/{id}") { r, p ->
            withRider(r) { user -> if (favorites[user]?.removeIf { it.str("address_id") == p[1] } == true) empty() else fail(404, "address.not.found") }
        }
        route("GET", "/favorite-address/api/public/v3/mobile/public-places/{region}") { _, p ->
            val city = cities.firstOrNull { it.region == p[0] || it.id == p[0] }?.id
            // Airports and railway stations, one entry for each terminal or entrance.
            val kinds = mapOf("airport" to "AIRPORT", "train_station" to "RAILWAY_STATION")
            json(places.filter { it.type in kinds && (city == null || it.city == city) }.map { mapOf("id" to it.id.toString(), "public_place" to it.name,
                "street" to it.name, "house" to it.house, "city" to cities.firstOrNull { c -> c.id == it.city }?.name, "source_type" to "EXPLORER",
                "point" to mapOf("lat" to it.lat, "lon" to it.lon), "public_place_desc" to mapOf("type" to kinds[it.type])) })
        }

        // -- bank cards: list, binding through the payment page, removal
        route("GET", "/api/card/") { r, _ -> withLegacyUser(r) { user -> legacy(mapOf("list" to cards[user].orEmpty().map { mapOf("cardMask" to it.str("mask"), "cardType" to if (it.str("type") == "MASTERCARD") "master_card" else it.str("type")!!.lowercase()) })) } }
        route("PATCH", "/api/card/") { r, _ -> withLegacyUser(r) { user -> legacy(mapOf("url" to bindingPage(user))) } }
        route("DELETE", "/api/card/") { r, _ -> withLegacyUser(r) { user -> cards[user]?.removeIf { it.str("mask") == r.query["card"] }; legacy() } }
        route("GET", "/rider-srv/api/payment-method") { r, _ ->
            withRider(r) { user -> json(mapOf("payment_methods" to cards[user].orEmpty().map { riderCard(user, it) }, "default_method" to defaultCards[user])) }
        }
        route("GET", "/rider-srv/api/payment-method/token") { r, _ -> withRider(r) { user -> json(mapOf("payment_method_token" to bindingPage(user).substringAfterLast("/"), "provider" to "QIWI")) } }
        route("POST", "/rider-srv/api/payment-method") { r, _ ->
            withRider(r) { user ->
                // The nonce is the binding session the payment page was opened with; the page binds the card.
                val nonce = body(r).str("payment_method_nonce")
                val card = nonce?.let(gatewayCards::remove)
                val pan = card?.first
                if (card != null) addCard(user, card.first, expiry = card.second)
                if (pan == null && (nonce == null || pendingBindings.remove(nonce) == null) && cards[user].orEmpty().none { it.str("nonce") == nonce }) fail(400, "customer.payment.failed")
                else {
                    cards[user]?.lastOrNull()?.let { it.addProperty("label", body(r).str("payment_name")); if (body(r).str("is_default") == "true") defaultCards[user] = it.str("token")!! }
                    empty()
                }
            }
        }
        route("PUT", "/rider-srv/api/payment-method") { r, _ ->
            withRider(r) { user ->
                val b = body(r)
                cards[user]?.firstOrNull { it.str("token") == b.str("payment_token") }?.let { it.addProperty("label", b.str("payment_name")); if (b.str("is_default") == "true") defaultCards[user] = it.str("token")!! }
                empty()
            }
        }
        route("DELETE", "/rider-srv/api/payment-method/{token}") { r, p -> withRider(r) { user -> if (cards[user]?.removeIf { it.str("token") == p[0] } == true) empty() else fail(400, "payment.method.delete.notAvailable") } }
        route("GET", "/pay/bind/{session}") { _, p ->
            if (!pendingBindings.containsKey(p[0])) Response(404, "<html><body>Unknown binding</body></html>", "text/html")
            else Response(200, bindPage(p[0], "Bind a card"), "text/html")
        }
        route("POST", "/pay/bind/{session}") { r, p ->
            val user = pendingBindings[p[0]] ?: return@route Response(404, "<html><body>Unknown binding</body></html>", "text/html")
            val field = { name: String -> r.body.split("&").firstOrNull { it.startsWith("$name=") }?.substringAfter("=")?.filter(Char::isDigit).orEmpty() }
            val pan = field("pan").ifEmpty { "4111111111111111" }
            // A number no card can have is refused on the page, as a bank's page does, and nothing is bound.
            if (!cardNumberValid(pan)) return@route Response(200, bindPage(p[0], "Card refused: wrong card number"), "text/html").also { println("[backend] card number $pan refused") }
            addCard(user, pan, p[0], field("expiry").ifEmpty { "1230" })
            Response(200, "<html><body><h1>Card bound</h1><p>success</p></body></html>", "text/html")
        }
        route("POST", "/qiwi/anonymous") { r, _ ->
            // The gateway checks the card and hands back a token that the rider's back end binds.
            val pan = body(r).str("pan")?.filter(Char::isDigit).orEmpty()
            if (pan.length < 12 || pan.first() !in "2456") json(mapOf("error_code" to "8006"))
            else {
                val token = UUID.randomUUID().toString()
                gatewayCards[token] = pan to body(r).str("expiry")?.filter(Char::isDigit).orEmpty()
                json(mapOf("error_code" to "0", "txn_id" to ids.incrementAndGet().toString(), "txn_status" to "3", "card_token" to token, "card_hash" to pan.hashCode().toString()))
            }
        }

        // -- promo codes, sharing, support, feedback, tracks, car subscriptions
        route("GET", "/rider-external-promo/api/public/v1/promocodes") { r, _ -> withRider(r) { user -> json(promos(user)) } }
        route("GET", "/rider-external-promo/api/public/v1/regions/{region}/orders/{id}") { r, p ->
            withRider(r) { user -> ownOrder(user, p[1])?.let { json(promos(user).first()) } ?: fail(404, "promo.code.not.found") }
        }
        route("POST", "/customer/api/public/v1/orders/{id}/regions/{region}/share") { r, p -> withRider(r) { json(mapOf("url" to server.url + "share/${p[0]}")) } }
        route("GET", "/share/{id}") { _, p -> orders[p[0].toIntOrNull()]?.let { Response(200, "<html><body>Order ${it.id}: ${statusName(it.status)}</body></html>", "text/html") } ?: Response(404, "", "text/html") }
        route("POST", "/jira-ticket/api/public/v1/tickets/") { r, _ -> withRider(r) { tickets += body(r).apply { addProperty("ticket_id", ids.incrementAndGet()) }; println("[backend] support ticket: ${r.body}"); empty() } }
        route("POST", "/app-feedback/v1") { r, _ -> tickets += body(r); legacy(mapOf("key" to UUID.randomUUID().toString())) }
        route("GET", "/passenger-tracks/tracks") { r, _ -> json(cars(r.query["lat"]!!.toDouble(), r.query["lon"]!!.toDouble()).map { mapOf("id" to it.first, "lat" to it.second[0], "lon" to it.second[1]) }) }
        route("POST", "/customer/api/public/v1/cars-subscriptions") { r, _ ->
            withRider(r) { user ->
                val point = body(r).getAsJsonObject("point")
                val cars = cars(point?.get("lat")?.asDouble ?: 0.0, point?.get("lon")?.asDouble ?: 0.0)
                ticker.schedule({ pushTo(user, "CUSTOMER_TRACKING_CARS_BY_ZONE_COORD_RESP", mapOf("cars" to cars.map { carPosition(it.first, it.second) })) }, 200, TimeUnit.MILLISECONDS)
                empty()
            }
        }
        route("DELETE", "/customer/api/public/v1/cars-subscriptions") { r, _ -> withRider(r) { empty() } }
        route("GET", "/driver-addons/api/public/v1/driver/addon") { _, _ -> json(mapOf("addons" to emptyList<Any>())) }
    }

    // ---- socket

    fun onSocketMessage(client: BackendServer.Client, text: String) {
        val message = JsonParser.parseString(text).asJsonObject
        if (message.str("type") == "JWT_REFRESH_REQ") {
            val valid = message.str("api_token")?.let(shortTokens::containsKey) == true
            client.send(gson.toJson(mapOf("type" to "JWT_REFRESH_RESP", "sequence_id" to message.str("sequence_id"),
                "data" to if (valid) emptyMap<String, Any>() else mapOf("error_code" to "authentication.sltTokenExpired", "error_description" to "token expired"))))
        }
    }

    private fun pushTo(user: String, type: String, data: Any?) {
        val text = gson.toJson(mapOf("type" to type, "sequence_id" to UUID.randomUUID().toString(), "data" to data))
        server.clients.filter { it.user == user }.forEach { runCatching { it.send(text) } }
    }

    private fun push(order: Order, type: String) = pushTo(order.user, type, orderJson(order))

    // ---- orders: each tick moves an active order one step; the car drives to the pickup, then along the route

    private fun advanceOrders() {
        for (order in orders.values.filter { it.status in ACTIVE }) {
            order.tick++
            when (order.status) {
                SEARCH -> if (order.tick >= 1) { order.status = CAR_RIDE; push(order, "CUSTOMER_ORDER_START") }
                CAR_RIDE -> {
                    order.car = moveTowards(order.car, order.points[0], 0.5)
                    if (order.tick >= 3) { order.car = doubleArrayOf(order.points[0].lat, order.points[0].lon); order.status = CAR_WAIT; order.arrived = System.currentTimeMillis(); push(order, "CUSTOMER_CAR_ARRIVED") }
                }
                CAR_WAIT -> if (order.tick >= 4) { order.status = IN_CAR; order.boarded = System.currentTimeMillis(); push(order, "CUSTOMER_TRIP_STARTED") }
                IN_CAR -> {
                    order.car = moveTowards(order.car, order.points.last(), 0.5)
                    if (order.tick >= 6) {
                        order.car = doubleArrayOf(order.points.last().lat, order.points.last().lon)
                        order.status = FINISHED; order.done = System.currentTimeMillis()
                        push(order, "CUSTOMER_ORDER_REFRESH")
                    }
                }
            }
            if (order.status in listOf(CAR_RIDE, CAR_WAIT, IN_CAR)) {
                pushTo(order.user, "ORDER_CUSTOMER_CAR_POSITION", carPosition("car-${order.id}", order.car) + ("order_id" to order.id))
                pushTo(order.user, "ORDER_CUSTOMER_TICK", mapOf("order_id" to order.id, "cost" to order.cost, "status" to order.status))
            }
        }
    }

    private fun moveTowards(from: DoubleArray, to: Place, share: Double) =
        doubleArrayOf(from[0] + (to.lat - from[0]) * share, from[1] + (to.lon - from[1]) * share)

    private fun ownOrder(user: String, id: String) = orders[id.toIntOrNull()]?.takeIf { it.user == user }

    /** The tariff and points of an order or cost request: {"city", "order": {"rate_id", "points": [{"object_id"}]}}. */
    private fun orderRequest(body: JsonObject): Pair<Tariff, List<Place>>? {
        val order = body.getAsJsonObject("order") ?: body
        val tariff = tariffs.firstOrNull { it.id == order.get("rate_id")?.takeIf { !it.isJsonNull }?.asInt } ?: tariffs.first()
        val points = orderPoints(order)
        return if (points.size < 2) null else tariff to points
    }

    private fun orderPoints(order: JsonObject): List<Place> = order.getAsJsonArray("points")?.mapNotNull { element ->
        val point = element.asJsonObject
        point.str("object_id")?.toIntOrNull()?.let { id -> places.firstOrNull { it.id == id } }
            ?: point.getAsJsonObject("point")?.let { nearest(it.get("lat").asDouble, it.get("lon").asDouble, null, 1).firstOrNull() }
    } ?: emptyList()

    private fun orderJson(order: Order) = mapOf(
        "id" to order.id, "created_at" to iso(order.created), "done_at" to order.done?.let(::iso), "is_preorder" to false,
        "is_hourly_order" to false, "canceled" to (order.status == REFUSED_WITHOUT_CAR || order.status == CLIENT_DO_NOT_GO),
        "status" to order.status, "points" to order.points.map { fullInfoPoint(order.user, it) }, "cost" to order.cost.toString(), "comment" to order.comment,
        "coordinates" to mapOf("client" to listOf(order.points[0].lat.toString(), order.points[0].lon.toString()),
            "driver" to order.car.map { it.toString() }, "points" to order.points.map { listOf(it.lat.toString(), it.lon.toString()) }),
        "car_info" to if (order.status == SEARCH) null else mapOf("color" to "white", "brand" to "Skoda Octavia", "number" to "A${order.id % 1000}BC"),
        "wait_time" to if (order.status == CAR_RIDE) driveMinutes(distanceKm(order.car[0], order.car[1], order.points[0].lat, order.points[0].lon)) else 0, "rate" to rate(order.tariff), "options" to order.options,
        "review" to order.review?.let { mapOf("mark" to it.first, "comment" to it.second) }, "is_corp_order" to order.corp,
        "paid_waiting" to order.paidWaitMs.takeIf { it > 0 }?.let { mapOf("duration" to it, "comment" to order.paidWaitCost.toString()) },
        "extra_charges" to emptyList<Any>(), "payments" to listOfNotNull((order.paidAt ?: order.done?.takeIf { order.status == FINISHED && !order.paidByHand })
            ?.let { mapOf("cost" to order.cost.toString(), "status" to 1, "created_at" to iso(it)) })
    )

    // ---- helpers

    private fun issueTokens(user: String): Map<String, String> {
        val slt = "slt-" + UUID.randomUUID(); val llt = "llt-" + UUID.randomUUID()
        shortTokens[slt] = user; longTokens[llt] = user
        return mapOf("slt" to slt, "llt" to llt)
    }

    /** The payment page's card form under [title]. */
    private fun bindPage(session: String, title: String) = "<html><body><h1>$title</h1><form method=\"post\" action=\"/pay/bind/$session\">" +
        "<input name=\"pan\" placeholder=\"Card number\"/><input name=\"expiry\" placeholder=\"MM/YY\"/><button type=\"submit\">Bind</button></form></body></html>"

    private fun bindingPage(user: String) = UUID.randomUUID().toString().also { pendingBindings[it] = user }.let { server.url + "pay/bind/$it" }

    private fun addCard(user: String, pan: String, nonce: String? = null, expiry: String) {
        val card = JsonObject().apply {
            addProperty("nonce", nonce); addProperty("expiry", expiry.take(2) + "/20" + expiry.drop(2))
            addProperty("mask", pan.take(6) + "******" + pan.takeLast(4)); addProperty("type", if (pan.startsWith("5")) "MASTERCARD" else "VISA")
            addProperty("token", UUID.randomUUID().toString()); addProperty("label", "Card ${pan.takeLast(4)}")
        }
        cards.getOrPut(user) { mutableListOf() } += card
        println("[backend] card ${card.str("mask")} bound for $user")
    }

    private fun riderCard(user: String, card: JsonObject) = mapOf("cardholder_name" to "RIDER", "token" to card.str("token"), "customer_id" to user,
        "payment_method_type" to card.str("type"), "expiration_date" to card.str("expiry"), "last4" to card.str("mask")!!.takeLast(4),
        "name" to card.str("label"), "email" to "$user@rider.example", "provider" to "QIWI")

    private fun promos(user: String) = listOf(
        mapOf("code" to "WELCOME-" + user.takeLast(4), "title" to "Welcome ride", "description" to "100 off the first ride"),
        mapOf("code" to "FRIEND-" + user.takeLast(4), "title" to "Invite a friend", "description" to "150 off for you and a friend")
    )

    private fun cars(lat: Double, lon: Double) = (1..3).map { "car-near-$it" to doubleArrayOf(lat + 0.002 * it, lon - 0.0015 * it) }

    private fun carPosition(id: String, at: DoubleArray) = mapOf("car_id" to id, "car_class" to 1, "car_capacity" to 4, "point" to mapOf("lat" to at[0], "lon" to at[1]))

    fun search(city: String?, query: String?): List<Place> {
        val words = query.orEmpty().lowercase().split(Regex("[ ,]+")).filter { it.isNotEmpty() }
        return places.filter { p -> (city == null || p.city == city || cities.any { it.id == p.city && (it.region == city || it.name.equals(city, true)) }) &&
            words.all { w -> p.address.lowercase().contains(w) || p.type.contains(w) } }
    }

    fun nearest(lat: Double, lon: Double, city: String?, count: Int) =
        places.filter { city == null || it.city == city }.sortedBy { distanceKm(lat, lon, it.lat, it.lon) }.take(count)

    private fun legacyCity(city: City) = mapOf("id" to city.id, "name" to city.name, "map_type" to "2gis",
        "center" to mapOf("lat" to city.lat.toString(), "lon" to city.lon.toString()), "defaultRate" to rate(tariffs.first()), "currency" to "RUB", "track" to true)

    private fun riderCity(city: City) = mapOf("rutaxi_id" to city.id, "name" to city.name, "center" to mapOf("lat" to city.lat, "lon" to city.lon),
        "map_type" to "TWO_GIS", "region_id" to city.region, "call_center_phone" to "+78000000001", "customer_support_phone" to "+78000000002", "geo_service_type" to city.geo)

    private fun rate(tariff: Tariff) = mapOf("id" to tariff.id, "name" to tariff.name, "params" to mapOf(
        "terminal" to false, "corp" to true, "card_payment" to true, "auto_card_payment" to (tariff.id.toString() !in handPayTariffs.split(",")), "pre_order" to true,
        "max_time_for_preorder" to tariff.preOrderHours, "max_time_for_preorder_for_autopay" to minOf(24, tariff.preOrderHours), "hour" to false, "child_seat" to (tariff.id.toString() !in noChildSeatTariffs.split(",")), "animal" to true,
        "use_table" to false, "no_smoke" to true, "foreigner" to false, "receipt" to true, "luggage" to true, "need_money_change" to true,
        "yellow_number_car" to false, "driver_phone" to "+78000000003", "operator_phone" to "+78000000001",
        "min_cost_for_autopay" to tariff.minimum, "max_cost_for_autopay" to 10000, "tax" to false),
        "extra_charges" to OPTION_COSTS.mapValues { it.value.toString() } + ("luggage" to LUGGAGE_COSTS.mapValues { it.value.toString() }))

    private fun point(p: Place) = mapOf("id" to p.id, "name" to p.name, "house" to p.house, "type" to p.type, "metatype" to p.metatype,
        "address" to p.address, "lat" to p.lat, "lon" to p.lon)

    /** A point of [user]'s ride; a favourite when among the rider's favourites. */
    private fun fullInfoPoint(user: String, p: Place) = mapOf("address" to p.address, "name" to p.name, "object_id" to p.id, "house" to p.house, "enter" to null,
        "metatype" to p.metatype, "isFavorite" to favorites[user].orEmpty().any { it.str("object_id") == p.id.toString() })

    private fun geoItem(p: Place) = mapOf("id" to p.id.toString(), "name" to p.address, "full_name" to p.address, "type" to "building",
        "address_name" to p.address, "point" to mapOf("lat" to p.lat, "lon" to p.lon),
        "address" to mapOf("components" to listOf(mapOf("street" to p.name, "number" to p.house))),
        "geometry" to mapOf("selection" to "POINT(${p.lon} ${p.lat})"))

    /** A street row is an address (its street and house), any other a place on its street. */
    private fun explorerItem(p: Place) = mapOf("id" to p.id, "type" to if (p.type == "street") "address" else "place", "name" to if (p.type == "street") p.address else p.name,
        "housenumber" to p.house, "street" to mapOf("id" to p.id, "name" to p.name), "coordinate" to mapOf("lat" to p.lat, "lon" to p.lon),
        "city" to cities.firstOrNull { it.id == p.city }?.let { mapOf("id" to it.id.toInt(), "name" to it.name) })

    private fun iso(millis: Long) = java.time.Instant.ofEpochMilli(millis).toString()

    companion object {
        const val SEARCH = 2
        const val CAR_RIDE = 3
        const val CAR_WAIT = 4
        const val IN_CAR = 6
        const val REFUSED_WITHOUT_CAR = 102
        const val CLIENT_DO_NOT_GO = 103
        const val FINISHED = 104
        val ACTIVE = listOf(SEARCH, CAR_RIDE, CAR_WAIT, IN_CAR)

        /** Roads are longer than the straight line between two points. */
        const val ROAD_FACTOR = 1.3

        fun statusName(status: Int) = when (status) {
            SEARCH -> "search"; CAR_RIDE -> "car assigned"; CAR_WAIT -> "car arrived"; IN_CAR -> "trip"; FINISHED -> "finished"; else -> "cancelled"
        }

        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1); val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
            return 6371 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }

        /** Extra charges of the order options, the same in every tariff; luggage by its type. */
        val OPTION_COSTS = mapOf("child_seat" to 100, "animal" to 150, "use_table" to 200, "no_smoke" to 50, "receipt" to 0,
            "need_money_change" to 0, "yellow_number_car" to 100, "foreigner" to 100)
        val LUGGAGE_COSTS = mapOf("0" to 0, "1" to 50, "2" to 100, "5" to 150, "6" to 200)

        private fun JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString

        /** What the order's options add to its cost, at the tariffs' extra charges. */
        fun optionsCost(options: JsonObject?): Int = if (options == null) 0 else
            OPTION_COSTS.entries.sumOf { (name, cost) -> if (options.str(name) == "true") cost else 0 } + (LUGGAGE_COSTS[options.str("luggage")] ?: 0)

        /** Minutes to drive [km] of straight line by road at 30 km/h, at least one. */
        fun driveMinutes(km: Double) = (km * ROAD_FACTOR * 2).roundToInt().coerceAtLeast(1)

        /** Whether [pan] can be a card number: 12 to 19 digits whose last is the Luhn check digit. */
        fun cardNumberValid(pan: String) = pan.length in 12..19 &&
            pan.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 0) d else if (d > 4) d * 2 - 9 else d * 2 } }.sum() % 10 == 0

        /** Cost of a ride along the points: base + perKm * road km, at least the tariff's minimum. */
        fun costOf(tariff: Tariff, points: List<Place>): Int {
            val km = points.zipWithNext { a, b -> distanceKm(a.lat, a.lon, b.lat, b.lon) * ROAD_FACTOR }.sum()
            return maxOf(tariff.minimum, (tariff.base + tariff.perKm * km).roundToInt())
        }

        fun versionLess(a: String, b: String): Boolean {
            val x = a.split(".").map { it.toIntOrNull() ?: 0 }; val y = b.split(".").map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) { val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }; if (d != 0) return d < 0 }
            return false
        }
    }
}
