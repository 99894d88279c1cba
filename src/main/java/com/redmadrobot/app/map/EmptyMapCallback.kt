/*
 * No-op camera callback for map calls that require one but need no reaction.
 */
package com.redmadrobot.app.map

import com.google.android.gms.maps.GoogleMap

object EmptyMapCallback : GoogleMap.CancelableCallback {
    override fun onFinish() {
    }

    override fun onCancel() {
    }
}
