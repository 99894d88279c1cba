/*
 * Converts secure entities to database rows and back. Both data and iv pass through decodeUtf8
 * when storing and through encodeUtf8 when loading.
 */
package com.redmadrobot.data.mapper

import com.redmadrobot.data.entity.SecureEntity
import com.redmadrobot.data.entity.database.DBSecureEntity
import com.redmadrobot.data.util.decodeUtf8
import com.redmadrobot.data.util.encodeUtf8

object SecureEntityMapper {

    fun toDatabase(source: SecureEntity) =
        DBSecureEntity(
            data = source.data.decodeUtf8(),
            iv = source.iv.decodeUtf8()
        )

    fun toEntity(source: DBSecureEntity) =
        SecureEntity(
            data = source.data.encodeUtf8(),
            iv = source.iv.encodeUtf8()
        )
}
