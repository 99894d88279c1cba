/*
 * Three-state availability flag, with UNKNOWN alongside HAS and HAS_NOT.
 */
package com.redmadrobot.domain.di

enum class Availability {
    HAS,
    HAS_NOT,
    UNKNOWN
}
