package com.redmadrobot.fade.cache

/**
 * A cached object that ObjectCache resets before it drops it.
 */
interface Resettable {
    fun reset()
}
