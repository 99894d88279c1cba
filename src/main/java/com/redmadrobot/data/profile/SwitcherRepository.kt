/*
 * Fetches the full block from the authorized API and maps it through BlockInfoMapper into a
 * FullBlock for the ProfileRepository contract.
 */
package com.redmadrobot.data.profile

import com.redmadrobot.data.api.AuthorizedApiHolder
import com.redmadrobot.data.factories.FullBlockApi
import com.redmadrobot.data.mapper.fullblock.BlockInfoMapper
import com.redmadrobot.domain.repository.profile.ProfileRepository
import com.redmadrobot.model.block.FullBlock
import io.reactivex.Single

class SwitcherRepository(
    private val switcherApi: AuthorizedApiHolder<FullBlockApi>

) : ProfileRepository {

    /**
     * The API is obtained from the holder anew on each call.
     */
    override fun loadProfile(): Single<FullBlock> {
        return switcherApi.provide()
                .getFullBlock()
                .map { BlockInfoMapper.toBlockInfo(it) }
    }
}
