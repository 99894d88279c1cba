/*
 * Copies the llt and slt fields of network tokens unchanged into FastenCredentials.
 */
package com.redmadrobot.data.explorer.mapping

import com.redmadrobot.model.order.credentials.FastenCredentials
import com.redmadrobot.data.entity.fasten.auth.NWFastenTokens

internal object FastenTokensMapper {
  fun toAuthTokens(nw: NWFastenTokens) =
    FastenCredentials(
      llt = nw.llt,
      slt = nw.slt
    )
}
