/*
 * Hosts a ViewPager2 whose first page is always the address list and whose later pages are groups
 * of public places, with a TabLayout kept in step through TabLayoutMediator. Construction injects
 * dependencies, inflates the layout, reads styled attributes and builds the first page, so the
 * pager shows the address list before any presenter data arrives. The hosting screen must call
 * attachParentDelegate before anything reads mvpDelegate. The presenter answers through showPages,
 * which replaces tabTitles and the adapter contents together so that tab positions and pages line
 * up. Message calls are forwarded to the context.
 */
package com.redmadrobot.app.presentation.create_order.public_place.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2
import com.app.registry.e_2
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.i
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.app.extensions.getDrawableCompat
import com.redmadrobot.app.extensions.inflate
import com.redmadrobot.app.extensions.setStartPadding
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceTab
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceTabIconFactory
import com.redmadrobot.app.presentation.create_order.public_place.tabs.PublicPlaceTabItem
import com.redmadrobot.app.presentation.create_order.public_place.tabs.PublicPlacesPage
import com.redmadrobot.app.util.hideKeyboard
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.core_ui.util.addIfAbsent
import javax.inject.Provider
import ru.rutaxi.vezet.R
import timber.log.Timber

class AddressPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MessageView, AddressPagerView {

    private companion object

    // Messages are shown by the hosting screen.
    private val messageView = context as MessageView

    private lateinit var parentDelegate: e_2<*>
    /**
     * Built on first access, which must come after attachParentDelegate. Reading it earlier
     * throws, because parentDelegate is lateinit.
     */
    val mvpDelegate: e_2<AddressPager> by lazy {
        e_2(this).apply { a(parentDelegate, id.toString()) }
    }

    lateinit var presenterProvider: Provider<AddressPagerPresenter>
    lateinit var presenter: AddressPagerPresenter

    lateinit var publicPlaceTabsFactory: PublicPlaceTabIconFactory

    /**
     * Starts with only GENERAL so that tab 0 has a title before pages load. showPages always keeps
     * GENERAL at index 0 to match addressPage.
     */
    private var tabTitles: List<PublicPlaceTab> = listOf(PublicPlaceTab.GENERAL)
    private val pagerAdapter: b_2<i> = b_2()
    /**
     * Assigned once in init and reused as page 0 in every adapter list.
     */
    val addressPage: PublicPlaceTabItem

    /**
     * Looked up on first use, which is only valid after inflate in init has added the layout.
     */
    private val pager: ViewPager2
            by lazy(LazyThreadSafetyMode.NONE) {
                findViewById<ViewPager2>(com.redmadrobot.uikit.R.id.view_address_pager)
            }
    private val tabLayout: TabLayout
            by lazy(LazyThreadSafetyMode.NONE) {
                findViewById<TabLayout>(com.redmadrobot.uikit.R.id.view_address_pager_tab_layout)
            }

    /**
     * The listeners are read at click time, not captured in init, so listeners assigned after
     * construction still receive events from addressPage and the presenter.
     */
    var onMapButtonClickListener: (() -> Unit)? = null
    var onAddressItemClickListener: ((d_2<*>, Int) -> Unit)? = null
    var onPublicPlaceClickListener: ((Place2) -> Unit)? = null

    init {
        // Runs first because publicPlaceTabsFactory is needed by configTab as soon as the mediator
        // attaches below.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.get().injectAddressPager(this)

        inflate(R.layout.view_address_pager, true)

        // Extract styled attributes.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            com.redmadrobot.uikit.R.styleable.AddressPager,
            defStyleAttr, 0
        )

        val hasPoweredByLogo = typedArray.getBoolean(0, true)

        // This is -1 when the attribute is unset. Only a positive value changes the tab strip's
        // start padding, so 0 leaves it as well.
        val horizontalPadding = typedArray.getDimensionPixelSize(1, -1)

        if (horizontalPadding > 0) {
            tabLayout.setStartPadding(horizontalPadding)
        }

