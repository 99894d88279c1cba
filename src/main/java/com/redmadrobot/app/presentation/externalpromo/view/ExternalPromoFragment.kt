/*
 * Shows the external promo list inside a drawer layout and carries out the FavoriteListView calls
 * made by ExternalPromoPresenter. onCreate injects the presenter provider before the presenter is
 * needed. onViewCreated attaches the navigation drawer and toolbar, then wires up clicks and the
 * list adapter. Promos from the presenter become adapter items that hold the presenter. A copy
 * action puts the code on the clipboard and fades in a notice, which fades out again when tapped.
 */
package com.redmadrobot.app.presentation.externalpromo.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.f.a.b_2
import com.f.a.i
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.favorites.list.FavoriteListView
import com.redmadrobot.app.presentation.promo.list.ExternalPromoAdapter
import com.redmadrobot.app.presentation.externalpromo.presenter.ExternalPromoPresenter
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.taxi.feedback.ProblemDetails
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_external_promo_list.*
import ru.rutaxi.vezet.R

/**
 * Фрагмент, отображающий список внешних промокодов
 *
 */
class ExternalPromoFragment : BaseFragment(), FavoriteListView {

    @Inject
    internal lateinit var presenterProvider: Provider<ExternalPromoPresenter>

    /**
     * Moxy builds the presenter through this method, which reads presenterProvider, so the
     * injection in onCreate has to happen first.
     */
    @ProvidePresenter
    fun onConfirmGeoposition() = presenterProvider.get()

    @InjectPresenter
    internal lateinit var presenter: ExternalPromoPresenter

    /**
     * Assigned in initViews, so showFavorites may only run after onViewCreated.
     */
    private lateinit var adapter: b_2<i>

    lateinit var selectedHolderView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterProvider is already set when
        // super.onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.profileComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_external_promo_list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navDrawer = NavigationDrawerFragment.create()
        childFragmentManager
            .beginTransaction()
            .replace(R.id.nav_fragment, navDrawer)
            .commit()

        // commit is asynchronous. Running the pending transactions attaches the drawer fragment
        // now, before setupNavDrawerToolbar receives it.
        childFragmentManager.executePendingTransactions()
        val toolbar = fragment_external_promo_list_toolbar
        setupNavDrawerToolbar(navDrawer, toolbar, R.string.external_promo_title)

        initViews()
    }

    private fun initViews() {
        orderTaxi.setOnClickListener {
            presenter.loadCurrentOrders()
        }
        fragment_error.setAction {
            presenter.loadPromoList()
        }
        adapter = b_2()
        recyclerView.adapter = adapter
        // Tapping the copy notice fades it out. HideAnimationListener hides the view only once the
        // fade ends.
        promoCopyContainer.setOnClickListener {
            createHideAnimator(promoCopyContainer).start()
        }
    }

    override fun showFavorites(list: List<ProblemDetails>) {
        // The adapter's a call comes before any items are added. Each promo then becomes one
        // ExternalPromoAdapter item that is given the presenter.
        adapter.a()
        list.forEach {
            adapter.b(ExternalPromoAdapter(it, presenter))
        }
        fragmentExternalPromoFourState.showContent()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showError() {
        fragmentExternalPromoFourState.showErrorState()
    }

    override fun showEmpty() {
        fragmentExternalPromoFourState.showStub()
    }

    override fun showFavorite(externalPromo: ProblemDetails) {
        // The promo title becomes the clip label and the code becomes the copied text. After that,
        // the notice fades in.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(externalPromo.title, externalPromo.code)
        clipboard.setPrimaryClip(clip)
        createShowAnimator(promoCopyContainer).start()
    }

    override fun setFooterView(v: View) {
        selectedHolderView = v
    }

    /**
     * Navigation is left to the presenter, and returning true reports the press as handled.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.goBack()
        return true
    }

    /**
     * Fades alpha from 0 to 1 over 200 ms. The listener makes the view visible at the start so the
     * fade can be seen.
     */
    private fun createShowAnimator(v: View): ObjectAnimator =
        ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f).apply {
            duration = 200L
            addListener(ShowAnimationListener(v))
        }

    /**
     * Fades alpha from 1 to 0 over 200 ms. The view is hidden only at the end, so the whole fade
     * plays out.
     */
    private fun createHideAnimator(v: View): ObjectAnimator =
        ObjectAnimator.ofFloat(v, View.ALPHA, 1f, 0f).apply {
            duration = 200L
            addListener(HideAnimationListener(v))
        }

    private class ShowAnimationListener(private val v: View) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animator: Animator) {
            super.onAnimationStart(animator)
            v.setVisible(true)
        }
    }

    private class HideAnimationListener(private val v: View) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            v.setVisible(false)
        }
    }

    companion object {

        fun newInstance(): ExternalPromoFragment {
            return ExternalPromoFragment()
        }
    }
}
