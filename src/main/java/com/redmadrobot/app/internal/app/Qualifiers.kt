package com.redmadrobot.app.internal.app

import javax.inject.Qualifier

/** Marks the application's package name among the String bindings. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppPackageName

/** Marks the configuration type the analytics setup reads. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsConfig

/** Marks the AppsFlyer device id among the String bindings. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppsflyerUID
