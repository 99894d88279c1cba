package com.redmadrobot.b.e.order

/**
 * Статус оплаты
 */
enum class PaymentStatus(val value: Int) {
    // хорошо
    STATUS_GOOD(1),
    // плохо
    STATUS_BAD(0)
}
