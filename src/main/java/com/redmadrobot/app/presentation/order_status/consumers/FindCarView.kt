/*
 * Shows the progress of a car search. The view inflates its layout, receives two injected stage
 * sources, shows text stages in a title and a description switcher, and animates a progress bar
 * toward the percentage given by each progress stage. refresh() subscribes to both stage streams
 * and handles their results on the main thread. reset(), which also runs on detach, cancels the
 * running animation, drops the subscriptions and returns to the start stage with zero progress.
 */
package com.redmadrobot.app.presentation.order_status.consumers

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import com.redmadrobot.app.extensions.appear
import com.redmadrobot.app.extensions.disappear
import com.redmadrobot.app.extensions.inflate
import com.redmadrobot.app.extensions.iterator
import com.redmadrobot.app.extensions.setAnimationListener
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.order_status.find_car.stages.TextStage
import com.redmadrobot.app.presentation.order_status.find_car.stages.TextStageSequence
import com.redmadrobot.app.presentation.order_status.find_car.stages2.DefaultFindCarProgressStages
import com.redmadrobot.app.presentation.order_status.find_car.stages2.FindCarProgressStage
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusButtonPanel
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.ProgressView
import com.redmadrobot.data.rx.observeOnMain
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import ru.rutaxi.vezet.R
import timber.log.Timber
import javax.inject.Inject

class FindCarView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies both the start stage and the stream of text stages; it must be injected before
     * initStages reads startStage.
     */
    @Inject lateinit var stagesFactory: TextStageSequence
    @Inject lateinit var progressStagesFactory: DefaultFindCarProgressStages

    /**
     * Kept so that a new progress stage or reset() can cancel the running animation before
     * anything else writes progress.
     */
    private var progressAnimator: Animator? = null

    /**
     * The lookup is deferred because property initializers run before init assigns container; NONE
     * skips locking for this single-threaded view access.
     */
    private val titleLazy = lazy(LazyThreadSafetyMode.NONE) {
        container.findViewById<TextSwitcher>(R.id.tvSearchTitle)
    }
    private val title
        get() = titleLazy.value

    private val descriptionLazy = lazy(LazyThreadSafetyMode.NONE) {
        container.findViewById<TextSwitcher>(R.id.tvSearchDescription)
    }
    private val description
        get() = descriptionLazy.value

    /**
     * Root of the inflated layout; both lazy switcher lookups search inside it.
     */
    private val container: ViewGroup

    private val disposables = CompositeDisposable()

    /**
     * Holds the latest description so the switch-animation end listener can copy it into both
     * switcher children.
     */
    private var currentDescription: CharSequence = ""

    /**
     * The order matters: inflate first so findViewById works, then inject, because initStages
     * reads the lateinit stagesFactory and would throw if it were still unset.
     */
    init {
        container = inflate(R.layout.state_new_find_car, true) as ViewGroup
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.orderStatusSubcomponentHolder.get().inject(this)
        initStages()

        // Once a switch animation ends, both views of the switcher show the latest description
        // (a host that runs no view animations, as Robolectric, leaves them unset).
        for (child in description) {
            child.animation?.setAnimationListener(endAction = {
                val nextView = description.nextView as TextView
                nextView.text = currentDescription
                description.setCurrentText(currentDescription)
                description.requestLayout()
            })
        }

        findViewById<ProgressView>(R.id.progressView).setVisible(true)
    }

    /**
     * Errors are only logged, and an errored stream delivers no more stages.
     */
    fun refresh() {
        subscribeStages()
        subscribeProgressStages()
    }

    /**
     * The animator is cancelled before progress is zeroed, because a still-running animation would
     * overwrite the 0; clear() disposes the subscriptions but leaves the composite usable for a
     * later refresh().
     */
    fun reset() {
        progressAnimator?.cancel()

        disposables.clear()
        this.initStages()
    }

    fun setOnDetailsClickListener(action: () -> Unit) {
        findViewById<OrderStatusButtonPanel>(R.id.order_status_button_panel).onDetailsClickListener = action
    }

    fun setOnCancelClickListener(action: () -> Unit) {
        findViewById<OrderStatusButtonPanel>(R.id.order_status_button_panel).onCancelClickListener = action
    }

    /**
     * Resetting here keeps subscriptions and the animation from outliving the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.reset()
    }

    private fun initStages() {
        this.applyStage(stagesFactory.startStage)
        findViewById<ProgressView>(R.id.progressView).progress = 0
    }

    private fun subscribeStages() {
        disposables += stagesFactory.observe().observeOnMain().subscribe(
            { stage -> applyStage(stage)},
            { Timber.wtf(it) }
        )
    }

    private fun subscribeProgressStages() {
        disposables += progressStagesFactory.observe().observeOnMain().subscribe(
            { stage -> applyProgressStage(stage) },
            { Timber.wtf(it) }
        )
    }

    /**
     * Example: a visibleCarLimit of 5 hides the title as INVISIBLE, so it keeps its space, and
     * shows the search-time row formatted with 5. A limit of null or 0 removes that row as GONE
     * and shows the title. In both cases the title and description texts are updated.
     */
    private fun applyStage(stage: TextStage) {
        val visibleCarLimit = stage.visibleCarLimit
        if (visibleCarLimit != null && visibleCarLimit != 0) {
            title.disappear(200, View.INVISIBLE)
            findViewById<LinearLayout>(R.id.llSearchTimeTitle).appear(200, 0)
            findViewById<TextView>(R.id.tvSearchTime).text = resources.getString(R.string.find_car_title_3, visibleCarLimit)
        } else {
            findViewById<LinearLayout>(R.id.llSearchTimeTitle).disappear(200, View.GONE)
            title.appear(200, 0)
        }
        title.setText(resources.getString(stage.titleRes))
        // Stored before setText so the end listener syncs the switcher to this new text.
        currentDescription = resources.getText(stage.descriptionRes)
        description.setText(currentDescription)
    }

    private fun applyProgressStage(stage: FindCarProgressStage) {
        progressAnimator?.cancel()

        // stage.progress is a percentage of max, and integer division truncates: with max 1000 and
        // progress 40 the target is 400; with max 10 and progress 33 it is 330 / 100 = 3.
        val finalProgress = (findViewById<ProgressView>(R.id.progressView).max * stage.progress) / 100
        // The animation starts from the current progress, so a stage that interrupts an earlier
        // animation continues from where that one was cancelled.
        val animator = ValueAnimator.ofInt(findViewById<ProgressView>(R.id.progressView).progress, finalProgress)
        animator.duration = stage.durationMs
        animator.interpolator = stage.interpolator
        animator.addUpdateListener {
            // The nullable lookup skips the update when the view cannot be found.
            findViewById<ProgressView?>(R.id.progressView)?.progress = it.animatedValue as Int
        }
        animator.start()
        progressAnimator = animator
    }
}
