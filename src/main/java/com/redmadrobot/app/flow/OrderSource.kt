package com.redmadrobot.app.flow

/**
 * Indicates how order is being created.
 */
enum class OrderSource {

    /**
     * Order created by user from list of addresses.
     */
    FROM_LIST,

    /**
     * Order address chosen on map.
     */
    BY_MAP,

    /**
     * OrderFlowPresenter never sets this; confirm Dismiss leaves state unchanged for it.
     */
    FROM_MAP,
}
