/*
 * Bottom sheet listing tariffs in a RecyclerView. Its Moxy presenter is created by createPresenter
 * and pushes data through showTariffs, which rebuilds the rows as TariffItem entries. Tapping a
 * tariff row tells a parent TariffSelectionListener and then closes the sheet. Cancelling reports
 * onSheetDismissed instead. When the dialog is shown, the sheet is forced to the expanded state.
 */
package com.redmadrobot.app.presentation.tariff.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.f_2
import com.f.a.i
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.redmadrobot.app.presentation.base.fragment.BaseBottomSheetDialogFragment
import com.redmadrobot.app.presentation.tariff.pager.TariffItem
import com.redmadrobot.app.presentation.presenters.TariffPresenter
import com.redmadrobot.app.presentation.dialogs.TariffView
import com.redmadrobot.taxi.tariff.Tariff
import kotlinx.android.synthetic.main.fragment_tariff_bottom_dialog.*
import ru.rutaxi.vezet.R

class TariffBottomSheetDialog : BaseBottomSheetDialogFragment(), TariffView {

    @InjectPresenter
    lateinit var presenter: TariffPresenter

    /**
     * Assigned in initViews, so showTariffs must not run before initViews or the lateinit access
     * throws.
     */
    private lateinit var tariffsAdapter: b_2<i>

    override val layoutId: Int get() = R.layout.fragment_tariff_bottom_dialog

    override fun initViews() {
        fragment_tariff_bottom_dialog_recycler.apply {
            layoutManager = LinearLayoutManager(this@TariffBottomSheetDialog.context)
            tariffsAdapter = b_2()
            // Clicks on rows that are not TariffItem are ignored. The parent is notified before
            // dismiss() is called.
            tariffsAdapter.a(object : f_2 {
                override fun a(item: d_2<i>, view: View) {
                    if (item is TariffItem) {
                        (parentFragment as? TariffSelectionListener)?.onTariffSelected(item.tariff)
                        this@TariffBottomSheetDialog.dismiss()
                    }
                }
            })
            adapter = tariffsAdapter
        }

        // The behavior is looked up once the dialog is shown, when the sheet's layout is in place.
        // If no dialog exists yet, no listener is set.
        dialog?.setOnShowListener {
            findBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Selection is matched by id, not by equality, and a null selectedTariff marks no row. For
     * example, with ids 1, 2 and 3 and a selected id of 2, only the second row gets selected =
     * true.
     */
    override fun showTariffs(tariffs: List<Tariff>, selectedTariff: Tariff?) {
        tariffsAdapter.a()
        tariffs.forEach {
            tariffsAdapter.b(
                TariffItem(
                    tariff = it,
                    selected = (selectedTariff != null && (it.id == selectedTariff.id))
                )
            )
        }
    }

    // Behavior attached to the view that holds the sheet's root layout
    private fun findBehavior(): BottomSheetBehavior<View>? {
        // Returns null while there is no dialog.
        val dialog = dialog ?: return null
        val bottomSheet = dialog.findViewById<View>(R.id.fragment_tariff_bottom_dialog_root)
        // The root view's parent is the container whose CoordinatorLayout params carry the
        // BottomSheetBehavior.
        val layoutParams = bottomSheet?.parent as? View?
        return (layoutParams?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as BottomSheetBehavior<View>
    }

    /**
     * Fires only on back press or outside tap. The dismiss() after a row tap does not reach
     * onSheetDismissed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? TariffSelectionListener)?.onSheetDismissed()
    }

    @ProvidePresenter
    fun createPresenter(): TariffPresenter = TariffPresenter()

    companion object {

        // An empty Bundle, since the sheet takes no arguments.
        fun newInstance() = TariffBottomSheetDialog().apply {
            arguments = Bundle()
        }
    }
}
