/*
 * Uses a fragment class's qualified name as its tag; closeDialog dismisses the dialog found under
 * that tag and does nothing when none is there.
 */
package com.redmadrobot.app.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

val Class<out Fragment>.TAG: String
    get() = this.name

fun <T : KClass<out DialogFragment>> T.closeDialog(fragmentManager: FragmentManager) {
    (fragmentManager.findFragmentByTag(java.TAG) as? DialogFragment)?.dismiss()
}
