/*
 * Names the two ways of contacting: a phone call or an SMS.
 */
package com.redmadrobot.taxi.contact

enum class CommunicationType {
    PHONE_CALL,
    SMS
}
