/*
 * Base fragment for a corporate card entry screen. It inflates the card form, sets up a
 * back-button toolbar, and sends the entered number, password and comment to the subclass's
 * presenter as a CorpCard. The submit button is enabled only when both number and password hold
 * non-blank text, computed from two text-change streams. Pressing back asks the presenter to reset
 * the card and reports the press as handled. Everything that reads the form goes through view!!,
 * so it may run only while the fragment's view exists, from onViewCreated on.
 */
package com.redmadrobot.app.presentation.base_order.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding3.widget.textChanges
import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPresenter
import com.redmadrobot.app.presentation.base_order.view.OrderView
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.simulateTap
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.resources.ResourceIds.ViewIds
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.rutaxi.vezet.R

abstract class AbstractCorpCardFragment<VIEW : OrderView> : BaseFragment(), OrderView {

    abstract val presenter: BaseOrderPresenter<VIEW>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_corp_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.resetCard()
        return true
    }

    private fun setupToolbar() {
        val toolbar = view!!.findViewById<Toolbar>(ViewIds.fragment_add_corp_card_toolbar)
        setupBackButtonToolbar(toolbar, R.string.payment_type_corp_card)

        val button = view!!.findViewById<Button>(ViewIds.fragment_add_corp_card_button)

        button.setOnClickListener {
            presenter.chooseCorpCard(readCardData())
        }

        onConfirmGeoposition()

        val inputText = view!!.findViewById<TextInputEditText>(ViewIds.fragment_add_corp_card_edit_text_number)
        simulateTap(inputText)
    }

    /**
     * Each field maps to whether its text is non-blank, and distinctUntilChanged drops repeated
     * flags, so typing further characters does not re-emit. combineLatest waits until both fields
     * have emitted, then ANDs their latest flags. For example, number "123" and password " " give
     * true && false, which leaves the button disabled.
     */
    private fun onConfirmGeoposition() {
        val numberObservable = view!!.findViewById<TextInputEditText>(ViewIds.fragment_add_corp_card_edit_text_number).textChanges()
            .map { !it.isBlank() }.distinctUntilChanged()
        val passwordObservable = view!!.findViewById<TextInputEditText>(ViewIds.fragment_add_corp_card_edit_text_password).textChanges()
            .map { !it.isBlank() }.distinctUntilChanged()

        Observable.combineLatest(numberObservable, passwordObservable,
            BiFunction { t1: Boolean, t2: Boolean -> return@BiFunction t1 && t2 })
            .subscribe {
                view!!.findViewById<Button>(ViewIds.fragment_add_corp_card_button).isEnabled = it
            }
    }

    /**
     * Reads the three fields as raw strings without trimming; the comment may be empty because
     * only number and password gate the button.
     */
    private fun readCardData(): CorpCard {
        val number: String = view!!.findViewById<TextInputEditText>(ViewIds.fragment_add_corp_card_edit_text_number).text.toString()
        val password: String = view!!.findViewById<TextInputEditText>(ViewIds.fragment_add_corp_card_edit_text_password).text.toString()
        val comment: String = view!!.findViewById<TextInputEditText>(ViewIds.fragment_add_corp_card_edit_text_comment).text.toString()

        return CorpCard(number, password, comment)
    }

}
