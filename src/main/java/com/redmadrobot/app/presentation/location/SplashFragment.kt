package com.redmadrobot.app.presentation.location

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import androidx.transition.TransitionManager

import com.airbnb.lottie.LottieDrawable
import com.amplitude.api.Identify
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.extensions.addListener
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.core.activity.SingleActivity
import com.redmadrobot.app.presentation.order.StartPresenter
import com.redmadrobot.app.presentation.splash.StateView
import com.redmadrobot.app.screens.args.OrderArgs
import com.redmadrobot.app.util.dpToPx
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.hypot
import kotlinx.android.synthetic.main.fragment_red_start.*
import ru.rutaxi.vezet.R

class SplashFragment : BaseFragment(), StateView {
    override val screenName: String =
        "splash"

    private val taxiDriverPackages = listOf("ru.waptaxi.driver", "ru.telemaxima.taxi.driver.maxima.org910.disp7",
            "ru.tt.taxionline",
            "com.taxsee.driver",
            "ru.inteltelecom.cx.taxi.driver",
            "ru.citymobil.driver",
            "ru.taxomet.tadriver",
            "est.driver",
            "est.driver.plus",
            "ru.hivecompany.hivetaxidriverapp.taxopark6",
            "ru.taxi.id768",
            "com.ubercab.driver",
            "ru.yandex.taximeter",
            "com.gettaxi.dbx.android",
            "sinet.startup.inDriver",
            "ru.taximaster.www",
            "ru.taxovichkof.android.pult")

    @Inject
    internal lateinit var presenterProvider: Provider<StartPresenter>

    @InjectPresenter
    internal lateinit var startPresenter: StartPresenter

    private var logoAnimator: Animator? = null
    private var saleAnimator: Animator? = null

    @ProvidePresenter
    fun createPresenter(): StartPresenter {
        val presenter = presenterProvider.get()
        presenter.initialize(cityLink = activity?.intent?.dataString,
            link = OrderArgs.fromBundle(activity?.intent?.extras),
            fromLinks = arguments?.getBoolean("is_restoring", false) ?: false)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After a restore from saved state, the held session is released before the injection
        // below asks the holder for it again.
        if (savedInstanceState != null) {
            AppDependencies.getComponent().appComponent.release()
        }
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.get()
            .injectSplashFragment(this)
        // Injection comes before super.onCreate, because presenter creation there calls
        // createPresenter, which needs presenterProvider set.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_red_start, container, false)
    }

    /** Runs the delayed entry animations; cleared with the view so they never touch a destroyed one. */
    private val entryHandler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (startPresenter.isTutorialShown()) {
            fragment_red_start_sale.setText(R.string.start_fragment_new_year_sale_message)
        }

        // Both entry animations start together 500 ms after the view is created.
        entryHandler.postDelayed({
            animateSaleBanner()
            animateLogo()
        }, 500)

