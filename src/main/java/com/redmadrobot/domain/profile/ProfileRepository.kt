/*
 * Fetches the list of ProblemDetails, or a single one by string id.
 */
package com.redmadrobot.domain.profile

import com.redmadrobot.taxi.feedback.ProblemDetails
import io.reactivex.Single

interface ProfileRepository {
    fun getProfiles(): Single<List<ProblemDetails>>

    fun getProfile(id: String): Single<ProblemDetails>
}
