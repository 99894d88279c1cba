package com.redmadrobot.app.internal.di.configuration.flavor

import com.redmadrobot.app.internal.configuration.ConfigurationType

/**
 * The full service ("vezet") has the extended support topics; the "fasten" service has the short
 * list.
 */
fun ConfigurationType.isExtendedConfiguration(): Boolean = configurationType == "vezet"
