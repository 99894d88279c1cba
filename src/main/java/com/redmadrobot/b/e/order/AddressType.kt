package com.redmadrobot.b.e.order

/**
 * Тип адреса
 */
enum class AddressType {
    /**
     * Unlike PaymentMethod there is no explicit id; only name and ordinal distinguish entries.
     */
    STREET, STOP, PLACE;

}
