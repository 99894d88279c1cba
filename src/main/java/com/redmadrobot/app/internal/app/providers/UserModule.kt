/*
 * Provides the user-level bindings: API holders that pair a factory with the class of the API it
 * serves, a reset action, picks from string-keyed multibound maps, and a map tile provider. The
 * PlaceRepository pick and the tile provider both read MapController.currentOrder, so they can
 * only be resolved once that value is set. The other two keyed picks always use the key "vezet".
 */
package com.redmadrobot.app.internal.app.providers

import com.google.android.gms.maps.model.TileProvider
import com.redmadrobot.app.screens.tiles.EmptyTileProvider
import com.redmadrobot.app.screens.tiles.OsmTileProvider
import com.redmadrobot.app.screens.tiles.TwoGisTileProvider
import com.redmadrobot.geo.MapProvider
import com.redmadrobot.data.api.AccountApiProvider
import com.redmadrobot.data.api.ApiServiceProvider
import com.redmadrobot.data.api.AuthorizedApiHolder
import com.redmadrobot.data.api.EndpointApiHolder
import com.redmadrobot.data.api.LoginApiProvider
import com.redmadrobot.data.api.LoginApiServiceProvider
import com.redmadrobot.data.api.ProfileApiProvider
import com.redmadrobot.data.factories.AuthZoneApiFactory
import com.redmadrobot.data.factories.CostsApi
import com.redmadrobot.data.factories.DoubleGisApiFactory
import com.redmadrobot.data.factories.DoubleGisLegacyApiFactory
import com.redmadrobot.data.factories.EtaApi
import com.redmadrobot.data.factories.FullBlockApi
import com.redmadrobot.data.factories.GeoApiClient
import com.redmadrobot.data.factories.GeoSearchService
import com.redmadrobot.data.factories.OrderApi
import com.redmadrobot.data.factories.RatesApi
import com.redmadrobot.data.factories.RoutingApi
import com.redmadrobot.data.factories.SwitcherApiFactory
import com.redmadrobot.data.factories.UnauthZoneAltApiFactory
import com.redmadrobot.data.factories.UnauthZoneSecondaryApiFactory
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.orders.history.HistoryStore
import com.redmadrobot.domain.places.PlaceRepository
import dagger.Module
import dagger.Provides

@Module
class UserModule {



    @Provides
    fun provideResetHandler(): Action2 = ResetHandler()

    @Provides
    fun provideDefaultVezetService(map: Map<String, @JvmSuppressWildcards CatalogRepository>): CatalogRepository =
        map.getValue("vezet")


    @Provides
    fun provideOrderApiHolder(appApiFactory: DoubleGisApiFactory): EndpointApiHolder<RoutingApi> =
        EndpointApiHolder(appApiFactory, RoutingApi::class.java)



    @Provides
    fun provideProfileApiRepository(appApiFactory: SwitcherApiFactory): AuthorizedApiHolder<FullBlockApi> =
        AuthorizedApiHolder(appApiFactory, FullBlockApi::class.java)

    @Provides
    fun provideCityMappedValue(
        cityHolder: MapController,
        map: Map<String, @JvmSuppressWildcards PlaceRepository>
    ): PlaceRepository =
        map.getValue(cityHolder.currentOrder!!.geoServiceType.type)

    @Provides
    fun provideCityMapView(
        cityHolder: MapController,
        resourceManager: StringResolver
    ): TileProvider {
        // This when is the return value, so it must cover every MapProvider case; adding a case to
        // MapProvider means adding a branch here.
        return when (cityHolder.currentOrder!!.mapType) {
            MapProvider.TWO_GIS -> TwoGisTileProvider(resourceManager)
            MapProvider.OSM -> OsmTileProvider(resourceManager)
            // GOOGLE is the only branch that does not pass StringResolver to its tile provider.
            MapProvider.GOOGLE -> EmptyTileProvider()
        }
    }

    @Provides
    fun provideAppApiHolder(appApiFactory: UnauthZoneAltApiFactory): ApiServiceProvider<RatesApi> =
        ApiServiceProvider(appApiFactory, RatesApi::class.java)

    @Provides
    fun provideAccountApiHolder(appApiFactory: UnauthZoneSecondaryApiFactory): AccountApiProvider<EtaApi> =
        AccountApiProvider(appApiFactory, EtaApi::class.java)

    @Provides
    fun provideSettingsApiHolder(appApiFactory: DoubleGisLegacyApiFactory): ProfileApiProvider<GeoSearchService> =
        ProfileApiProvider(appApiFactory, GeoSearchService::class.java)

    @Provides
    fun provideMultipleCostApiHolder(multipleCostApiFactory: GeoApiClient): LoginApiProvider<CostsApi> =
        LoginApiProvider(multipleCostApiFactory, CostsApi::class.java)

    @Provides
    fun provideCityUserApiHolder(cityUserApiHolder: AuthZoneApiFactory): LoginApiServiceProvider<OrderApi> =
        LoginApiServiceProvider(cityUserApiHolder, OrderApi::class.java)

    @Provides
    fun provideDefaultPoolProvider(map: Map<String, @JvmSuppressWildcards HistoryStore>) =
        map.getValue("vezet")

}
