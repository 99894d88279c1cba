/*
 * Declares DomainBridge as a Placeholder implementation with no members.
 */
package com.redmadrobot.app.internal.domain

import com.redmadrobot.domain.contract.Placeholder

class DomainBridge : Placeholder
