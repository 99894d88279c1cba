package com.redmadrobot.app.logging

import android.app.Application
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

/**
 * Holds link to ref watcher for leaks finding.
 */
object LeakWatcher {
    private lateinit var refWatcher: RefWatcher

    fun install(application: Application) {
        refWatcher = LeakCanary.install(application)
    }

    /**
     * install must run first, or reading the lateinit refWatcher throws
     * UninitializedPropertyAccessException.
     */
    fun watch(watchedReference: Any) {
        refWatcher.watch(watchedReference)
    }
}
