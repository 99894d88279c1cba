/*
 * Inflates a layout with this group as its parent, and lets a for loop walk a ViewGroup's children
 * in index order through a private iterator.
 */
package com.redmadrobot.app.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import java.util.NoSuchElementException

fun <T : ViewGroup> T.inflate(@LayoutRes layout: Int, attachToParent: Boolean): View =
    LayoutInflater.from(context).inflate(layout, this, attachToParent)

operator fun ViewGroup.iterator(): Iterator<View> = ViewGroupIterator(this)

private class ViewGroupIterator(private val group: ViewGroup) : Iterator<View> {
    private var currentIndex = 0

    override fun next(): View = nextView()

    override fun hasNext(): Boolean {
        // childCount is read on every call, so children added or removed during iteration change
        // where it stops.
        return currentIndex < group.childCount
    }

    fun nextView(): View {
        if (currentIndex < group.childCount) {
            return group.getChildAt(currentIndex++)
        }

        throw NoSuchElementException("No more views")
    }
}
