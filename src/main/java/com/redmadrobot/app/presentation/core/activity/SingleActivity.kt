/*
 * Single activity with two fragment containers: the main screen container and a splash container
 * above it. Each container gets its own ScreenNavigator, which is passed to its holder while
 * fragments resume; onPause makes a no-argument call on the holder. On launch the splash presenter
 * chooses the first screen. showWithReveal later uncovers the main container with a circular
 * reveal and removes the splash fragment when the reveal ends.
 */
package com.redmadrobot.app.presentation.core.activity

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewAnimationUtils
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.App
import com.redmadrobot.app.extensions.addListener
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.notification.NotificationHelper
import com.redmadrobot.app.presentation.base.activity.BaseActivity
import com.redmadrobot.app.presentation.core.dialog.CoreView
import com.redmadrobot.app.presentation.core.presenter.SplashPresenter
import com.redmadrobot.app.util.makeVisible
import f.a.a.d_2
import f.a.a.e_2
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.activity_single.*
import ru.rutaxi.vezet.R

/**
 * Активити для контейнера фрагментов.
 * Содержит навигатор для общего контейнера, а также для сплеша.
 */
class SingleActivity : BaseActivity(), CoreView {

    @Inject
    internal lateinit var navigatorHolder: e_2

    @Inject
    internal lateinit var splashNavigatorHolder: e_2

    @Inject
    lateinit var presenterProvider: Provider<SplashPresenter>

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    @ProvidePresenter
    fun providePresenter(): SplashPresenter = presenterProvider.get()

    private var revealAnimator: Animator? = null

    private val containerNavigator: d_2 by lazy {
        ScreenNavigator(this, R.id.activity_single_container)
    }

    private val splashNavigator: d_2 by lazy {
        ScreenNavigator(this, R.id.splash_container)
    }

    /**
     * Height reserved at the bottom: button plus address panel plus two margins. With 48, 100 and
     * 16 px this is 48 + 100 + 32 = 180.
     */
    private val revealRadius: Int by lazy {
        val margin = resources.getDimension(R.dimen.from_margin)
        val buttonHeight = resources.getDimension(R.dimen.primary_button_height)
        val addressPanelHeight = resources.getDimension(R.dimen.from_screen_address_panel_height)
        (buttonHeight + addressPanelHeight + 2 * margin).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        AppDependencies.getComponent().get().inject(this)
        // The theme and injection come before super.onCreate; injection goes first because
        // providePresenter needs presenterProvider. The base class receives null, so it restores
        // no saved state, while isRecreating still reflects the real bundle.
        super.onCreate(null)

        val isRecreating = savedInstanceState != null
        setContentView(R.layout.activity_single)

        presenter.openNextScreen(isRecreating)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        splashNavigatorHolder.a(splashNavigator)
        navigatorHolder.a(containerNavigator)
    }

    override fun onPause() {
        super.onPause()
        // end() jumps the animator to its end, so its end action hides the splash even when the
        // activity pauses mid-reveal.
        revealAnimator?.end()
        splashNavigatorHolder.a()
        navigatorHolder.a()
    }

    override fun onStart() {
        super.onStart()
        App.setInAppMessagesBlocked(true)
        cancelNotifications()
    }

    override fun onStop() {
        super.onStop()
        App.setInAppMessagesBlocked(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // нужно для работы диплинков
        setIntent(intent)
        presenter.handleLaunch(intent?.dataString, intent?.getStringExtra("push_message"))

        // hideSplash sets this container to GONE, so a new launch intent makes it visible again
        // for any screen the presenter opens.
        splash_container?.makeVisible()
    }

    fun showWithReveal(withReveal: Boolean) {
        val container = activity_single_container
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val cx = displayMetrics.widthPixels / 2
        // The centre sits half the reserved height above the screen middle. On 1080×1920 with 180
        // reserved: cx = 540, cy = 870, and radius = hypot(540, 870) ≈ 1024, the distance to the
        // top-left corner.
        val cy = (displayMetrics.heightPixels - revealRadius) / 2
        val radius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
        val animator =
            ViewAnimationUtils.createCircularReveal(container, cx, cy, 0.0F, radius)
        animator.duration = REVEAL_ANIMATION_DURATION
        animator.addListener(endAction = {
            hideSplash()
        })
        container.visibility = View.VISIBLE
        animator.start()
        revealAnimator = animator
    }

    private fun hideSplash() {
        val splash = supportFragmentManager.findFragmentById(R.id.splash_container)
        if (splash != null) {
            // commitAllowingStateLoss is used because this runs from an animator callback that may
            // arrive after state is saved. The container is hidden only when a splash fragment was
            // found.
            supportFragmentManager.beginTransaction().remove(splash).commitAllowingStateLoss()
            splash_container?.visibility = View.GONE
        }
    }

    private fun cancelNotifications() {
        try {
            // Any exception from cancelling is ignored, so onStart always completes.
            NotificationHelper.notificationManager.cancelAll()
        } catch (e: Exception) {

        }
    }

    private companion object {
        const val REVEAL_ANIMATION_DURATION: Long = 1000L
    }

}