        // The TypedArray must be recycled, and every value needed is already copied into locals.
        typedArray.recycle()

        addressPage = PublicPlaceTabItem(
            { onMapButtonClickListener?.invoke() },
            { item, pos -> onAddressItemClickListener?.invoke(item, pos) },
            hasPoweredByLogo
        )

        with(pager) {
            pagerAdapter.addIfAbsent(addressPage)
            adapter = pagerAdapter
        }

        // The mediator builds one tab per adapter item and calls configTab with its position.
        // tabTitles must therefore hold at least as many entries as the adapter.
        TabLayoutMediator(tabLayout, pager) { tab, pos -> tab.configTab(pos) }.attach()

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // Leaving the first page hides the keyboard and moves focus to the pager.
                // Returning to page 0 leaves focus alone.
                if (position != 0) {
                    hideKeyboard(pager)
                    pager.requestFocus()
                }
            }
        })
    }

    fun providePresenter(): AddressPagerPresenter = presenterProvider.get()

    /**
     * Stores the parent, then calls b and c on mvpDelegate in that order. This is the first point
     * where mvpDelegate can be safely created.
     */
    fun attachParentDelegate(parentDelegate: e_2<*>) {
        this.parentDelegate = parentDelegate
        mvpDelegate.apply {
            b()
            c()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            // Skipped when attachParentDelegate was never called, since touching mvpDelegate would
            // then throw on the uninitialised parentDelegate.
            if (this::parentDelegate.isInitialized) {
                mvpDelegate.apply {
                    g()
                    d()
                }
            }
        } catch (ex: NullPointerException) {
            // A NullPointerException during detach is logged with the initialisation state of
            // parentDelegate and presenter instead of crashing.
            Timber.w(
                ex, "Error while detaching in AddressPager: " +
                        "isInitialized: ${this::parentDelegate.isInitialized}, " +
                        "presenter: ${this::presenter.isInitialized}"
            )
        }
    }

    private fun TabLayout.Tab.configTab(pos: Int) {
        // For example, after showPages with AIRPORTS and SUBWAYS pages, tabTitles is [GENERAL,
        // AIRPORTS, SUBWAYS], and tab 2 gets the SUBWAYS title and icon.
        val tabItem = tabTitles[pos]
        text = context.getString(tabItem.title)
        val resId = publicPlaceTabsFactory.getTabIcon(tabItem)
        // VectorDrawableCompat.create returns null for resources it cannot load as a vector, and
        // getDrawableCompat then loads the same resource.
        icon = VectorDrawableCompat.create(resources, resId, null)
            ?: context.getDrawableCompat(resId)
    }

    fun resetToFirstPage() {
        pager.currentItem = 0
        addressPage.scrollToTop()
    }

    fun loadPages() {
        presenter.loadPages()
    }

    override fun showPages(pages: List<PublicPlacesPage>) {
        // The tab strip is hidden when there are no public-place pages, leaving only the address
        // page.
        tabLayout.setVisible(pages.isNotEmpty())
        // Rebuilt before the adapter update, so configTab, which the mediator reruns on data
        // change, sees titles for the new positions.
        tabTitles = listOf(PublicPlaceTab.GENERAL) + pages.map { it.tab }
        // addressPage is prepended so page indices match tabTitles indices.
        pagerAdapter.a(listOf(addressPage) + pages)
    }

    override fun onPublicPlaceClick(publicPlace: Place2) {
        onPublicPlaceClickListener?.invoke(publicPlace)
    }

    override fun showNeedAuthDialog() {
        messageView.showNeedAuthDialog()
    }

    override fun showError(@StringRes messageRes: Int, parent: View?) {
        messageView.showError(messageRes, parent)
    }

    override fun showError(message: String, parent: View?) {
        messageView.showError(message, parent)
    }

    override fun showSuccess(@StringRes messageRes: Int, parent: View?) {
        messageView.showSuccess(messageRes, parent)
    }
}
