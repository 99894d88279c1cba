package com.redmadrobot.app.internal.configuration

/**
 * Конфигурация приложения
 */
class ConfigurationType(configurationType: String) {

    /**
     * Тип конфигурации
     */
    var configurationType: String = configurationType
}
