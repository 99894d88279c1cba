/*
 * Hashes a phone number by prefixing "+7" and returning the MD5 digest as lowercase hex.
 */
package com.redmadrobot.domain.converter

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object PhoneHasher {
    fun hashPhone(phone: String): String {
        return md5("+7$phone")
    }

    private fun md5(input: String): String {
        var md5 = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(input.toByteArray(), 0, input.length)
            md5 = BigInteger(1, digest.digest()).toString(16)
            // BigInteger drops leading zero bytes, so the hex string is left-padded with zeros to
            // 32 characters.
            while (md5.length < 32)
                md5 = "0$md5"
        } catch (ignored: NoSuchAlgorithmException) {
        }

        return md5
    }
}
