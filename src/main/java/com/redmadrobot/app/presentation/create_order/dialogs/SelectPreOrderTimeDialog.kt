/*
 * Lets the user choose a pickup time for a pre-order, either from a list of quick options or from
 * a date-and-time picker, and reports the choice to the parent fragment. newInstance packs the
 * hour limit, the initial type and the initial time into arguments. onViewCreated reads these into
 * fields, then sets the picker's range, builds the list and asks the presenter via onTimeSelected.
 * The presenter answers through showItems and showDatePicker. Quick options report at once and
 * close the dialog, while the custom option opens the picker, whose confirm button reports a
 * clamped time and closes the dialog.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.f_2
import com.f.a.i
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.create_order.preorder.AnotherTimeItem
import com.redmadrobot.app.presentation.create_order.preorder.CurrentTimeItem
import com.redmadrobot.app.presentation.create_order.preorder.FifteenMinItem
import com.redmadrobot.app.presentation.create_order.preorder.PreOrderTimeItem
import com.redmadrobot.app.presentation.create_order.preorder.SixteenMinItem
import com.redmadrobot.app.presentation.create_order.preorder.ThirtyMinItem
import com.redmadrobot.app.presentation.create_order.factory.ScheduleTimePresenter
import com.redmadrobot.app.presentation.create_order.view2.OrderListView
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.datetime_picker.SingleDateAndTimePicker
import com.redmadrobot.domain.order.model.PickupTime
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

/**
 * Results reach only a parent fragment that implements DateTimeSelectionListener. If there is no
 * such parent, the dialog still dismisses and the choice is dropped.
 */
class SelectPreOrderTimeDialog : BaseDialogFragment(), OrderListView {
    @Inject
    lateinit var presenterProvider: Provider<ScheduleTimePresenter>

    /**
     * Moxy calls this to build the presenter, so presenterProvider must already be injected when
     * that happens.
     */
    @ProvidePresenter
    fun providePresenter(): ScheduleTimePresenter = presenterProvider.get()

    @InjectPresenter
    lateinit var presenter: ScheduleTimePresenter

    /**
     * The three fields below are set only in onViewCreated. configurePicker and selectItem read
     * them afterwards, so calling those earlier would hit an uninitialized lateinit or a zero
     * limit.
     */
    private lateinit var preOrderType: PickupTime
    private lateinit var preOrderTime: DateTime
    /**
     * 0 means no hour limit; configurePicker then allows a week ahead.
     */
    private var maxHours: Int = 0

    private val adapter = b_2<i>()

