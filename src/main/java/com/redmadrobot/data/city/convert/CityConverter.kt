/*
 * Translates city settings between network entities, the domain CityConfig and its database form.
 * convertCity and convertFastenCity build CityConfig from two different network shapes,
 * convertIntegration builds a Service, and toDbCity and fromDbCity persist and restore a config,
 * with the payment method stored beside it. Each enum mapping is a when without an else branch, so
 * a constant added to any source enum stops compilation until a branch is added. Required network
 * fields go through requireNotNull, labelled with the field name.
 */
package com.redmadrobot.data.city.convert

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.data.entity.city.NWCity
import com.redmadrobot.data.entity.city.NWCityCenter
import com.redmadrobot.data.entity.city.NWCurrency
import com.redmadrobot.data.entity.city.NWFastenCity
import com.redmadrobot.data.entity.city.NWGeoServiceType
import com.redmadrobot.data.entity.city.NWIntegration
import com.redmadrobot.data.entity.city.NWMapType
import com.redmadrobot.data.entity.database.city.DBCity
import com.redmadrobot.data.entity.database.city.DBCityCenter
import com.redmadrobot.data.entity.database.city.DBCurrency
import com.redmadrobot.data.entity.database.city.DBMapType
import com.redmadrobot.data.entity.database.city.DBPaymentType
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.Currency
import com.redmadrobot.geo.GeoService
import com.redmadrobot.geo.MapProvider
import com.redmadrobot.geo.Service
import com.redmadrobot.model.order.type.ServiceType
import com.redmadrobot.b.e.order.PaymentMethod

object CityConverter {

    /**
     * Only id, name, mapType and center are required. A missing currency becomes RUB, a missing
     * needToShowTracks becomes false, and geoService is a fixed name rather than anything taken
     * from the source.
     */
    fun convertCity(source: NWCity) = CityConfig(
        regionId = source.id.requireNotNull("id"),
        displayName = source.name.requireNotNull("name"),
        mapType = convertMapType(source.mapType.requireNotNull("mapType")),
        center = convertCenter(source.center.requireNotNull("center")),
        operatorPhone = source.defaultRate?.params?.operatorPhone,
        currency = source.currency?.let { convertCurrency(it) } ?: Currency.RUB,
        enabled = source.needToShowTracks ?: false,
        geoService = GeoService("GEO_VEZET")
    )

    /**
     * Unlike convertCity, no field is null-checked, and currency, enabled and tag are fixed. A
     * null geoServiceType falls back to GOOGLE, id becomes regionId, and the source regionId goes
     * to fastenRegionId.
     */
    fun convertFastenCity(source: NWFastenCity): CityConfig {
        return CityConfig(
            regionId = source.id,
            displayName = source.name,
            mapType = source.mapType,
            center = LatLng(source.center.lat, source.center.lon),
            operatorPhone = source.operatorPhone,
            currency = Currency.RUB,
            enabled = false,
            tag = ServiceType.FASTEN,
            supportPhone = source.supportPhone,
            geoService = convertGeoServiceType(source.geoServiceType ?: NWGeoServiceType.GOOGLE),
            fastenRegionId = source.regionId
        )
    }

    /**
     * Arguments are positional, so their order must match the ServiceDetails and Service
     * constructors; when attributes is null, every detail is null rather than failing.
     */
    fun convertIntegration(source: NWIntegration): Service {
        val details = Service.ServiceDetails(
            source.attributes?.cargoCallCenterPhone,
            source.attributes?.cargoWebsiteUrl,
            source.attributes?.cargoMinimalCost,
            source.attributes?.foodExtCityId,
            source.attributes?.city,
            source.attributes?.webviewUrl,
        )
        return Service(
            source.regionId,
            source.name,
            details,
        )
    }

    /**
     * Coordinates arrive as strings: "55.75" parses to 55.75, while null or an unparsable value
     * such as "n/a" turns into null and is handed to requireNotNull under "lat" or "lng".
     */
    private fun convertCenter(center: NWCityCenter) = LatLng(
        center.lat?.toDoubleOrNull().requireNotNull("lat"),
        center.lng?.toDoubleOrNull().requireNotNull("lng")
    )

    private fun convertMapType(type: NWMapType) = when (type) {
        NWMapType.GOOGLE -> MapProvider.GOOGLE
        NWMapType.TWO_GIS -> MapProvider.TWO_GIS
        NWMapType.OSM -> MapProvider.OSM
    }

