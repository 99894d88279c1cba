/*
 * Loads the profile as a FullBlock, emitted once through a Single.
 */
package com.redmadrobot.domain.repository.profile

import com.redmadrobot.model.block.FullBlock
import io.reactivex.Single

interface ProfileRepository {

    fun loadProfile(): Single<FullBlock>

}
