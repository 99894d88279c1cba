/*
 * Six order lifecycle stages, from PREORDER through ORDER_FINISHED.
 */
package com.redmadrobot.domain.di

enum class OrderStage {
    PREORDER,
    FIND_CAR,
    CAR_RIDE,
    CAR_WAIT,
    CLIENT_IN_CAR,
    ORDER_FINISHED
}
