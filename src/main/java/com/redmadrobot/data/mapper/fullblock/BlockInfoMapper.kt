/*
 * Converts the full-block response into a FullBlock, treating a missing disabled flag as false and
 * a missing url as an empty string.
 */
package com.redmadrobot.data.mapper.fullblock

import com.redmadrobot.model.block.FullBlock
import com.redmadrobot.data.entity.full_block.FullBlockResponse

object BlockInfoMapper {

    fun toBlockInfo(source: FullBlockResponse): FullBlock =
            FullBlock(
                    source.disabled ?: false,
                    source.url ?: ""
            )
}
