package com.redmadrobot.app.screens.args

import android.os.Bundle

/**
 * Object can be serialized to and deserialized from bundle.
 */
interface BundleSerializable {
    /**
     * toBundle may be null; OrderArgs then writes into a new Bundle.
     */
    fun toBundle(toBundle: Bundle? = null): Bundle
}
