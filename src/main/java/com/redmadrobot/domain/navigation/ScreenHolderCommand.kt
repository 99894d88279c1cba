/*
 * Command whose screen starts as null and can be set only inside this class.
 */
package com.redmadrobot.domain.navigation

import f.a.a.b.c_2
import f.a.a.g_2

class ScreenHolderCommand : c_2 {
    var screen: g_2? = null
        private set
}
