/*
 * Pairs an animator with the id of the fade it runs, such as "hide" or "show".
 */
package com.redmadrobot.fade.cache

internal class TaggedAnimator<T>(val id: String, val animator: T)