    companion object Factory {
        // Null type or time is stored as a null argument, and onViewCreated later turns it into
        // CURRENT_TIME or the current moment.
        fun newInstance(maxHours: Int, preOrderType: PickupTime? = null, preOrderTime: DateTime? = null): SelectPreOrderTimeDialog {
            val fragment = SelectPreOrderTimeDialog()

            val args = Bundle()
            args.putInt("max_hours_for_pre_order", maxHours)
            args.putSerializable("pre_order_time", preOrderTime)
            args.putSerializable("pre_order_type", preOrderType)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is set before the superclass
        // can create the presenter through providePresenter.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()
        // Setting the window size and gravity only works in onStart, once the dialog window
        // exists. Here it spans the full width and sits at the bottom.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(requireContext()).inflate(R.layout.dialog_select_pre_order_time, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing type falls back to CURRENT_TIME, and a missing time falls back to the moment
        // the view is created.
        preOrderType = arguments?.getSerializable("pre_order_type") as PickupTime? ?: PickupTime.CURRENT_TIME
        preOrderTime = arguments?.getSerializable("pre_order_time") as DateTime? ?: DateTime()
        // getInt yields 0 for a missing key, which means the week-long default range.
        maxHours = arguments?.getInt("max_hours_for_pre_order") ?: 0

        // These run after the fields are filled because both read preOrderType or maxHours.
        configurePicker()
        setupRecyclerView()

        requireView().findViewById<Button>(R.id.select_order_time_confirm_button).setOnClickListener {
            val date = requireView().findViewById<SingleDateAndTimePicker>(R.id.ab_pre_order_time_picker).date
            // The picker's Date is converted to Joda time and clamped by the presenter against
            // maxHours. It is reported with the current preOrderType, which is CUSTOM_TIME after
            // the user taps the custom row.
            val dateTime = DateTime(date)
            (parentFragment as? DateTimeSelectionListener)?.run {
                onDateTimeSelected(presenter.clampDateTime(dateTime, maxHours), preOrderType)
            }
            dismiss()
        }
    }

    /**
     * The picker is opened at preOrderTime, so it shows the time passed to newInstance, or the
     * current moment if none was passed.
     */
    override fun showDatePicker() {
        requireView().findViewById<SingleDateAndTimePicker>(R.id.ab_pre_order_time_picker).setVisible(true)
        requireView().findViewById<Button>(R.id.select_order_time_confirm_button).setVisible(true)
        requireView().findViewById<SingleDateAndTimePicker>(R.id.ab_pre_order_time_picker).setDate(preOrderTime)
    }

    override fun showItems(items: List<out d_2<*>>) {
        adapter.a(items)
    }

    private fun configurePicker() {
        val now = DateTime.now()
        // The earliest selectable time is now plus the presenter's compositeDisposable value in
        // minutes.
        val minDate = now.plusMinutes(presenter.compositeDisposable).toDate()

        // Without an hour limit the picker allows up to a week ahead
        val maxDate = if (maxHours > 0) {
            // For example, with maxHours = 3 at 10:00 the latest time is 13:00.
            now.plusHours(maxHours).toDate()
        } else {
            now.plusDays(7).toDate()
        }

        requireView().findViewById<SingleDateAndTimePicker>(R.id.ab_pre_order_time_picker).setDateRange(minDate, maxDate)
        // The picker opens at the earliest allowed time, and its calendar is built from that same
        // instant in the default locale.
        requireView().findViewById<SingleDateAndTimePicker>(R.id.ab_pre_order_time_picker).setDefaultDate(minDate)

        requireView().findViewById<SingleDateAndTimePicker>(R.id.ab_pre_order_time_picker).updateCalendar(DateTime(minDate.time).toCalendar(Locale.getDefault()))
    }

    private fun setupRecyclerView() {
        val linearLayout = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.select_time_recycler).layoutManager = linearLayout
        // Row taps go through this listener to selectItem.
        adapter.a(object : f_2 {
            override fun a(item: d_2<i>, itemView: View) {
                selectItem(item)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.select_time_recycler).adapter = adapter
        // Runs last, once the adapter and listener are attached, and hands the presenter the
        // initial type from the arguments.
        presenter.onTimeSelected(preOrderType)
    }

    private fun selectItem(item: d_2<i>) {
        // Single selection: every row is unchecked before the tapped one is checked. The cast
        // assumes every adapter item is a PreOrderTimeItem.
        for (i in 0 until adapter.itemCount) {
            val adapterItem = adapter.a(i) as PreOrderTimeItem
            adapterItem.checked = false
        }
        // A single "now" serves all branches, so each quick option is an offset from the tap
        // moment before clamping.
        val now = DateTime.now()
        val selectedItem = item as PreOrderTimeItem
        selectedItem.checked = true
        adapter.notifyDataSetChanged()
        when (item) {
            is CurrentTimeItem -> {
                preOrderType = PickupTime.CURRENT_TIME
                (parentFragment as? DateTimeSelectionListener)?.run {
                    // The current-time option reports no date, only the type.
                    onDateTimeSelected(null, preOrderType)
                }
            }
            is FifteenMinItem -> {
                preOrderType = PickupTime.FIFTEEN_MIN
                (parentFragment as? DateTimeSelectionListener)?.run {
                    // The offset in minutes comes from the enum's value. The result goes through
                    // clampDateTime, so it respects the same maxHours limit as the picker.
                    val dateTime = now.plusMinutes(preOrderType.value)
                    val clampedDateTime = presenter.clampDateTime(dateTime, maxHours)
                    onDateTimeSelected(clampedDateTime, preOrderType)
                }
            }
            is ThirtyMinItem -> {
                preOrderType = PickupTime.THIRTY_MIN
                (parentFragment as? DateTimeSelectionListener)?.run {
                    val dateTime = now.plusMinutes(preOrderType.value)
                    val clampedDateTime = presenter.clampDateTime(dateTime, maxHours)
                    onDateTimeSelected(clampedDateTime, preOrderType)
                }
            }
            is SixteenMinItem -> {
                preOrderType = PickupTime.SIXTEEN_MIN
                (parentFragment as? DateTimeSelectionListener)?.run {
                    val dateTime = now.plusMinutes(preOrderType.value)
                    val clampedDateTime = presenter.clampDateTime(dateTime, maxHours)
                    onDateTimeSelected(clampedDateTime, preOrderType)
                }
            }
            is AnotherTimeItem -> {
                selectedItem.checked = true
                preOrderType = PickupTime.CUSTOM_TIME
                // The dialog stays open here: the picker and confirm button appear, and the result
                // is sent later from the confirm button.
                requireView().findViewById<SingleDateAndTimePicker>(R.id.ab_pre_order_time_picker).setVisible(true)
                requireView().findViewById<Button>(R.id.select_order_time_confirm_button).setVisible(true)
                adapter.notifyDataSetChanged()
            }
        }
        // Every other option hides the picker and closes the dialog right after reporting.
        if (item !is AnotherTimeItem) {
            requireView().findViewById<SingleDateAndTimePicker>(R.id.ab_pre_order_time_picker).setVisible(false)
            requireView().findViewById<Button>(R.id.select_order_time_confirm_button).setVisible(false)
            dismiss()
        }
    }
}
