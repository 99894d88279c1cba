package com.redmadrobot.domain.filter

/**
 * Фильтр заказов.
 */
class OrderFilter(
    /**
     * С историей.
     */
    var history: Boolean = false,

    /**
     * Идентификатор пользователя.
     */
    var userId: Long? = null,

    /**
     * Количество поездок.
     */
    var tripCount: Int? = null,

    /**
     * Оплата наличными.
     */
    var cashPayment: Boolean? = false,

    /**
     * Рейтинг.
     */
    var rating: Int? = null,

    /**
     * Количество банковских карт.
     */
    var bankCardCount: Int? = null,

    /**
     * Предварительный заказ.
     */
    var preorder: Boolean = false,

    /**
     * Был ли применен промокод.
     */
    var activePromocode: Boolean = false)
