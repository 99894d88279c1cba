package com.redmadrobot.app.logging

import android.app.Application
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

/**
 * Holds link to ref watcher for leaks finding.
 */
object LeakWatcher {
    private lateinit var refWatcher: RefWatcher

    /** LeakCanary installs once per process; a second Application in the same process (a test host) keeps the first watcher. */
    fun install(application: Application) {
        if (!::refWatcher.isInitialized) refWatcher = LeakCanary.install(application)
    }

    /**
     * install must run first, or reading the lateinit refWatcher throws
     * UninitializedPropertyAccessException.
     */
    fun watch(watchedReference: Any) {
        refWatcher.watch(watchedReference)
    }
}
