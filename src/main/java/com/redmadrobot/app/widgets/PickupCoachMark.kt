package com.redmadrobot.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.redmadrobot.app.util.setVisible
import kotlinx.android.synthetic.main.view_pickup_coach_mark.view.*
import ru.rutaxi.vezet.R

class PickupCoachMark @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_pickup_coach_mark, this)

        pickup_coach_close.setOnClickListener {
            // Hides the whole coach mark, not just its content; nothing in this class shows it
            // again.
            this@PickupCoachMark.setVisible(false)
        }
    }

    fun setTitle(title: String) {
        pickup_coach_title.text = title
    }

    fun setDescription(description: String) {
        pickup_coach_description.text = description
    }

    fun setImage(@DrawableRes imageResId: Int) {
        // Resolves the drawable without a theme, so theme attributes inside it are not applied.
        pickup_coach_image.setImageDrawable(resources.getDrawable(imageResId))
    }
}
