package com.redmadrobot.app.internal.di.dagger.configuration

import com.redmadrobot.app.internal.configuration.ConfigurationType

/**
 * True for the "fasten" configuration, which the other screens also tell apart by this name.
 */
val ConfigurationType.isSpecialConfiguration: Boolean
    get() = configurationType == "fasten"
