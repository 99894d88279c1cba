/*
 * Converts corporate cards between the domain model, database rows and network payloads. For
 * storage, number and password go through Base64 encoding, then crypt with the caller's key, then
 * SecureEntityMapper. Reading applies the same steps in reverse order, so a row must be read with
 * the key it was written with.
 */
package com.redmadrobot.data.corpcard

import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.data.entity.database.corp_card.DBCorpCard
import com.redmadrobot.data.entity.order_creation.NWCorpCard
import com.redmadrobot.data.mapper.SecureEntityMapper
import com.redmadrobot.data.util.crypt
import com.redmadrobot.data.util.decodeBase64
import com.redmadrobot.data.util.encodeBase64

internal object CorpCardMapper {
  fun toDbCorpCard(source: CorpCard, cityId: String, corpCardKey: ByteArray) =
    DBCorpCard(
      cityId = cityId,
      number = SecureEntityMapper.toDatabase(
        source.number
          .encodeBase64()
          .crypt(corpCardKey)
      ),
      password = SecureEntityMapper.toDatabase(
        source.password
          .encodeBase64()
          .crypt(corpCardKey)
      ),
      comment = source.comment.orEmpty()
    )

  /**
   * A blank stored comment comes back as null, undoing the orEmpty used on write.
   */
  fun toCorpCard(source: DBCorpCard, corpCardKey: ByteArray) =
    CorpCard(
      number = SecureEntityMapper.toEntity(source.number)
        .crypt(corpCardKey)
        .decodeBase64(),
      password = SecureEntityMapper.toEntity(source.password)
        .crypt(corpCardKey)
        .decodeBase64(),
      comment = if (source.comment.isNotBlank()) source.comment else null
    )

  /**
   * The number is sent as login as given, without the encoding used for storage.
   */
  fun toNetworkCorpCard(source: CorpCard) =
    NWCorpCard(
      login = source.number,
      password = source.password,
      comment = source.comment
    )
}
