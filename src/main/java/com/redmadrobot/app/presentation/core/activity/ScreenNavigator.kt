/*
 * Routes navigation commands for one fragment container, handling the move away from the splash
 * screen here and passing every other case to the base navigator. When a SplashFragment fills the
 * container, the next fragment is added on top of it with fade animations. The splash is then
 * removed two seconds after that add is committed. Transitions depend on the pair of current and
 * next fragment: fades between explorer order screens, and shared-element movement from the promo
 * list into promo details on Lollipop and later.
 */
package com.redmadrobot.app.presentation.core.activity

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.transition.TransitionInflater
import com.redmadrobot.app.presentation.base.activity.BaseActivity
import com.redmadrobot.app.presentation.base.navigation.BaseFragmentNavigator
import com.redmadrobot.app.presentation.create_order.confirm.ConfirmFragment
import com.redmadrobot.app.presentation.create_order.bind_card.MapPickerFragment
import com.redmadrobot.app.presentation.create_order.explorer.BaseExplorerOrderListFragment
import com.redmadrobot.app.presentation.create_order.explorer.CreateOrderFragment
import com.redmadrobot.app.presentation.create_order.explorer.ExplorerOrderListFragment
import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoDetailsFragment
import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoFragment
import com.redmadrobot.app.presentation.location.SplashFragment
import f.a.a.a.a.b_2
import f.a.a.b.c_2
import f.a.a.b.e_2
import ru.rutaxi.vezet.R

class ScreenNavigator(
    private val activity: BaseActivity,
    private val containerId: Int
) : BaseFragmentNavigator(activity, containerId) {

    /**
     * The fragment now in the container picks the path, and only a SplashFragment gets the
     * add-then-remove handling.
     */
    override fun navigate(command: e_2) {
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val currentFragment: Fragment? = fragmentManager.findFragmentById(containerId)

        if (currentFragment is SplashFragment) {
            replaceFragment(currentFragment, command)
        } else {
            super.navigate(command)
        }
    }

    /**
     * Adds rather than replaces, so the splash stays under the new screen while it fades in.
     * Nothing happens if command.a() is not a b_2 or createFragment returns null.
     */
    private fun replaceFragment(currentFragment: SplashFragment, command: e_2) {
        val fragmentScreen = command.a() as? b_2 ?: return
        val nextFragment = createFragment(fragmentScreen) ?: return

        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        applyTransitions(command, currentFragment, nextFragment, transaction)
        // runOnCommit queues the removal only after this add is committed, so the splash is never
        // removed before its successor is in place.
        transaction.add(containerId, nextFragment)
            .runOnCommit(DelayedRemoveRunnable(fragmentManager, currentFragment))
            .commit()
    }

    /**
     * A null screen gives null, which makes replaceFragment return early.
     */
    override fun createFragment(screen: b_2?): Fragment? {
        return screen?.b()
    }

    /**
     * Does nothing unless the current fragment, the next fragment and the transaction are all
     * non-null; pairs that match no branch leave the transaction without custom animations.
     */
    override fun applyTransitions(
        command: c_2?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        transaction: FragmentTransaction?
    ) {
        if (currentFragment != null && nextFragment != null && transaction != null) {
            // The current fragment's type is checked first, then the next one's. For example, an
            // explorer order list going to ConfirmFragment gets fades, while the same list going
            // to any unlisted fragment gets none.
            when (currentFragment) {
                is SplashFragment -> setFadeAnimations(transaction)
                is BaseExplorerOrderListFragment<*> -> when (nextFragment) {
                    is CreateOrderFragment -> setFadeAnimationsSafe(transaction)
                    is ExplorerOrderListFragment -> setFadeAnimationsSafe(transaction)
                    is MapPickerFragment -> setFadeAnimationsSafe(transaction)
                    is ConfirmFragment -> setFadeAnimationsSafe(transaction)
                }
                is ExternalPromoFragment -> when (nextFragment) {
                    is ExternalPromoDetailsFragment -> {
                        // Shared-element transitions need API 21, so older devices open the
                        // details screen without them.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            setSharedElementTransitions(currentFragment, nextFragment, transaction)
                        }
                    }
                }
            }
        }
    }

    private fun setFadeAnimations(transaction: FragmentTransaction) {
        // The same fade pair serves the forward direction and the pop direction.
        transaction.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
    }

    private fun setFadeAnimationsSafe(transaction: FragmentTransaction?) {
        transaction?.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
    }

    /**
     * Marks the promo list's views as shared elements under each view's own transition name, so
     * the details fragment can match views that carry the same names. requireView throws if the
     * list fragment has no view.
     */
    private fun setSharedElementTransitions(
        fragment: ExternalPromoFragment,
        detailsFragment: ExternalPromoDetailsFragment,
        transaction: FragmentTransaction
    ) {
        val view = fragment.requireView()
        val greenImage = view.findViewById<View>(R.id.greenImage)!!
        val title = view.findViewById<View>(R.id.title)
        val promoCodeContainer = view.findViewById<View>(R.id.promoCodeContainer)
        val promoTitle = view.findViewById<View>(R.id.promoTitle)
        val promo = view.findViewById<View>(R.id.promo)
        val copy = view.findViewById<View>(R.id.copy)
        val more = view.findViewById<View>(R.id.more)

        // Both fragments get the same move transition, lasting 300 ms with fast-out-slow-in
        // easing.
        val transitionSet = TransitionInflater.from(view.context).inflateTransition(android.R.transition.move)
        transitionSet.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
        transitionSet.setDuration(300L)
        fragment.sharedElementEnterTransition = transitionSet
        detailsFragment.sharedElementEnterTransition = transitionSet

        transaction
            .addSharedElement(greenImage, greenImage.transitionName)
            .addSharedElement(title, title.transitionName)
            .addSharedElement(promoCodeContainer, promoCodeContainer.transitionName)
            .addSharedElement(promoTitle, promoTitle.transitionName)
            .addSharedElement(promo, promo.transitionName)
            .addSharedElement(copy, copy.transitionName)
            .addSharedElement(more, more.transitionName)
    }

    /**
     * Started when the add transaction commits, it waits 2000 ms before removing the splash, so
     * the splash stays under the new fragment for that long.
     */
    private class DelayedRemoveRunnable(
        private val fragmentManager: FragmentManager,
        private val fragment: SplashFragment
    ) : Runnable {
        override fun run() {
            Handler().postDelayed({
                fragmentManager.beginTransaction()
                    .remove(fragment)
                    .setTransition(0)
                    .commitAllowingStateLoss()
            }, 2000)
        }
    }

    companion object
}
