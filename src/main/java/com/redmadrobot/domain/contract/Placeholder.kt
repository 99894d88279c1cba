/*
 * Declares an empty interface with no members.
 */
package com.redmadrobot.domain.contract

interface Placeholder
