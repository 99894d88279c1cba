package com.redmadrobot.app.internal.configuration

/**
 * Проверяет, является ли конфигурация для fasten
 */
fun ConfigurationType.isFasten(): Boolean = configurationType == "fasten"

/**
 * Проверяет, является ли конфигурация для vezet
 */
fun ConfigurationType.isVezet(): Boolean = configurationType == "vezet"
