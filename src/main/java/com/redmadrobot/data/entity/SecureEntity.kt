/*
 * Holds two byte arrays; not a data class, so equality compares references, not array contents.
 */
package com.redmadrobot.data.entity

class SecureEntity(
    val data: ByteArray,
    val iv: ByteArray
)
