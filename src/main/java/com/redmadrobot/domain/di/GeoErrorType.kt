/*
 * Kinds of geolocation failure, including a too-many-points case.
 */
package com.redmadrobot.domain.di

enum class GeoErrorType {
    GEO_FAULT,
    DOUBLE_GIS_ERROR,
    SO_MANY_POINTS
}
