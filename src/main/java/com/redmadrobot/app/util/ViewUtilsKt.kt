/*
 * Fragment and view helpers: drawer shell inflation, toolbar setup for drawer and back-button
 * screens, visibility shortcuts, threshold-based interpolation of dimensions, and formatters for
 * currency and car info. setupNavDrawerToolbar shares one file-level feed subscriber across calls
 * and replaces the previous subscription each time. It expects the fragment's view to already
 * contain drawer_layout.
 */
package com.redmadrobot.app.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.appboy.Appboy
import com.appboy.events.FeedUpdatedEvent
import com.appboy.events.IEventSubscriber
import com.redmadrobot.app.App
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.presentation.news.NewsFragment
import com.redmadrobot.geo.Currency
import com.redmadrobot.taxi.vehicle.CarInfo
import ru.rutaxi.vezet.R
import kotlin.math.abs

/**
 * The shell is inflated without attaching it to root, so the caller adds it; the child is put into
 * the shell's container frame.
 */
internal fun LayoutInflater.inflateIntoDrawerLayout(root: ViewGroup?, @LayoutRes childLayout: Int): View {
    val v = inflate(R.layout.navigation_drawer_shell, root, false) as DrawerLayout
    inflate(childLayout, v, false).also { child ->
        v.findViewById<FrameLayout>(R.id.container).addView(child)
    }
    return v
}

/**
 * Holds the last registered feed subscriber so the next setup call can unsubscribe it; only one is
 * registered at a time.
 */
private var feedSubscriber: IEventSubscriber<FeedUpdatedEvent>? = null

fun BaseFragment.setupNavDrawerToolbar(
        navFragment: NavigationDrawerFragment,
        toolbar: Toolbar,
        @StringRes titleRes: Int = -1) {

    // The host activity must be an AppCompatActivity, or this cast throws.
    val activity = activity as AppCompatActivity

    activity.setSupportActionBar(toolbar)

    // The default of -1 means no title resource and gives an empty title.
    when {
        titleRes != -1 -> {
            activity.supportActionBar?.setTitle(titleRes)
        }
        else -> {
            activity.supportActionBar?.setTitle("")
        }
    }

    toolbar.setTitleTextAppearance(context, R.style.A1)

    val toggle = ActionBarDrawerToggle(
            activity,
            requireView().findViewById(R.id.drawer_layout),
            toolbar,
            R.string.action_open,
            R.string.action_open
    )
    // The toggle listens to the drawer so the burger icon follows its movement; syncState below
    // matches the icon to the current open state.
    requireView().findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
    requireView().findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerOpened(drawerView: View) {

        }

        override fun onDrawerClosed(drawerView: View) {

        }

        override fun onDrawerStateChanged(newState: Int) {

        }

        // The keyboard is hidden on every slide event, as soon as the drawer starts moving.
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            hideKeyboardFrom(this@setupNavDrawerToolbar.activity)
        }
    })

    toggle.syncState()

    navFragment.attachDrawerLayout(requireView().findViewById(R.id.drawer_layout))

    // The feed callback posts the icon change to the UI thread. The icon only ever switches to the
    // notified one, and this is skipped on NewsFragment or when the activity is gone.
    val subscriber = IEventSubscriber<FeedUpdatedEvent> { event ->
        if (event.unreadCardCount > 0) {
            if (this !is NewsFragment) {
                val act = this.activity
                act?.runOnUiThread {
                    toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_burger_notified))
                }
            }
        }
    }
    // The previous subscriber is removed before this one is registered. A feed refresh is then
    // requested so the icon can reflect the current unread count.
    feedSubscriber?.let { Appboy.getInstance(context).removeSingleSubscription(it, FeedUpdatedEvent::class.java) }
    feedSubscriber = subscriber
    Appboy.getInstance(context).subscribeToFeedUpdates(subscriber)
    Appboy.getInstance(context).requestFeedRefresh()
}

