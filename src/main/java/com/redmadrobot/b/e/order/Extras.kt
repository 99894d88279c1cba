/*
 * Empty serializable type used as the optional extras of RideOptions.
 */
package com.redmadrobot.b.e.order

import java.io.Serializable

class Extras : Serializable
