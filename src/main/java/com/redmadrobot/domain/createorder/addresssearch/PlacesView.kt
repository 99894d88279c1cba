/*
 * Receiver for a list of found points and an integer progress value.
 */
package com.redmadrobot.domain.createorder.addresssearch

import com.redmadrobot.model.point.FullInfoPoint

interface PlacesView {
  fun showPlaces(points: List<FullInfoPoint>)
  fun setProgress(progress: Int)
}
