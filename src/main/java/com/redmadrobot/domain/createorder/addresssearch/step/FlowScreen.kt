/*
 * Lists the screens the address search flow can be on; FlowListener.state holds one, and its
 * default handleScreen simply stores the screen it is given.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

enum class FlowScreen {
    FROM_MAP,
    FROM_LIST,
    TO_LIST,
    TO_MAP,
    CONFIRM,
    CAR_SEARCH,
    ADD_CORP_CARD,
    ADD_BANK_CARD,
    ADD_BANK_CARD_FROM,
    EDIT_FROM_LIST,
    EDIT_FROM_MAP,
    EDIT_TO_LIST,
    EDIT_TO_MAP,
    ADD_TO_LIST,
    ADD_TO_MAP,
    DELIVERY,
    DELIVERY_PICKUP_LIST,
    DELIVERY_PICKUP_MAP,
    DELIVERY_DESTINATION_LIST,
    DELIVERY_DESTINATION_MAP,
    FINISHED
}
