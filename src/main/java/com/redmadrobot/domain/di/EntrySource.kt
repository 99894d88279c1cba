/*
 * Two-value entry source, APP or ORDER, carrying no behaviour.
 */
package com.redmadrobot.domain.di

enum class EntrySource {
    APP,
    ORDER
}