        // Retry hides the error view before restarting the presenter, so a repeated failure can
        // reveal it again.
        fragment_splash_error.setAction {
            hideErrorView()
            startPresenter.restart()
        }
    }

    /**
     * Cancelling the animators stops their update listeners from driving views after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        entryHandler.removeCallbacksAndMessages(null)
        logoAnimator?.cancel()
        logoAnimator = null

        saleAnimator?.cancel()
        saleAnimator = null

        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LocationPermissionHelper.handlePermissionResult(this@SplashFragment, requestCode, grantResults)
    }

    override fun onConfirmGeoposition() {
        val identify = Identify()

        val packageManager = requireContext().packageManager

        // Reports for each known taxi driver app whether it is installed
        taxiDriverPackages.forEach {
            val isTaxiAppInstalled = try {
                packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            // Dots become underscores in the key, so "est.driver.plus" is sent as
            // "est_driver_plus".
            identify.set(it.replace(".", "_"), isTaxiAppInstalled)
        }

        startPresenter.identifyUser(identify)
    }

    override fun hideLoading() = LocationPermissionHelper.requestLocationPermission(this@SplashFragment)

    override fun setOnApplyListener(action: () -> Unit) {
        action.invoke()
    }

    override fun showError() {
        (activity as SingleActivity).showWithReveal(startPresenter.isTutorialShown())
    }

    /**
     * Location permission outcomes, called by LocationPermissionHelper: granted goes on through the
     * location settings; refused (now or for good) loads the city data without them.
     */
    fun onRetryClicked() {
        startPresenter.onLocationPermissionGranted()
    }

    fun onSkipClicked() {
        startPresenter.onRetry()
    }

    fun onContinueClicked() {
        startPresenter.onRetry()
    }

    private fun animateSaleBanner() {
        val saleAnimatorSet = AnimatorSet()

        saleAnimator = saleAnimatorSet

        val saleView = fragment_red_start_sale
        (saleView?.layoutParams as MarginLayoutParams?)?.let { params ->
            val positionAnimation = ValueAnimator.ofInt(params.bottomMargin, dpToPx(56))
            val visibilityAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    fragment_red_start_sale?.alpha = 0f
                    fragment_red_start_sale?.visibility = View.VISIBLE
                    fragment_red_start_sale?.alpha = it.animatedValue as Float
                }
            }

            positionAnimation.addUpdateListener {
                // A margin change only takes effect after requestLayout.
                params.bottomMargin = it.animatedValue as Int
                fragment_red_start_sale?.requestLayout()
            }

            if (startPresenter.isTutorialShown()) {
                // The Lottie view starts only after the banner settles, and only when the tutorial
                // was shown.
                positionAnimation.addListener(endAction = ::showLottieView)
            }

            positionAnimation.duration = 500L
            visibilityAnimation.duration = 500L
            saleAnimatorSet.playTogether(positionAnimation, visibilityAnimation)
            saleAnimatorSet.start()
        }
    }

    private fun showLottieView() {
        val lottieView = redStartLottie
        lottieView.visibility = View.VISIBLE
        lottieView.requestLayout()

        lottieView.progress = 0f
        // Plays from frame 0 and loops with no end.
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.repeatMode = LottieDrawable.RESTART
        lottieView.playAnimation()
    }

    private fun animateLogo() {
        val logoView = fragment_red_start_logo
        (logoView?.layoutParams as MarginLayoutParams?)?.let {
            val alphaAnimatorSet = AnimatorSet()
            logoAnimator = alphaAnimatorSet

            // The logo rises by 56 dp. With a 200 px top margin at density 2, 56 dp is 112 px, so
            // the target is 88 px.
            val newMargin = it.topMargin - dpToPx(56)

            val positionAnimation = ValueAnimator.ofInt(it.topMargin, newMargin)
            positionAnimation.addUpdateListener { updatedAnimation ->
                it.topMargin = updatedAnimation.animatedValue as Int
                fragment_red_start_logo?.requestLayout()
            }
            positionAnimation.duration = 500L
            // The alpha set starts when the position animation starts, not when it ends.
            positionAnimation.addListener(startAction = {
                alphaAnimatorSet.start()
            })

            // Shrinks to 87% and back, 5 s each way, repeating forever.
            val scaleAnimator = ValueAnimator.ofFloat(1f, 0.87f).apply {
                addUpdateListener {
                    fragment_red_start_logo?.scaleX =
                        it.animatedValue as Float
                    fragment_red_start_logo?.scaleY =
                        it.animatedValue as Float
                }
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 5000L
            }

            val colorFrom = ColorDrawable(requireContext().resources.getColor(R.color.toolbar_on_web_page))
            val colorTo = ColorDrawable(requireContext().resources.getColor(R.color.C14))

            // The background cross-fades once between the two colours over 5000 ms.
            val colorAnimation = TransitionDrawable(arrayOf(colorFrom, colorTo))

            val backView = content_container
            backView.background = colorAnimation
            colorAnimation.startTransition(5000)

            if (!startPresenter.isTutorialShown()) {
                alphaAnimatorSet.playTogether(scaleAnimator)
            }
            // Started last: its start starts the alpha set at once, which must hold the scale by then.
            positionAnimation.start()
        }
    }

    override fun showContent() {}

    override fun onBackPressedInternal() = false

    override fun showEmpty() {
        // Reveals the error container from the screen centre
        Handler().postDelayed({
                    // The delayed action runs 2000 ms later, when the view or container may
                    // already be gone, hence the null checks.
                    fragment_splash_error_container?.let { splashErrorContainer ->
                        view?.apply {
                            val cx = width / 2
                            val cy = height / 2
                            // Half the diagonal, so a circle grown from the centre covers every
                            // corner. A 1080×1920 view gives cx 540, cy 960 and a radius of about
                            // 1101.
                            val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

                            val animator = ViewAnimationUtils.createCircularReveal(
                                    splashErrorContainer,
                                    cx,
                                    cy,
                                    0f,
                                    finalRadius
                            )

                            // The container must be visible before the reveal starts, or nothing
                            // is drawn.
                            splashErrorContainer.makeVisible()
                            animator.duration = 1000
                            animator.start()
                        }
                    }
                },
                2000
        )
    }

    fun hideErrorView() {
        (view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }

        val splashErrorContainer = fragment_splash_error_container

        splashErrorContainer?.makeGone()
    }

    companion object {
        /**
         * isRecreated is stored under "is_restoring", the key createPresenter reads back.
         */
        fun newInstance(isRecreated: Boolean): SplashFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_restoring", isRecreated)
            val fragment = SplashFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
