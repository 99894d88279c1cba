/*
 * Exposes a component through get(); implementations decide when it is created and how long it
 * stays cached.
 */
package com.redmadrobot.app.internal.di.holder

interface ComponentHolder<out Component> {
    fun get(): Component
}
