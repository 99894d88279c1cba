/*
 * Shows the order confirmation screen: a horizontal RecyclerView of tariffs built from presenter
 * data, an options row with an indicator, and a confirm button. Dependencies are injected in
 * onCreate, and Moxy then builds the presenter through getTopPadding, which passes it the
 * OpenParams read from the fragment arguments. setupViews fills the list once. Later presenter
 * callbacks push cost estimates into the existing ItemTariff entries and mark one of them as
 * selected. A tap on a tariff deselects every entry, selects the tapped one and reports it to the
 * presenter through applyTariff.
 */
package com.redmadrobot.app.presentation.create_order.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.f_2
import com.f.a.i
import com.redmadrobot.app.App
import com.redmadrobot.app.extensions.getOptionsCount
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.ConfirmOrderBaseFragment
import com.redmadrobot.app.presentation.create_order.confirm.adapter.TariffItem as ItemTariff
import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderPresenter
import com.redmadrobot.app.presentation.create_order.view.ConfirmOrderView
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.geo.Currency2
import com.redmadrobot.b.e.order.CostEstimate
import com.redmadrobot.domain.order.model.CreateOrderState
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

/**
 * Order confirmation screen with a horizontal list of tariffs
 */
class ConfirmOrderFragment : ConfirmOrderBaseFragment<ConfirmOrderView>(), ConfirmOrderView {

    override val orderView: ConfirmOrderFragment
        get() = this

    /**
     * The code below casts each of its items to ItemTariff, so an item of any other type would
     * throw a ClassCastException.
     */
    private val tariffAdapter = b_2<i>()

    @Inject
    lateinit var presenterProvider: Provider<ConfirmOrderPresenter>

    /**
     * Read lazily from the arguments that newInstance sets; it is null when the fragment has no
     * arguments.
     */
    private val openParams: OpenParams? by lazy {
        OpenParams.fromBundle(arguments)
    }

    /**
     * Moxy calls this to create the presenter. presenterProvider must already be injected, and
     * OpenParams.default is used when there are no arguments.
     */
    @ProvidePresenter
    fun getTopPadding(): ConfirmOrderPresenter {
        val presenter = presenterProvider.get()
        presenter.setOpenParams(openParams ?: OpenParams.default)
        return presenter
    }

    @InjectPresenter
    override lateinit var presenter: ConfirmOrderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenterProvider is set if the presenter
        // is created during that call.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)

        // An error code from the open parameters reaches the presenter only in debug builds; a
        // null openParams or null errorCode does nothing.
        if (App.isDebugBuild) {
            openParams?.errorCode?.let { errorCode ->
                presenter.onPaymentErrorCode(errorCode)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ab_confirm_fragment, container, false)
    }

