/*
 * A c_2 command with no state and no members of its own.
 */
package com.redmadrobot.domain.navigation

import f.a.a.b.c_2

class NoopCommand : c_2
