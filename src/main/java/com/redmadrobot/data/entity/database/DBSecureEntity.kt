/*
 * Pair of a data string and its iv, embedded into other entities.
 */
package com.redmadrobot.data.entity.database

class DBSecureEntity(
        val data: String,
        val iv: String)
