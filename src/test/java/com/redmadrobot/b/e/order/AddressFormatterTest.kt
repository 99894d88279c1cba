/*
 * Checks AddressFormatter's two string rules: moving bracketed parts ahead of the street, and
 * appending a house number only when it is needed.
 */
package com.redmadrobot.b.e.order

import org.junit.Assert.assertEquals
import org.junit.Test

class AddressFormatterTest {

    @Test
    fun parenthesisedPartsGoInFrontOfTheAddress() {
        assertEquals("Mall, Gate 2, Main St", AddressFormatter.normalize("Main St (Mall) (Gate 2)"))
        assertEquals("Main St", AddressFormatter.normalize("Main St"))
    }

    @Test
    fun houseIsAppendedOnlyWhenTheAddressDoesNotEndWithIt() {
        assertEquals("Lenina St, 5", AddressFormatter.appendHouse("Lenina St", "5"))
        assertEquals("Lenina St, 5", AddressFormatter.appendHouse("Lenina St, 5", "5"))
        // This address already ends in the house after a different separator, so it is left as is;
        // a null house also changes nothing.
        assertEquals("Lenina St д. 5", AddressFormatter.appendHouse("Lenina St д. 5", "5"))
        assertEquals("Lenina St", AddressFormatter.appendHouse("Lenina St", null))
    }
}
