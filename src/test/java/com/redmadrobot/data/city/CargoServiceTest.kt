/*
 * Converts a raw CARGO integration from JSON into the app's service model. It then checks the
 * service type flags and where each attribute lands.
 */
package com.redmadrobot.data.city

import com.google.gson.Gson
import com.redmadrobot.data.city.convert.CityConverter
import com.redmadrobot.data.entity.city.NWIntegration
import com.redmadrobot.data.mapper.CentsConverter
import com.redmadrobot.geo.isCargo
import com.redmadrobot.geo.isFood
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Cargo: the city's CARGO integration becomes the service the cargo dialog reads: call-centre phone, website and minimal fare. */
class CargoServiceTest {

    @Test
    fun theCargoIntegrationGivesThePhoneTheWebsiteAndTheMinimalFare() {
        val json = """{"region_id":"msk","name":"CARGO","attributes":{"cargo_call_center_phone":"+78000000004",
            "cargo_website_url":"http://cargo/1","cargo_minimal_cost":50000}}"""
        val service = CityConverter.convertIntegration(Gson().fromJson(json, NWIntegration::class.java))
        assertTrue(service.isCargo())
        assertFalse(service.isFood())
        // The converter puts the call-centre phone in details.name and the website in
        // details.description.
        assertEquals("+78000000004", service.details?.name)
        assertEquals("http://cargo/1", service.details?.description)
        // cargo_minimal_cost arrives as 50000 and CentsConverter.toUnits gives 500, a division by
        // 100; if details were missing, the value would fall back to 0.
        assertEquals(500, CentsConverter.toUnits(service.details?.priority ?: 0))
    }
}
