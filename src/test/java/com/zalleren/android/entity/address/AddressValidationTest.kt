/*
 * Checks the billing check on a protobuf Address. A complete address passes, while a post code too
 * short for country 223 or a street line under five characters fails. The street line's refusal
 * carries the please_enter_characters message filled with "5-40".
 */
package com.zalleren.android.entity.address

import com.zalleren.android.R
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressExt
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.common.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddressValidationTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds an address with names, email, street, city, post code, country 223 and phone set;
     * each test overrides only line1 or postCode, so a false result points at that field.
     */
    private fun address(line1: String = "12 Main Street", postCode: String = "10001"): Address =
        Address.newBuilder().setId(7).setFirstName("Ann").setLastName("Lee")
            .setAddressExt(AddressExt.newBuilder().setEmail("ann@example.org"))
            .setAddressLine1(line1).setCity(City.newBuilder().setCityName("New York"))
            .setPostCode(postCode).setCountry(Country.newBuilder().setId(223).setName("United States"))
            .setPhoneNumber("2125550100").build()

    @Test
    fun completeBillingAddressPasses() {
        assertTrue(address().checkBillingValidate(context))
    }

    @Test
    fun postCodeIsCheckedForTheAddressCountry() {
        // country 223 takes 5 to 10 characters
        assertFalse(address(postCode = "123").checkBillingValidate(context))
    }

    @Test
    fun shortStreetLineIsRefusedWithItsMessage() {
        assertFalse(address(line1 = "Main").checkBillingValidate(context))
        // regexAddressLine1 returns a pair whose second value is the message; "Main" has 4
        // characters, below the 5-40 range.
        assertEquals(
            context.getString(R.string.please_enter_characters).format("5-40"),
            PayAddressRegex.regexAddressLine1(context, "Main").second
        )
    }
}
