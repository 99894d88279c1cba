/*
 * Supplies the history scope's destroy manager, session and route bindings, choosing entries from
 * injected maps by configuration or geo type.
 */
package com.redmadrobot.app.internal.app.city.user.history

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.Session
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.presentation.callback.ComponentDestroyManager

class HistoryModule {

    fun provideDestroyManager(): ComponentDestroyManager = HistoryDestroyManager()

    /**
     * getValue throws NoSuchElementException if the map has no entry for the current configuration
     * type, so every configuration type in use needs a bound RouteSource.
     */
    fun provideMergedRouteMap(daggerConfiguration: ConfigurationType, map: Map<String, RouteSource>): RouteSource =
        map.getValue(daggerConfiguration.configurationType)

    fun provideDefaultSettings(): Session = Session()

    /**
     * A null currentOrder or geoServiceType gives a null key, which also misses and takes the
     * fallback; getValue throws if that fallback entry is absent.
     */
    fun provideCityRoute(cityHolder: MapController, map: Map<String, FlowListener>): FlowListener {
        // Geo services without their own entry use the "GEO_VEZET" one.
        return map[cityHolder.currentOrder?.geoServiceType?.type] ?: map.getValue("GEO_VEZET")
    }
}
