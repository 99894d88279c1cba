package com.redmadrobot.b.e.order

import java.io.Serializable

/**
 * Отзыв
 */
data class Review(
    /**Оценка*/
    val mark: Int?,
    /**Комментарий*/
    val comment: String?
) : Serializable
