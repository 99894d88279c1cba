/*
 * Base for add-favourite screens, sharing one layout and one submit flow. Subclasses supply a
 * presenter typed to their VIEW. The presenter shows point info through showPointInfo and toggles
 * loading. The toolbar and submit button are wired once the view is created. A click reads the
 * name and entrance fields and passes both to the presenter's addToFavorite.
 */
package com.redmadrobot.app.presentation.favorite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.redmadrobot.app.extensions.getDescriptionWithoutEnter
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.di.AddFavoritePresenter
import com.redmadrobot.app.presentation.checkout.AddFavoriteView
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.model.point.FullInfoPoint
import kotlinx.android.synthetic.main.fragment_add_favourite.*
import ru.rutaxi.vezet.R

abstract class AddFavoriteFragmentBase<VIEW : AddFavoriteView> : BaseFragment(), AddFavoriteView {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            inflater.inflate(R.layout.fragment_add_favourite, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun showPointInfo(fullInfoPoint: FullInfoPoint) {
        // Both texts are derived from the point with the current context, so the fragment must be
        // attached.
        val address = fullInfoPoint.getTitle(requireContext())
        val enter = fullInfoPoint.getDescriptionWithoutEnter(requireContext())

        fragment_add_favourite_address.text = address
        fragment_add_favourite_additional_info.text = enter
        // The description row hides for empty or whitespace-only text, e.g. "" or "  ".
        fragment_add_favourite_additional_info
                .setVisible(!enter.isBlank())
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    private fun setupViews() {
        setupBackButtonToolbar(fragment_add_favourite_toolbar)

        fragment_add_favourite_button.setOnClickListener {
            submitFavorite()
        }
    }

    // Blank fields are passed on as null.
    private fun submitFavorite() {
        // The !! throws if the field's text is null. Non-blank text is passed untrimmed, so " Home
        // " keeps its spaces.
        val name = if (fragment_add_favourite_name_edit_text.text!!.isNotBlank()) {
            fragment_add_favourite_name_edit_text.text.toString()
        } else null

        val enter = if (fragment_add_favourite_enter_edit_text.text!!.isNotBlank()) {
            fragment_add_favourite_enter_edit_text.text.toString()
        } else null

        presenter.addToFavorite(name, enter)
    }

    /**
     * Subclasses supply this presenter, and each click reads it.
     */
    abstract val presenter: AddFavoritePresenter<VIEW>
}
