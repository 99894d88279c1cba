/*
 * Carries an optional order id and region id through a Bundle under two private string keys.
 * toBundle writes into a given bundle or a new one, and fromBundle reads them back.
 */
package com.redmadrobot.app.screens.args

import android.os.Bundle

/**
 * Holds id of order to display details.
 */
class OrderArgs(
    val orderId: String? = null,
    val regionId: String? = null
) : BundleSerializable {

    override fun toBundle(toBundle: Bundle?): Bundle {
        val args = toBundle ?: Bundle()
        args.putString(ORDER_ID_KEY, orderId)
        args.putString(REGION_ID_KEY, regionId)
        return args
    }

    companion object {
        private const val ORDER_ID_KEY = "order_id"
        private const val REGION_ID_KEY = "region_id"

        /**
         * A null bundle or a missing key yields null fields rather than an error.
         */
        fun fromBundle(bundle: Bundle?): OrderArgs {
            val orderId = bundle?.getString(ORDER_ID_KEY)
            val regionId = bundle?.getString(REGION_ID_KEY)
            return OrderArgs(orderId, regionId)
        }
    }
}
