/*
 * Plain pair of llt and slt strings; unlike FastenSession, it is not Serializable.
 */
package com.redmadrobot.model.order.credentials

class FastenCredentials(val llt: String,
                        val slt: String)
