package com.redmadrobot.b.e.order

/**
 * value is the numeric code, not the ordinal; codes skip 5 and jump to 102, so map by value.
 */
enum class OrderStatus(val value: Int) {
    STATUS_NO_NAME(0),
    /**
     * предзаказ
     */
    STATUS_PRE_ORDER(1),
    /**
     * поиск машины
     */
    STATUS_FIND_CAR(2),
    /**
     * машина на пути
     */
    STATUS_CAR_RIDE(3),
    /**
     * машина на месте
     */
    STATUS_CAR_WAIT(4),
    /**
     * пассажир в машине
     */
    STATUS_CLIENT_IN_CAR(6),
    /**
     * Пользователь не вышел к машине
     */
    STATUS_CLIENT_REFUSED_WITHOUT_CAR(102),
    /**
     * Отказ от машины
     */
    STATUS_CLIENT_DO_NOT_GO(103),
    /**
     * Заказ выполнен
     */
    STATUS_ORDER_FINISHED(104),
    /**
     * Ожидание отзыва
     */
    WAIT_FOR_RATING(300)
}
