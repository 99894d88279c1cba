package com.redmadrobot.domain.di

//плейс_тайп = жд- аэропорта -объект
enum class PlaceType {
    /**
     * Through putEnum, TRAIN_STATION is sent as "train_station".
     */
    AIRPORT,
    TRAIN_STATION,
    OBJECT
}
