package com.redmadrobot.domain.deeplink

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.order.RouteOrder
import java.net.URLDecoder

/**
 * Класс обработки строки параметров диплинка.
 * Параметры ищутся в виде &имя=значение и декодируются как UTF-8.
 * Параметр city обязателен.
 *
 * 1. action=setPickup: точки "откуда" и "куда" задаются полями pickup[nickname], pickup[latitude], pickup[longitude]
 *    и dropoff[nickname], dropoff[latitude], dropoff[longitude]; комментарий - com1, продукт - product_id.
 *
 * 2. Иначе: маршрут из полей title1, ob1, h1, e1 и title2, ob2, h2; комментарий - com.
 */
object DeepLinkParser {

    /**
     * Функция обработки диплинка
     * @param deepLinkDataString - строка параметров диплинка
     * @return заполненный RouteOrder либо null (если параметры диплинка неправильные)
     */
    fun parse(deepLinkDataString: String) : RouteOrder? {
        // без названия города диплинк не обрабатывается
        val city = queryParam("city", deepLinkDataString) ?: return null

        // при action=setPickup точки приходят с названиями и координатами
        val action = queryParam("action", deepLinkDataString) ?: ""
        // An absent action becomes "", so any link without action=setPickup is read as a route.
        return if (action == "setPickup") {
            parsePickupDropoff(deepLinkDataString, city)
        } else {
            parseRoute(deepLinkDataString, city)
        }
    }

    /**
     * Диплинк в формате title1, h1, ob1, e1 | title2, h2, ob2 | com
     */
    private fun parseRoute(query: String, city: String) : RouteOrder? {
        // обе точки обязательны, идентификаторы должны быть числами
        val title1 = queryParam("title1", query) ?: return null
        // toIntOrNull also rejects values outside the Int range, e.g. ob1=3000000000 gives null
        // and the link is dropped.
        val ob1 = queryParam("ob1", query)?.toIntOrNull() ?: return null
        val title2 = queryParam("title2", query) ?: return null
        val ob2 = queryParam("ob2", query)?.toIntOrNull() ?: return null

        // необязательные поля
        val h1 = queryParam("h1", query)
        // e1 goes only to the "from" point; the "to" point gets null in that place.
        val e1 = queryParam("e1", query)
        val h2 = queryParam("h2", query)
        // если h задан - тип адреса улица, иначе место
        val fpFrom = FullInfoPoint(e1, NavPoint(ob1, title1, h1, null, PlaceKind.OBJECT,
                if (h1 == null) AddressType.PLACE else AddressType.STREET), false)
        val fpTo = FullInfoPoint(null, NavPoint(ob2, title2, h2, null, PlaceKind.OBJECT,
                if (h2 == null) AddressType.PLACE else AddressType.STREET), false)
        val com1 = queryParam("com", query)

        return RouteOrder(city, fpFrom, fpTo, com1)
    }

    /**
     * Never returns null: missing names become "", and missing or bad coordinates leave that point
     * without coordinates.
     */
    private fun parsePickupDropoff(query: String, city: String): RouteOrder {
        // достаем название и координаты "откуда"
        val title = queryParam("pickup[nickname]", query) ?: ""
        val lat: String = queryParam("pickup[latitude]", query) ?: ""
        val lng: String = queryParam("pickup[longitude]", query) ?: ""
        // Both values must parse; if either is absent or not a number, the point has no
        // coordinates.
        val latlng: LatLng? = parseLatLng(lat, lng)

        // достаем название и координаты "куда"
        val nicknameDropoff = queryParam("dropoff[nickname]", query) ?: ""
        val latDropoff: String = queryParam("dropoff[latitude]", query) ?: ""
        val lngDropoff: String = queryParam("dropoff[longitude]", query) ?: ""
        val latlngDropoff: LatLng? = parseLatLng(latDropoff, lngDropoff)

        // достаем комментарий и продукт
        val com = queryParam("com1", query)
        val productId = queryParam("product_id", query)

        // при ошибке разбора координат точка создается без них
        val fullMapPoint = createPoint(title, latlng)
        val fullDropoffMapPoint = createPoint(nicknameDropoff, latlngDropoff)
        return RouteOrder(city, fullMapPoint, fullDropoffMapPoint, com, null, productId)
    }

    /**
     * Функция создания точки с названием и необязательными координатами
     */
    private fun createPoint(title: String, latLng: LatLng?): FullInfoPoint {
        // Points built here always get id 0 and AddressType.STREET; LatLngWrapper is set only when
        // coordinates parsed.
        return FullInfoPoint(null, NavPoint(0, title, null, null, PlaceKind.OBJECT, AddressType.STREET, null, latLng?.let { LatLngWrapper(it) }), false)
    }

    /**
     * Returns null when the parameter is absent or its value cannot be decoded; an empty value
     * gives "". With duplicates the first occurrence wins.
     */
    private fun queryParam(paramName: String, query: String): String? {
        // параметры берутся следующим образом:
        // (1) берем позицию начала параметра
        // (2) вычисляем позицию конца значения
        // (3) получаем и декодируем значение
        var query: String? = query
        // The trailing "&" gives the last value a terminator, so the search for the value's end
        // always succeeds.
        query += "&"
        // A leading "&" is required, so a parameter at the very start of the string is not found;
        // the "=" keeps "ob1" from matching "ob10".
        val paramPos = query!!.indexOf("&${paramName}=")
        var resultString = ""
        if (paramPos != -1) {
            // Skips the "&" and "=" around the name: for "&city=Msk&" paramPos is 0 and paramEnd
            // is 6.
            val paramEnd = paramPos + paramName.length + 1 + 1
            val queryStringEnd = query.indexOf("&", paramEnd)
            try {
                resultString = query.substring(paramEnd, queryStringEnd)
                // URLDecoder turns "+" into a space and throws on a malformed "%" escape, which
                // gives null.
                resultString = URLDecoder.decode(resultString, "UTF-8")
            } catch (err: Exception) {
                // обрабатываем некорректные случаи
                return null
            }

        } else {
            return null
        }
        return resultString

    }


    /**
     * Функция создания LatLng из строки
     */
    private fun parseLatLng(strLat: String, strLng: String): LatLng? {
        try {
            // LatLng clamps latitude to -90..90 and wraps longitude, so 190 becomes -170; only
            // non-numeric input returns null.
            return LatLng(strLat.toDouble(), strLng.toDouble())
        } catch(err: Exception) {
            return null
        }
    }
}