    override fun setupViews() {
        super<ConfirmOrderBaseFragment>.setupViews()

        // The layout is horizontal and not reversed, so tariffs scroll sideways in the order the
        // presenter returns them.
        requireView().findViewById<RecyclerView>(R.id.tariff_recycler).apply {
            layoutManager = LinearLayoutManager(
                this@ConfirmOrderFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

        // Tapped items go straight to selectTariff, which handles selection and notifies the
        // presenter.
        tariffAdapter.a(object : f_2 {
            override fun a(item: d_2<i>, view: View) {
                selectTariff(item)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.tariff_recycler).adapter = tariffAdapter

        // Each tariff from showOptionsCoach becomes an ItemTariff. Its currency, city name and
        // useCityName flag are fetched from the presenter again for each tariff.
        val listTariffs =
            presenter.showOptionsCoach().map { tariff ->

                ItemTariff(
                    tariff = tariff,
                    currency = presenter.hideBankCardCoach(),
                    cityName = presenter.showBankCardCoach(),
                    useCityName = presenter.resetRouteOptimization()
                )
            }
        tariffAdapter.a(listTariffs)


        // Tapping the options row calls refreshTotal first, then dismissOptionsCoach.
        requireView().findViewById<ConstraintLayout>(R.id.layout_confirm_order_options_options)
            .setOnClickListener {
                presenter.refreshTotal()
                presenter.dismissOptionsCoach()
            }
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.updateOptionsCoach()
        return true
    }

    override fun showOptionsDescription(data: CreateOrderState) {
        val optionsCount: Int = data.getOptionsCount()
        val optionsIndicator =
            requireView().findViewById<View>(R.id.layout_confirm_order_options_options_indicator)
        // The indicator shows only when at least one option is counted; a count of zero hides it.
        optionsIndicator.setVisible(optionsCount > 0)
    }


    override fun setTarrifOrderCostReceivedStatus(
        tariffOrderCostList: List<CostEstimate>?,
        currency: Currency2?,
        transferTime: DateTime?,
        isNoService: Boolean,
        isReceived: Boolean,
    ) {

        // Because of view?, the button update is skipped when the view is gone, but the cost loop
        // below still runs.
        view?.findViewById<TextView>(R.id.fragment_confirm_button_confirm)?.run {
            text = formatConfirmButtonText(transferTime)
            setupConfirmButton()
        }

        // закидываем в наш список стоимость заказов по тарифам
        for (i in 0 until tariffAdapter.itemCount) {
            val tariffInfo: ItemTariff = tariffAdapter.a(i) as ItemTariff
            // обновляем инфу по тарифу в список
            tariffOrderCostList?.forEach {
                // Every estimate whose rateId equals this tariff's id is passed on, in list order.
                // A null list leaves all entries unchanged.
                if (it.rateId == tariffInfo.getTariff().id) {
                    tariffInfo.updateOrderCost(it)
                }
            }
        }

        // отображаем новые данные по тарифам
        if (presenter.hideOptionsCoach() == null) {
            // по умолчанию ставим на первый тариф
            if (tariffAdapter.itemCount > 0) (tariffAdapter.a(0) as ItemTariff).select()
        } else { // выделяем тариф, выбранный в презентере
            // Each entry whose tariff id matches the presenter's tariff is selected, and
            // hideOptionsCoach is called again for each item.
            for (i in 0 until tariffAdapter.itemCount) {
                val item = tariffAdapter.a(i) as ItemTariff
                presenter.hideOptionsCoach()?.let {
                    if (it.id == item.getTariff().id) {
                        item.select()
                    }
                }
            }
        }
    }

    override fun setCostCalculatingStatus() {
        // Locale.ROOT keeps the uppercasing independent of the device language; for example, it
        // avoids the Turkish dotless i.
        requireView().findViewById<TextView>(R.id.fragment_confirm_button_confirm).text =
            getString(R.string.confirm_order_button_calculating).uppercase(Locale.ROOT)
        setConfirmButtonDisabled()
    }

    override fun showTariffDescription(s: String?) {
    }

    override fun setConfirmButtonStatus(
        enabled: Boolean,
        isShow: Boolean,
        transferTime: DateTime?,
    ) {
        // The button is restyled and its click listener rebound before the text and enabled state
        // are set.
        setupConfirmButton()

        requireView().findViewById<TextView>(R.id.fragment_confirm_button_confirm).run {
            text = formatConfirmButtonText(transferTime)
            isEnabled = enabled
            isEnabled = enabled
        }
    }

    /**
     * Applies the rounded primary background, the C0 text colour and a click listener that calls
     * onConfirmClicked. Both status paths call it, so the button is styled the same whichever one
     * ran last.
     */
    private fun setupConfirmButton() {
        requireView().findViewById<TextView>(R.id.fragment_confirm_button_confirm).run {
            setBackgroundResource(R.drawable.bg_primary_button_rounded_corner)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.C0))
            setOnClickListener { presenter.onConfirmClicked() }
        }
    }

    /**
     * Calls deselect on every entry before calling select on the tapped one, then passes its
     * tariff to applyTariff.
     */
    private fun selectTariff(item: d_2<i>) {
        for (i in 0 until tariffAdapter.itemCount) {
            (tariffAdapter.a(i) as ItemTariff).deselect()
        }
        (item as ItemTariff).run {
            select()
            presenter.applyTariff(getTariff())
        }
    }

    override fun setCostReceivedStatus(
        orderCost: Int?,
        currency: Currency2,
        transferTime: DateTime?,
        isNoServiceV23: Boolean,
        isReceived: Boolean,
        default: Int?
    ) {
    }

    companion object {
        /**
         * Stores params as the fragment arguments; openParams reads them back through fromBundle.
         */
        fun newInstance(params: OpenParams): ConfirmOrderFragment =
            ConfirmOrderFragment().apply {
                arguments = params.toBundle()
            }
    }
}
