/*
 * Checks that encrypt and decrypt round-trip bytes only with a key derived again from the same
 * label and salt.
 */
package com.redmadrobot.data.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CryptoUtilsTest {

    @Test
    fun userDataComesBackOnlyWithTheKeyDerivedFromTheSameLabelAndSalt() {
        val salt = generateKey()
        val key = deriveKey(encodeUtf8("label"), salt)
        val secret = serialize("rider")

        val stored = encrypt(secret, key)

        assertArrayEquals(secret, decrypt(stored, deriveKey(encodeUtf8("label"), salt)))
        assertFalse(deriveKey(encodeUtf8("label"), generateKey()).contentEquals(key))
        // A wrong key may make decrypt throw or return other bytes; runCatching turns a throw into
        // null and then false, so both outcomes pass.
        assertFalse(runCatching { decrypt(stored, deriveKey(encodeUtf8("other"), salt)) }
            .getOrNull()?.contentEquals(secret) ?: false)
    }
}