    private fun convertGeoServiceType(type: NWGeoServiceType) = when (type) {
        NWGeoServiceType.TWO_GIS -> GeoService("TWO_GIS")
        NWGeoServiceType.GOOGLE -> GeoService("GOOGLE")
        NWGeoServiceType.EXPLORER -> GeoService("EXPLORER")
    }

    /**
     * convertCurrency, convertDbCurrency and toDbCurrency each map RUB and KZT by name, so a
     * currency written by toDbCity reads back unchanged through fromDbCity.
     */
    private fun convertCurrency(currency: NWCurrency) = when (currency) {
        NWCurrency.RUB -> Currency.RUB
        NWCurrency.KZT -> Currency.KZT
    }

    private fun convertDbCurrency(currency: DBCurrency) = when (currency) {
        DBCurrency.RUB -> Currency.RUB
        DBCurrency.KZT -> Currency.KZT
    }

    private fun toDbCurrency(currency: Currency) = when (currency) {
        Currency.RUB -> DBCurrency.RUB
        Currency.KZT -> DBCurrency.KZT
    }

    /**
     * tag is stored as selectedTariffId and defaults to null. Payment type is saved alongside the city.
     * supportPhone, geoService and fastenRegionId are not written.
     */
    fun toDbCity(source: CityConfig, paymentType: PaymentMethod, tag: Int? = null) = DBCity(
        id = source.regionId,
        name = source.displayName,
        mapType = toDbMapType(source.mapType),
        center = toDbCenter(source.center),
        paymentType = toDbPaymentType(paymentType),
        operatorPhone = source.operatorPhone,
        currency = toDbCurrency(source.currency),
        selectedTariffId = tag,
        needToShowTracks = source.enabled
    )

    /**
     * Restores a config written by toDbCity but passes no tag, supportPhone or fastenRegionId, and
     * it uses the same fixed geoService as convertCity. A config from convertFastenCity, whose
     * geoService is TWO_GIS, GOOGLE or EXPLORER, therefore reads back with a different geoService.
     */
    fun fromDbCity(source: DBCity) = CityConfig(
        regionId = source.id,
        displayName = source.name,
        mapType = fromDbMapType(source.mapType),
        center = fromDbCenter(source.center),
        operatorPhone = source.operatorPhone,
        currency = convertDbCurrency(source.currency),
        enabled = source.needToShowTracks,
        geoService = GeoService("GEO_VEZET")
    )

    /**
     * The center is stored as plain latitude and longitude values and rebuilt into a LatLng by
     * fromDbCenter.
     */
    private fun toDbCenter(lng: LatLng) = DBCityCenter(lng.latitude, lng.longitude)

    private fun fromDbCenter(center: DBCityCenter) = LatLng(center.latitude, center.longitude)

    private fun toDbMapType(type: MapProvider) = when (type) {
        MapProvider.GOOGLE -> DBMapType.GOOGLE
        MapProvider.TWO_GIS -> DBMapType.TWO_GIS
        MapProvider.OSM -> DBMapType.OSM
    }

    private fun fromDbMapType(type: DBMapType) = when (type) {
        DBMapType.GOOGLE -> MapProvider.GOOGLE
        DBMapType.TWO_GIS -> MapProvider.TWO_GIS
        DBMapType.OSM -> MapProvider.OSM
    }

    /**
     * toDbCity writes the payment method into DBCity, but fromDbCity does not return it, so
     * callers read it back separately through the public fromDbPaymentType.
     */
    private fun toDbPaymentType(type: PaymentMethod): DBPaymentType {
        return when (type) {
            PaymentMethod.CASH -> DBPaymentType.CASH
            PaymentMethod.SBERBANK -> DBPaymentType.SBERBANK
            PaymentMethod.CORP_CARD -> DBPaymentType.CORP_CARD
            PaymentMethod.BANK_CARD -> DBPaymentType.BANK_CARD
        }
    }

    fun fromDbPaymentType(source: DBPaymentType): PaymentMethod {
        return when (source) {
            DBPaymentType.CASH -> PaymentMethod.CASH
            DBPaymentType.SBERBANK -> PaymentMethod.SBERBANK
            DBPaymentType.CORP_CARD -> PaymentMethod.CORP_CARD
            DBPaymentType.BANK_CARD -> PaymentMethod.BANK_CARD
        }
    }
}
