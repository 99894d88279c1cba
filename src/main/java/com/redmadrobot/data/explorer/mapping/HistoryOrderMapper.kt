/*
 * Rebuilds a RouteOrder from history order details for a given city. Pickup and destination each
 * become a FullInfoPoint built only from the address text and coordinates, with fixed id, house
 * and type. Options keep only their option and cost ids.
 */
package com.redmadrobot.data.explorer.mapping

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.entity.estimator.NWOption
import com.redmadrobot.data.entity.fasten.history.NWHistoryOrderDetails
import com.redmadrobot.data.entity.order.NWAddress
import com.redmadrobot.domain.order.RouteOrder

internal object HistoryOrderMapper {
  /**
   * cityId comes from the passed city, not from the order.
   */
  fun toOrderDetails(source: NWHistoryOrderDetails, city: CityConfig) =
    RouteOrder(
      cityId = city.regionId,
      fromPoint = source.pickup.toAddressPoint(),
      toPoint = source.destination.toAddressPoint(),
      comment = source.comment,
      extras = source.options.toOptions()?.toMutableList()
    )

  /**
   * A null address still yields a point, with empty name and address and null coordinates;
   * coordinates need both lat and lon.
   */
  private fun NWAddress?.toAddressPoint(): FullInfoPoint {
    val addressPoint = this?.point
    val latitude = addressPoint?.lat
    val longitude = addressPoint?.lon
    val point = if (latitude != null && longitude != null) {
      LatLngWrapper(LatLng(latitude, longitude))
    } else {
      null
    }

    // The address text fills both name and address line, while id is always 0 and house empty.
    return FullInfoPoint(
      point = NavPoint(
        id = 0,
        name = this?.address.orEmpty(),
        house = "",
        type = "здание",
        subType = PlaceKind.OBJECT,
        addressType = AddressType.STREET,
        address = this?.address.orEmpty(),
        coordinates = point
      ),
      isFavorite = false,
      enter = null
    )
  }

  /**
   * A null option list stays null, so extras is null rather than an empty list.
   */
  private fun List<NWOption>?.toOptions() =
    this?.map { option ->
      OrderComment(
        optionId = option.optionId,
        costId = option.costId
      )
    }
}