fun BaseFragment.setupBackButtonToolbar(
        toolbar: Toolbar,
        @StringRes titleRes: Int = -1) {

    val activity = activity as AppCompatActivity

    activity.setSupportActionBar(toolbar)

    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    activity.supportActionBar?.setDisplayShowHomeEnabled(true)

    when {
        titleRes != -1 -> {
            activity.supportActionBar?.setTitle(titleRes)
        }
        else -> {
            activity.supportActionBar?.setTitle("")
        }
    }

    toolbar.setTitleTextAppearance(context, R.style.A1)

    // A navigation click goes to the fragment's onBackPressedInternal.
    toolbar.setNavigationOnClickListener {
        onBackPressedInternal()
    }

}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * False means GONE, not INVISIBLE, so the view gives up its space.
 */
fun View.setVisible(visible: Boolean) {
    val visibility = if (visible) View.VISIBLE else View.GONE
    setVisibility(visibility)
}

/**
 * INVISIBLE and GONE both count as not visible.
 */
fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * Both dimensions are read in pixels and passed through pxToDp before lerpPixels interpolates
 * them.
 */
fun lerpDimenPixelSize(@DimenRes from: Int, @DimenRes to: Int, value: Float, threshold: Float = 0.7f): Float {
    return lerpPixels(
            pxToDp(App.appContext.resources.getDimensionPixelSize(from)),
            pxToDp(App.appContext.resources.getDimensionPixelSize(to)),
            value,
            threshold)
}

/**
 * Moves from from toward to by progress times their distance, in either direction. With threshold
 * 0.7 and value 0.85, progress is 0.5, so from 10 to 20 gives 15, and from 20 to 10 also gives 15.
 */
fun lerpPixels(from: Int, to: Int, value: Float, threshold: Float): Float {
    val diff = abs(from - to)
    val progress = normalizeAboveThreshold(value, threshold)

    return if (from > to) {
        from - diff * progress
    } else {
        from + diff * progress
    }
}

/**
 * Returns a scale factor that stays 1 up to the threshold and reaches to/from at value 1. With
 * from 40, to 20 and value 0.85, the result is 1 - 0.5 * 0.5 = 0.75. from must not be zero.
 */
fun lerpDimenRatio(@DimenRes from: Int, @DimenRes to: Int, value: Float, threshold: Float = 0.7f): Float {
    val fromValue = App.appContext.resources.getDimension(from)
    val toValue = App.appContext.resources.getDimension(to)

    return 1f - (1f - toValue / fromValue) * normalizeAboveThreshold(value, threshold)
}

/**
 * Maps threshold..1 onto 0..1 and gives 0 below the threshold, so threshold 0.7 and value 0.85
 * give 0.5. Values above 1 are not clamped, and threshold must be below 1.
 */
fun normalizeAboveThreshold(value: Float, threshold: Float): Float {
    return when {
        value < threshold -> 0f
        else -> (value - threshold) / (1 - threshold)
    }
}

fun currencySign(context: Context, currency: Currency) = context.resources.getString(
        when (currency) {
            Currency.KZT -> R.string.tenge_sing
            else -> R.string.ruble_sign
        }
)

fun formatCarInfo(context: Context, carInfo: CarInfo?): String {
    // Blank parts are dropped and the rest are joined with ", ", so a blank colour leaves brand
    // and formatted number. A null carInfo gives an empty string.
    return carInfo?.run {
        listOf(brand, formatCarNumber(context, number), color)
                .filter { it.isNotBlank() }
                .joinToString()
    }.orEmpty()
}

fun Activity?.getRealScreenSize(): Point {
    val realSize = Point()
    // A null activity, window manager or display leaves the point at 0, 0. The real size includes
    // the system bars.
    this?.windowManager?.defaultDisplay?.getRealSize(realSize)
    return realSize
}

/** An alpha animator from transparent to opaque; duration and interpolator are left to the caller. */
fun View.fadeIn(): android.animation.ObjectAnimator = android.animation.ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)

/** The same over the given duration in ms. */
fun View.fadeIn(duration: Long): android.animation.ObjectAnimator = fadeIn().apply { this.duration = duration }

/** An alpha animator from opaque to transparent. */
fun View.fadeOut(): android.animation.ObjectAnimator = android.animation.ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
