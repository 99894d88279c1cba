/*
 * Shows a fixed-length confirmation code as a row with one TextView per character, filled from the
 * left. All sizing, colours, style and animation come from required XML attributes read once in
 * init, and a missing one throws IllegalArgumentException. append, deleteLast and clear change the
 * code string and then call updateViews, which redraws every slot and highlights the next empty
 * one. The filled listener fires when append completes the code.
 */
package com.redmadrobot.app.presentation.auth.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

/**
 * Код подтверждения номера телефона клиента.
 */
class ConfirmationCodeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds exactly codeLength views, created once in setupViews; index i shows code[i].
     */
    private val textViews = mutableListOf<TextView>()

    private val codeLength: Int
    private val normalColor: Int
    private val highlightColor: Int
    private val animationDuration: Int
    private val textWidth: Int
    private val textEndMargin: Int
    private val textStyle: Int
    private val animation: Animation
    private val animator: ValueAnimator

    /**
     * Never longer than codeLength, since append refuses once the code is full.
     */
    private var code: String = ""

    private var onFilledListener: ((String) -> Unit)? = null

    init {
        val s = context.obtainStyledAttributes(attrs, ResourceIds.OrderStatusButtonPanelStyleable.ConfirmationCodeView)
        var length = -1
        var normalColor = -1
        var highlightColor = -1
        var animationDuration = -1
        var textWidth = -1
        var textEndMargin = -1
        var textStyle = -1
        var animation = -1
        // Only attributes actually set in XML are visited, so each local keeps its -1 marker when
        // its attribute is absent.
        for (i in 0 until s.indexCount) {
            when (s.getIndex(i)) {
                R.styleable.ConfirmationCodeView_aurumn_length -> {
                    length = s.getInteger(R.styleable.ConfirmationCodeView_aurumn_length, -1)
                }
                R.styleable.ConfirmationCodeView_aurumn_colorNormal -> {
                    normalColor = s.getColor(R.styleable.ConfirmationCodeView_aurumn_colorNormal, -1)
                }
                R.styleable.ConfirmationCodeView_aurumn_colorHighlight -> {
                    highlightColor = s.getColor(R.styleable.ConfirmationCodeView_aurumn_colorHighlight, -1)
                }
                R.styleable.ConfirmationCodeView_aurumn_animationId -> {
                    animation = s.getResourceId(R.styleable.ConfirmationCodeView_aurumn_animationId, -1)
                }
                R.styleable.ConfirmationCodeView_aurumn_animationDuration -> {
                    animationDuration = s.getInteger(R.styleable.ConfirmationCodeView_aurumn_animationDuration, -1)
                }
                R.styleable.ConfirmationCodeView_aurumn_textWidth -> {
                    textWidth = s.getDimensionPixelSize(R.styleable.ConfirmationCodeView_aurumn_textWidth, -1)
                }
                R.styleable.ConfirmationCodeView_aurumn_textEndMargin -> {
                    textEndMargin = s.getDimensionPixelSize(R.styleable.ConfirmationCodeView_aurumn_textEndMargin, -1)
                }
                R.styleable.ConfirmationCodeView_aurumn_textStyle -> {
                    textStyle = s.getResourceId(R.styleable.ConfirmationCodeView_aurumn_textStyle, -1)
                }
            }
        }
        // A value of -1 serves as "missing", so an explicit -1 is rejected too.
        if (length == -1) {
            throw IllegalArgumentException("length should be set")
        }
        // Colours are checked with hasValue instead of the -1 marker, because -1 as an ARGB int is
        // opaque white and is a real colour.
        if (!s.hasValue(R.styleable.ConfirmationCodeView_aurumn_colorNormal)) {
            throw IllegalArgumentException("colorNormal should be set")
        }
        if (!s.hasValue(R.styleable.ConfirmationCodeView_aurumn_colorHighlight)) {
            throw IllegalArgumentException("colorHighlight should be set")
        }
        if (animationDuration == -1) {
            throw IllegalArgumentException("animationDuration should be set")
        }
        if (textWidth == -1) {
            throw IllegalArgumentException("textWidth should be set")
        }
        if (textEndMargin == -1) {
            throw IllegalArgumentException("textEndMargin should be set")
        }
        if (textStyle == -1) {
            throw IllegalArgumentException("textStyle should be set")
        }
        if (animation == -1) {
            throw IllegalArgumentException("animationId should be set")
        }
        s.recycle()

        codeLength = length
        this.normalColor = normalColor
        this.highlightColor = highlightColor
        this.animationDuration = animationDuration
        this.textWidth = textWidth
        this.textEndMargin = textEndMargin
        this.textStyle = textStyle

        // The animation id is turned into the Animation that updateViews starts on the highlighted
        // slot.
        this.animation = AnimationUtils.loadAnimation(context, animation)
        this.animator = ValueAnimator.ofFloat(0f, 1f).also {
            it.duration = animationDuration.toLong()
            it.repeatMode = ValueAnimator.REVERSE
            it.repeatCount = ValueAnimator.INFINITE
        }
        // Views are built last because createTextView reads textWidth, textEndMargin and
        // textStyle, which are set above.
        setupViews()

    }

    /**
     * Добавляет [event] в конец кода. Если код заполнен, то [event] не добавляется.
     */
    fun append(event: Char): Boolean {
        // Example with codeLength 4: after "123", append('4') gives "1234", redraws and notifies
        // the listener; a further append returns false and leaves the code unchanged.
        if (code.length < codeLength) {
            code += event
            updateViews()
            notifyIfFilled()
            return true
        }
        return false
    }

    /**
     * Удаляет последний символ из кода. Если код пустой, то ничего не делает.
     */
    fun deleteLast(): Boolean {
        // The listener is not called here, so deleting and retyping the last character fires the
        // filled listener again.
        if (code.isNotEmpty()) {
            code = code.dropLast(1)
            updateViews()
            return true
        }
        return false
    }

    fun clear() {
        code = ""
        updateViews()
    }

    /**
     * Passing null removes the listener; when set, it is invoked with the full code string.
     */
    fun setOnFilledListener(listener: ((String) -> Unit)?) {
        onFilledListener = listener
    }

    private fun setupViews() {
        orientation = HORIZONTAL
        repeat(codeLength) {
            val view = createTextView()
            textViews += view
            addView(view)
        }
        // The first redraw shows every slot as a dash, with slot 0 highlighted.
        updateViews()
    }

    private fun createTextView(): TextView {
        val view = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(textWidth, LayoutParams.WRAP_CONTENT)
        view.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.marginEnd = textEndMargin
        view.layoutParams = layoutParams
        // setTextAppearance(int) exists only from API 23 (M); older versions need the overload
        // that takes a Context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.setTextAppearance(context, textStyle)
        } else {
            view.setTextAppearance(textStyle)
        }
        // Set after the text appearance so that this font replaces any typeface the style sets.
        view.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium_family)
        return view
    }

    private fun updateViews() {
        animator.removeAllUpdateListeners()
        textViews.forEachIndexed { index, view ->
            val isCurrent = when (index - code.length) {
                0 -> true
                else -> false
            }
            with(view) {
                text = if (index < code.length) code[index].toString() else "–"
                if (isCurrent) {
                    setTextColor(this@ConfirmationCodeView.highlightColor)
                    startAnimation(this@ConfirmationCodeView.animation)
                } else {
                    // Other slots drop any earlier animation and go back to the normal colour.
                    setAnimation(null)
                    setTextColor(this@ConfirmationCodeView.normalColor)
                }
            }
        }
    }

    private fun notifyIfFilled() {
        // Fires only when the length equals codeLength, which append reaches at most once per
        // fill.
        if (code.length == codeLength) {
            onFilledListener?.invoke(code)
        }
    }
}
