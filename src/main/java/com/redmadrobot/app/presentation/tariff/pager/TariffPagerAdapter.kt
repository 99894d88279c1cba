/*
 * ViewPager adapter that creates one TariffItemView per tariff and uses the view itself as the
 * page key. Each page's button goes to one of two callbacks, depending on whether that page holds
 * the selected tariff.
 */
package com.redmadrobot.app.presentation.tariff.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.redmadrobot.app.presentation.dialogs.TariffItemView
import com.redmadrobot.taxi.tariff.Tariff

class TariffPagerAdapter(
    private val context: Context,
    private val tariffs: List<Tariff>,
    private val selectedTariff: Tariff?,
    private val clickListener: (Tariff) -> Unit,
    private val selectedClickListener: (Tariff) -> Unit
) : PagerAdapter() {

    override fun getCount() = tariffs.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page key is the view returned by instantiateItem, so it can be removed directly.
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = TariffItemView(context)
        // Uses Tariff equality rather than id, and a null selectedTariff leaves every page
        // unselected.
        val selected = tariffs[position] == selectedTariff
        view.bind(tariffs[position], selected)
        // The already selected tariff gets its own click handling
        view.setOnButtonClickListener(if (selected) selectedClickListener else clickListener)
        container.addView(view)
        return view
    }
}
