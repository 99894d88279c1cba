/*
 * Wraps a ProfileRepository so callers get its profile load as a Single of FullBlock.
 */
package com.redmadrobot.domain.fullblock

import com.redmadrobot.domain.repository.profile.ProfileRepository
import com.redmadrobot.model.block.FullBlock
import io.reactivex.Single

class FullBlockUseCase(
        private val fullBlockRepository: ProfileRepository
) {

    /**
     * This is a getter, so every read calls loadProfile again rather than reusing one Single.
     */
    val fullBlock: Single<FullBlock>
        get() = fullBlockRepository.loadProfile()

}
