/*
 * Enumerates three place kinds: airport, train station and object.
 */
package com.redmadrobot.b.e.order

/**
 * Тип места.
 */
enum class PlaceKind {
    AIRPORT, TRAIN_STATION, OBJECT
}
