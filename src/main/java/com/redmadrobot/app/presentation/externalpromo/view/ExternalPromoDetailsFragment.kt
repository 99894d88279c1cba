/*
 * Shows one promo passed in through the fragment arguments and lets the user copy its code, share
 * it, or collapse the header by dragging. newInstance stores the promo in the arguments.
 * onViewCreated reads it back, and bindPromo fills the views, sets transition names matching
 * ExternalPromoAdapter items and wires the click handlers. Both the back arrow and system back go
 * to the presenter's openPromoList. A touch listener on the scroll view resizes the collapse
 * container by drag distance, then passes every event on to the scroll view.
 */
package com.redmadrobot.app.presentation.externalpromo.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.redmadrobot.app.extensions.share
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.externalpromo.presenter.ErrorActionPresenter
import com.redmadrobot.app.presentation.favorites.list.FavoriteListScreen
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.taxi.feedback.ProblemDetails as ExternalPromo
import com.redmadrobot.resources.ResourceIds.ViewIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class ExternalPromoDetailsFragment : BaseFragment(), FavoriteListScreen {

    /**
     * Filled by the inject call in onCreate; resolvePresenter asks it for an instance on each
     * call.
     */
    @Inject
    lateinit var presenterProvider: Provider<ErrorActionPresenter>
    lateinit var presenter: ErrorActionPresenter

    fun resolvePresenter(): ErrorActionPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the provider field is already set when the base
        // class's onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.profileComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_external_promo_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so requireView() inside it returns the inflated layout.
        this.onConfirmGeoposition()
    }

    /**
     * Wires the back arrow and binds the promo stored by newInstance. If the arguments or their
     * entry are missing, the null cast to a non-null type throws, so the fragment must be built
     * through newInstance.
     */
    private fun onConfirmGeoposition() {
        requireView().findViewById<AppCompatImageView>(ViewIds.back).setOnClickListener {
            presenter.openPromoList()
        }
        val externalPromo = arguments?.getSerializable(EXTERNAL_PROMO) as ExternalPromo
        bindPromo(externalPromo)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.openPromoList()
        return true
    }

    /**
     * Each view is looked up by id on every access, so this needs the view created in onCreateView
     * to exist.
     */
    fun bindPromo(externalPromo: ExternalPromo) {
        // transitionName needs API 21. The names use the same prefixes as ExternalPromoAdapter,
        // with the code appended, so a list item and this screen pair up for a shared-element
        // transition. For code "ABC" the title is "external_promo_titleABC". The share button
        // takes "right_button", which the adapter gives to its "more" button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<AppCompatImageView>(ViewIds.greenImage).transitionName = "background_image" + externalPromo.code
            requireView().findViewById<AppCompatTextView>(ViewIds.title).transitionName = "external_promo_title" + externalPromo.code
            requireView().findViewById<ConstraintLayout>(ViewIds.promoCodeContainer).transitionName = "external_promo_container" + externalPromo.code
            requireView().findViewById<AppCompatTextView>(ViewIds.promoTitle).transitionName = "external_promo_container_title" + externalPromo.code
            requireView().findViewById<AppCompatTextView>(ViewIds.promo).transitionName = "external_promo_code" + externalPromo.code
            requireView().findViewById<AppCompatImageView>(ViewIds.copy).transitionName = "external_promo_copy" + externalPromo.code
            requireView().findViewById<AppCompatTextView>(ViewIds.share).transitionName = "right_button" + externalPromo.code
        }
        requireView().findViewById<AppCompatTextView>(ViewIds.title).text = externalPromo.title
        requireView().findViewById<AppCompatTextView>(ViewIds.promo).text = externalPromo.code
        requireView().findViewById<AppCompatTextView>(ViewIds.description).text = externalPromo.description
        // The listener holds the promo so a full collapse can show its title in the screen title.
        requireView().findViewById<NestedScrollView>(ViewIds.scrollLayout).setOnTouchListener(PromoTouchListener(externalPromo))
        requireView().findViewById<ConstraintLayout>(ViewIds.promoCodeContainer).setOnClickListener {
            // The clip's label is the promo title and its text is the code, so only the code is
            // pasted.
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(externalPromo.title, externalPromo.code)
            clipboard.setPrimaryClip(clip)
            // The copy confirmation stays shown until the user taps it, which runs fadeOut below.
            fadeIn(requireView().findViewById(ViewIds.promoCopyContainer)).start()
        }
        requireView().findViewById<FrameLayout>(ViewIds.promoCopyContainer).setOnClickListener {
            fadeOut(requireView().findViewById(ViewIds.promoCopyContainer)).start()
        }
        requireView().findViewById<AppCompatTextView>(ViewIds.share).setOnClickListener {
            externalPromo.share(requireContext())
        }
    }

    /**
     * The view is made visible when the animation starts, so it can be seen while alpha rises from
     * 0 to 1 over ANIMATION_DURATION ms. The caller must start the returned animator.
     */
    private fun fadeIn(view: View): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        animator.duration = ANIMATION_DURATION
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                view.setVisible(true)
            }
        })
        return animator
    }

    /**
     * Visibility is cleared only in onAnimationEnd, so the fade from 1 to 0 plays on screen before
     * the view is hidden.
     */
    private fun fadeOut(view: View): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        animator.duration = ANIMATION_DURATION
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                view.setVisible(false)
            }
        })
        return animator
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The promo is stored in the arguments Bundle, which Android restores when it recreates
         * the fragment, so it must be Serializable.
         */
        fun newInstance(externalPromo: ExternalPromo): ExternalPromoDetailsFragment {
            val fragent = ExternalPromoDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTERNAL_PROMO, externalPromo)
            fragent.arguments = bundle
            return fragent
        }

        private const val EXTERNAL_PROMO = "external_promo"
        /**
         * Milliseconds, used for both fades.
         */
        private const val ANIMATION_DURATION = 200L
    }

    // Shrinks or restores the collapse container while the content is dragged,
    // then hands the event on to the scroll view.
    private inner class PromoTouchListener(
            private val promo: ExternalPromo
    ) : View.OnTouchListener {

        /**
         * Read lazily on the first move event, after layout has given the container its full
         * height. It is captured once, so later shrinking does not change this reference value.
         */
        private val collapsedHeight by lazy {
            requireView().findViewById<FrameLayout>(ViewIds.collapseContainer).height
        }

        /**
         * Raw screen Y of the last ACTION_DOWN; each drag is measured from it.
         */
        private var startY = 0f

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val currentY = event.rawY
                    // Screen Y grows downward, so a smaller Y means the finger went up.
                    val movingUp = currentY < startY
                    // delta is the absolute drag distance, so it is never negative.
                    val delta = when {
                        currentY >= startY -> {
                            currentY - startY
                        }
                        else -> {
                            startY - currentY
                        }
                    }
                    // Read fresh on every move, because the branches below change it.
                    val currentHeight = requireView().findViewById<FrameLayout>(ViewIds.collapseContainer).height
                    when {
                        // For a partial drag, upward moves only shrink and downward moves only
                        // grow. With collapsedHeight 300 and an upward drag of 100, a container at
                        // 300 becomes 200. A later drag that asks for 250 is ignored because 250
                        // is not below 200.
                        delta >= 0f && delta < collapsedHeight -> {
                            if (movingUp) {
                                if (collapsedHeight - delta.toInt() < currentHeight) {
                                    requireView().findViewById<FrameLayout>(ViewIds.collapseContainer).layoutParams.height = collapsedHeight - delta.toInt()
                                }
                            } else {
                                // Down from a collapsed height of 1, a 150 px drag sets 150. The
                                // title is not touched in this branch.
                                if (delta.toInt() > currentHeight) {
                                    requireView().findViewById<FrameLayout>(ViewIds.collapseContainer).layoutParams.height = delta.toInt()
                                }
                            }
                            // Changing layoutParams.height does not relayout by itself, so this
                            // applies the new height.
                            requireView().findViewById<FrameLayout>(ViewIds.collapseContainer).requestLayout()
                        }
                        // A drag as long as the full height snaps the container to its end state
                        // and swaps the screen title to match.
                        delta >= collapsedHeight -> {
                            if (movingUp) {
                                // Height 1 is the collapsed state, paired with the promo title.
                                requireView().findViewById<FrameLayout>(ViewIds.collapseContainer).layoutParams.height = 1
                                requireView().findViewById<AppCompatTextView>(ViewIds.screenTitle).text = promo.title
                            } else {
                                requireView().findViewById<FrameLayout>(ViewIds.collapseContainer).layoutParams.height = collapsedHeight
                                requireView().findViewById<AppCompatTextView>(ViewIds.screenTitle).setText(R.string.external_promo_title)
                            }
                            requireView().findViewById<FrameLayout>(ViewIds.collapseContainer).requestLayout()
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // performClick keeps the click and accessibility handling of the touched view.
                    view?.performClick()
                }
            }
            // Every event, including down and up, is forwarded so the scroll view still scrolls.
            // Its result is returned as this listener's result.
            return requireView().findViewById<NestedScrollView>(ViewIds.scrollLayout).onTouchEvent(event)
        }
    }
}
