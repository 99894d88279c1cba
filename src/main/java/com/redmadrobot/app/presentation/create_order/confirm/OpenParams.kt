/*
 * Carries the confirmation screens' launch options, a suggested flag and an optional error code,
 * to and from a fragment's arguments Bundle.
 */
package com.redmadrobot.app.presentation.create_order.confirm

import android.os.Bundle
import com.redmadrobot.app.screens.args.BundleSerializable

class OpenParams(
    val isSuggested: Boolean = false,
    val errorCode: String? = null,
) : BundleSerializable {

    override fun toBundle(bundle: Bundle?): Bundle {
        // Writes into the given bundle, or into a new one when it is null, so these keys can be
        // added to an existing Bundle.
        return (
            bundle
                ?: Bundle()
            )
            .apply {
                putBoolean(IS_SUGGESTED, isSuggested)
                putString(ERROR_CODE, errorCode)
            }
    }

    companion object {
        private const val IS_SUGGESTED = "is_suggested"
        private const val ERROR_CODE = "error_code"
        /**
         * A single shared instance with isSuggested false and no error code.
         */
        private val DEFAULT = OpenParams()

        val default: OpenParams
            get() = DEFAULT

        fun fromBundle(bundle: Bundle?): OpenParams? {
            // A null bundle gives null. Missing keys give false and a null error code.
            return bundle?.run {
                OpenParams(
                    getBoolean(
                        IS_SUGGESTED,
                        false
                    ),
                    getString(ERROR_CODE, null)
                )
            }
        }
    }
}
