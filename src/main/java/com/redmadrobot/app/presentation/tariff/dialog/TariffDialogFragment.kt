/*
 * Full-screen dialog that lets the user page through tariffs with a ViewPager and a circle
 * indicator. showTariffs builds a new adapter each time with two callbacks. The first passes the
 * chosen tariff to the parent fragment when that parent implements TariffSelectionListener, then
 * closes the dialog. The second only closes the dialog. A tap on the outer container also closes
 * the dialog. showTariffs uses requireView, so the fragment's view must exist when it is called.
 */
package com.redmadrobot.app.presentation.tariff.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.tariff.pager.TariffPagerAdapter
import com.redmadrobot.app.presentation.presenters.TariffPresenter
import com.redmadrobot.app.presentation.dialogs.TariffView
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.ui.R.id.fragment_tariff_dialog_container
import com.redmadrobot.ui.R.id.fragment_tariff_dialog_indicator
import com.redmadrobot.ui.R.id.fragment_tariff_dialog_view_pager
import me.relex.circleindicator.CircleIndicator
import ru.rutaxi.vezet.R

class TariffDialogFragment : BaseDialogFragment(), TariffView {

    lateinit var presenter: TariffPresenter

    fun createPresenter(): TariffPresenter {
        return TariffPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()

        // This runs in onStart, when the dialog window exists, and stretches the window to fill
        // the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tariff_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun showTariffs(tariffs: List<Tariff>, selectedTariff: Tariff?) {
        // The safe cast means that if there is no parent or the parent is not a listener, a tap
        // still closes the dialog but reports no selection.
        requireView().findViewById<ViewPager>(fragment_tariff_dialog_view_pager).adapter =
                TariffPagerAdapter(requireContext(), tariffs, selectedTariff, {
                    (parentFragment as? TariffSelectionListener)?.onTariffSelected(it)
                    dismiss()
                }, { dismiss() })

        // The indicator is bound after the new adapter is set, so it takes its dot count from that
        // adapter.
        requireView().findViewById<CircleIndicator>(fragment_tariff_dialog_indicator)
                .setViewPager(requireView().findViewById(fragment_tariff_dialog_view_pager))

        // indexOf gives -1 when selectedTariff is null or not in the list, and ViewPager then
        // shows the first page. With three tariffs and the second selected, the pager opens on
        // page 1.
        requireView().findViewById<ViewPager>(fragment_tariff_dialog_view_pager).currentItem = tariffs.indexOf(selectedTariff)
    }

    private fun setupViews() {
        // Sets the gap between pages from a dimension resource, converted to whole pixels.
        requireView().findViewById<ViewPager>(fragment_tariff_dialog_view_pager).pageMargin = resources.getDimensionPixelSize(R.dimen.view_pager_margin)
        requireView().findViewById<RelativeLayout>(fragment_tariff_dialog_container).setOnClickListener { dismiss() }
    }

    companion object {

    }
}
