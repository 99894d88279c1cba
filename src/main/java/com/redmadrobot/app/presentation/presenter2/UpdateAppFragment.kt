/*
 * Shows a screen that asks the user to update the app and plays entrance animations once the
 * layout has been measured. Tapping the button calls UpdatePresenter, which calls back
 * openMarketUrl on this fragment as its UrlView, and the link then opens in an external app.
 * presenter is lateinit and must be assigned before the button is tapped.
 */
package com.redmadrobot.app.presentation.presenter2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.redmadrobot.app.extensions.openUrlInExternalApp
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.binding.UpdatePresenter
import com.redmadrobot.app.presentation.market.UrlView
import kotlinx.android.synthetic.main.fragment_update_app.*
import ru.rutaxi.vezet.R

class UpdateAppFragment : BaseFragment(), UrlView {

    companion object {

        fun newInstance(): UpdateAppFragment {
            return UpdateAppFragment()
        }
    }

    lateinit var presenter : UpdatePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_update_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val iconView : ImageView = fragment_update_icon

        // Waits for the first layout pass so the animations start on measured views, then removes
        // itself so they play only once.
        iconView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Checks the synthetic view again, since it can be null after the fragment's view
                // is gone.
                if (fragment_update_icon != null) {
                    startIntroAnimations()
                }
                iconView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The presenter answers through openMarketUrl, which opens the link in an external app.
        fragment_update_button.setOnClickListener {
            presenter.getCompositeDisposable()
        }
    }

    private fun startIntroAnimations() {
        animateView(fragment_update_icon, R.anim.update_icon)

        animateView(fragment_update_button, R.anim.update_btn)

        animateView(fragment_update_title, R.anim.update_text)

        animateView(fragment_update_subtitle, R.anim.update_text)
    }

    private fun animateView(view: View, id: Int) {
        val animation = AnimationUtils.loadAnimation(view.context, id)
        animation.reset()
        // fillAfter keeps each view in its animated end state instead of snapping back.
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    override fun openMarketUrl(url: String) {
        requireContext().openUrlInExternalApp(url)
    }

    /**
     * Returns false, so this fragment does not claim the back press.
     */
    override fun onBackPressedInternal(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
