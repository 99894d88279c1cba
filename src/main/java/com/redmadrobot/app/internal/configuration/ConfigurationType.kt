package com.redmadrobot.app.internal.configuration

/**
 * Конфигурация приложения
 */
class ConfigurationType(value: String) {

    /**
     * Тип конфигурации
     */
    var value: String = value
}
