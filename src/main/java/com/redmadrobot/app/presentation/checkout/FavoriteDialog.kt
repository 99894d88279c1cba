/*
 * Passes the favourite and its list position to the sheet through the fragment arguments, reads
 * them back in onCreate and shows the favourite's title as the sheet message. The confirm button
 * dismisses the sheet before handing the answer to the parent; the other button only dismisses it.
 */
package com.redmadrobot.app.presentation.checkout

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

/**
 * Bottom sheet that asks the user to confirm deleting a favourite; the answer goes to the parent
 * fragment when it is a [FavoriteView].
 */
class FavoriteDialog : ActionBottomSheet() {

    companion object {
        /**
         * The keys "favorite" and "position" must match the ones read in onCreate; the NamedPoint
         * travels as a Serializable.
         */
        fun newInstance(favorite: NamedPoint, position: Int) = FavoriteDialog().also {
            it.arguments = Bundle().apply {
                putSerializable("favorite", favorite)
                putInt("position", position)
            }
        }
    }

    override val dialogTag: String get() = "FavoriteDialog"

    private lateinit var favorite: NamedPoint
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // favorite is lateinit, so message and the confirm button throw if they are read before
        // this line runs.
        favorite = arguments.getSerializable("favorite") as NamedPoint
        position = arguments.getInt("position")
    }

    override val title: String get() = getString(R.string.fav_delete_fav_dialog_title)

    override val message: String? get() = favorite.getTitle()

    override val buttons: List<DialogButtonConfig> get() =
        listOf(
            DialogButtonConfig(getString(R.string.fav_delete_fav_dialog_confirm), R.color.C4) {
                // The sheet closes first; a parent fragment that is not a FavoriteView gets no
                // answer, and the deletion is dropped.
                dismiss()
                (parentFragment as? FavoriteView)?.onItemDeleteRequested(favorite, position)
            },
            DialogButtonConfig(getString(R.string.auth_logout_bottom_negative_button)) {
                dismiss()
            }
        )

    fun show(fragmentManager: FragmentManager) = showIn(fragmentManager)
}
