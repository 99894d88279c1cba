package com.redmadrobot.app.internal.configuration

/**
 * Проверяет, является ли конфигурация для fasten
 */
fun ConfigurationType.isFasten(): Boolean = value == "fasten"

/**
 * Проверяет, является ли конфигурация для vezet
 */
fun ConfigurationType.isVezet(): Boolean = value == "vezet"
