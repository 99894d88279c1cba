/*
 * A container that shows one child at a time, chosen from loading, content, stub, error and
 * fasten-stub children, and fades between them with ViewFader. The children's ids come from styled
 * attributes. Each addView retries resolving them while any is still missing. Every assignment to
 * currentState passes through CurrentStateObserver. It reapplies the visible child and runs the
 * placeholder shimmer only in LOADING. If the loading or content child is missing, the whole group
 * is hidden.
 */
package com.redmadrobot.app.widgets.four_state

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.fade.ViewFader
import com.redmadrobot.resources.ResourceIds
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class FourStateLoadingViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * fromOrdinal returns null for an out-of-range value. For example, an attribute value of 7
     * yields null, and init keeps LOADING.
     */
    private enum class State {
        LOADING, CONTENT, STUB, ERROR, FASTEN_STUB;

        companion object {
            fun fromOrdinal(ordinal: Int): State?
                    = values().firstOrNull { ordinal == it.ordinal }
        }
    }

    /**
     * ObservableProperty calls afterChange on every set, even when the value is unchanged. Calling
     * showContent twice therefore reapplies the fade both times.
     */
    private val stateProperty = CurrentStateObserver(State.LOADING, this)
    private var currentState: State by stateProperty

    private var loadingView: View? = null
    private var contentView: View? = null
    private var stubView: View? = null
    private var errorView: View? = null
    private var fastenStubView: View? = null
    private var placeholder: ShimmerControl? = null

    private var contentViewId: Int = 0
    private var stubViewId: Int = 0
    private var loadingViewId: Int = 0
    private var placeholderViewId: Int = 0
    private var errorViewId: Int = 0
    private var fastenStubViewId: Int = 0

    init {
        // In edit mode or without attrs, every id stays 0 and the state stays LOADING.
        if (attrs != null && !isInEditMode) {
            var array: TypedArray? = null
            try {
                array = context.obtainStyledAttributes(
                    attrs, ResourceIds.OrderStatusButtonPanelStyleable.FourStateLoadingViewGroup
                )

                // Attribute indices within the FourStateLoadingViewGroup styleable
                contentViewId = array.getResourceId(0, 0)
                stubViewId = array.getResourceId(6, 0)
                loadingViewId = array.getResourceId(4, 0)
                placeholderViewId = array.getResourceId(3, 0)
                errorViewId = array.getResourceId(1, 0)
                fastenStubViewId = array.getResourceId(2, 0)
                // This assignment already triggers the observer. applyCurrentState runs here while
                // all child references are still null.
                currentState = State.fromOrdinal(array.getInt(5, 0)) ?: currentState
            } finally {
                array?.recycle()
            }
        }
    }

    /**
     * Every addView overload ends with bindViews, so children are resolved as soon as they are
     * attached.
     */
    override fun addView(child: View?) {
        super.addView(child)
        bindViews()
    }

    override fun addView(child: View?, index: Int) {
        super.addView(child, index)
        bindViews()
    }

    override fun addView(child: View?, width: Int, height: Int) {
        super.addView(child, width, height)
        bindViews()
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        bindViews()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        bindViews()
    }

    fun showContent() {
        currentState = State.CONTENT
    }

    fun showStub() {
        currentState = State.STUB
    }

    fun showFastenStub() {
        currentState = State.FASTEN_STUB
    }

    fun showErrorState() {
        currentState = State.ERROR
    }

    fun showErrorWithText(errorText: String) {
        currentState = State.ERROR
        // If the cast throws ClassCastException, the text is not set, but the ERROR state has
        // already been applied.
        try {
            (errorView as ErrorCallToActionView).setText(errorText)
        }
        catch (e: ClassCastException) { }
    }

    private fun bindViews() {
        val views = listOf(
            loadingView, stubView, contentView, errorView, placeholder, fastenStubView
        )

        // Lookups repeat while any of the six references is null. A missing fasten-stub id, or a
        // placeholder that isn't a ShimmerControl, makes every later addView search again and call
        // resetViews again.
        if (!isInEditMode && views.any { it == null }) {
            loadingView = findViewById(loadingViewId)
            contentView = findViewById(contentViewId)
            stubView = findViewById(stubViewId)
            errorView = findViewById(errorViewId)
            fastenStubView = findViewById(fastenStubViewId)
            placeholder = findViewById<View>(placeholderViewId) as? ShimmerControl

            // Only the loading and content children are required. A missing stub or error child is
            // simply never shown.
            val hasInnerViews = loadingView != null && contentView != null

            if (hasInnerViews) {
                visibility = View.VISIBLE
                // Hides every child instantly, then fades in the current state's child.
                resetViews()
            } else {
                visibility = View.GONE
            }
        }

    }

    private fun resetViews() {
        loadingView?.visibility = View.GONE
        stubView?.visibility = View.GONE
        contentView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        fastenStubView?.visibility = View.GONE
        applyCurrentState()
    }

    private fun applyCurrentState() {
        when(currentState) {
            State.LOADING -> showOnlyView(loadingView)
            State.STUB -> showOnlyView(stubView)
            State.CONTENT -> showOnlyView(contentView)
            State.ERROR -> showOnlyView(errorView)
            State.FASTEN_STUB -> showOnlyView(fastenStubView)
        }
    }

    /**
     * For STUB, the stub fades in and the other four fade out. The placeholder is not in this
     * list, so only its shimmer is controlled here, never its visibility. If the target view is
     * null, all non-null children are hidden.
     */
    private fun showOnlyView(view: View?) {
        val allViews = listOf(loadingView, stubView, contentView, errorView, fastenStubView)

        ViewFader.show(view)
        hideViews(allViews.filter { it != view })
    }

    private fun hideViews(views: List<View?>) {
        for (view in views) {
            ViewFader.hide(view)
        }
    }

    private class CurrentStateObserver(initialValue: State, private val group: FourStateLoadingViewGroup)
        : ObservableProperty<State>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: State, newValue: State) {
            group.applyCurrentState()

            // The shimmer runs only in LOADING and is stopped on every other assignment.
            if (newValue == State.LOADING) group.placeholder?.startShimmer()
            else group.placeholder?.stopShimmer()
        }
    }
}
