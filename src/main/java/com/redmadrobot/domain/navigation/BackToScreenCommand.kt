/*
 * Holds, read-only, the screen that NavigationRouter.backTo wraps as a command.
 */
package com.redmadrobot.domain.navigation

import f.a.a.b.c_2
import f.a.a.g_2

class BackToScreenCommand(val screen: g_2) : c_2
