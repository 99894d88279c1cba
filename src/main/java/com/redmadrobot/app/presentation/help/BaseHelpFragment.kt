package com.redmadrobot.app.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.feedback.ErrorMessageView
import com.redmadrobot.app.presentation.help2.BaseHelpPresenter
import ru.rutaxi.vezet.R

/**
 * Base of the help problem forms: inflates the screen's layout, sets its texts, fills the name
 * field with the stored name and shows the loading dialog while a report is sent.
 */
abstract class BaseHelpFragment<VIEW : ErrorMessageView> : BaseFragment(), ErrorMessageView {

    abstract fun requirePresenter(): BaseHelpPresenter<VIEW>

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initTexts()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTexts()
    }

    override fun fillUserName(userName: String) {
        requireView().findViewById<TextInputEditText>(R.id.layout_help_problem_name_edit_text).setText(userName)
    }

    override fun showLoading() = showLoadingDialog()

    override fun hideLoading() = hideLoadingDialog()

    override fun onBackPressedInternal(): Boolean {
        requirePresenter().getCompositeDisposable()
        return true
    }
}
