/*
 * Describes a service by title and optional details; code and note are private, so nothing outside
 * the class reads them.
 */
package com.redmadrobot.geo

class Service(
        private val code: String?,
        val title: String?,
        val details: ServiceDetails?
) {
    class ServiceDetails(
            val name: String?,
            val description: String?,
            val priority: Int?,
            val iconUrl: String?,
            private val note: String?,
            val link: String?
    )
}
