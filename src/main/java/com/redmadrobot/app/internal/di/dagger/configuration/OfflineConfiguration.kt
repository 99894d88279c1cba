package com.redmadrobot.app.internal.di.dagger.configuration

import com.redmadrobot.app.internal.configuration.ConfigurationType

/**
 * True for the "fasten" configuration, whose favourites screen shows the fastened stub on errors.
 */
val ConfigurationType.isOfflineConfiguration: Boolean
    get() = configurationType == "fasten"
