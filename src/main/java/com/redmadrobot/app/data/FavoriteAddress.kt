/*
 * Describes a favourite-address entry for display as a FavoriteType plus string and drawable
 * resource ids, with a normal and a red icon variant. Instances come from the companion factories
 * below, and each factory fixes the resource set for its type. The constructor itself takes raw
 * ids without checking them. The class is Serializable, so a whole entry can be written through
 * Java serialization.
 */
package com.redmadrobot.app.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable
import ru.rutaxi.vezet.R

class FavoriteAddress(
    val type: FavoriteType,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val iconRedRes: Int
) : Serializable {

    companion object {
        /**
         * The usual entry has a single title, unlike home and work, whose titles depend on trip
         * direction.
         */
        fun createUsual(): FavoriteAddress =
            FavoriteAddress(
                FavoriteType.USUAL,
                R.string.favorite_address_stub_usual_title,
                -1, // no description
                R.drawable.ic_favorite_address_usual,
                R.drawable.ic_favorite_address_usual_red
            )

        /**
         * isFrom picks the title for the start point or for the destination; the description and
         * both icons are the same in either branch.
         */
        fun createHome(isFrom: Boolean): FavoriteAddress =
            if (isFrom) {
                FavoriteAddress(
                    FavoriteType.HOME,
                    R.string.favorite_address_stub_home_title_from,
                    R.string.favorite_address_stub_home_description,
                    R.drawable.ic_favorite_address_home,
                    R.drawable.ic_favorite_address_home_red
                )
            } else {
                FavoriteAddress(
                    FavoriteType.HOME,
                    R.string.favorite_address_stub_home_title_to,
                    R.string.favorite_address_stub_home_description,
                    R.drawable.ic_favorite_address_home,
                    R.drawable.ic_favorite_address_home_red
                )
            }

        /**
         * Same split as createHome: only the title resource depends on isFrom.
         */
        fun createWork(isFrom: Boolean): FavoriteAddress =
            if (isFrom) {
                FavoriteAddress(
                    FavoriteType.WORK,
                    R.string.favorite_address_stub_job_title_from,
                    R.string.favorite_address_stub_job_description,
                    R.drawable.ic_favorite_address_job,
                    R.drawable.ic_favorite_address_work_red
                )
            } else {
                FavoriteAddress(
                    FavoriteType.WORK,
                    R.string.favorite_address_stub_job_title_to,
                    R.string.favorite_address_stub_job_description,
                    R.drawable.ic_favorite_address_job,
                    R.drawable.ic_favorite_address_work_red
                )
            }

    }
}
