/*
 * Encrypts and decrypts bytes with AES/CBC/PKCS7Padding and makes keys either at random or from a
 * password and salt. The ciphertext travels with its IV in a SecureEntity, which lets decrypt
 * rebuild the cipher state. Both directions share buildKeySpec and createCipher, so they use the
 * same algorithm and padding.
 */
package com.redmadrobot.data.util

import com.redmadrobot.data.entity.SecureEntity
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

fun encrypt(
    data: ByteArray,
    key: ByteArray
): SecureEntity {
    val keySpec: SecretKeySpec = buildKeySpec(key)
    val cipher: Cipher = createCipher()
    cipher.init(Cipher.ENCRYPT_MODE, keySpec)
    val encryptedData = cipher.doFinal(data)
    // Because init gets no IV, the provider picks one at random. It is read back here and stored
    // beside the ciphertext, since decrypt needs it.
    val iv = cipher.iv
    return SecureEntity(encryptedData, iv)
}

private fun buildKeySpec(keyBytes: ByteArray): SecretKeySpec {
    return SecretKeySpec(
        keyBytes,
        "AES"
    )
}

private fun createCipher(): Cipher {
    return Cipher.getInstance("AES/CBC/PKCS7Padding")
}

fun decrypt(
    data: SecureEntity,
    key: ByteArray
): ByteArray {
    val keySpec: SecretKeySpec = buildKeySpec(key)
    val cipher: Cipher = createCipher()
    val iv = IvParameterSpec(data.iv)
    cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
    return cipher.doFinal(data.data)
}

fun generateKey(): ByteArray {
    val secureRandom = SecureRandom()
    val keyGenerator = KeyGenerator.getInstance("AES")
    // 256 bits yields a 32-byte key.
    keyGenerator.init(256, secureRandom)
    return keyGenerator.generateKey().encoded
}

fun deriveKey(
    data: ByteArray,
    salt: ByteArray
): ByteArray {
    // Password bytes become chars one to one through ISO-8859-1 before PBKDF2 runs.
    val str = decodeUtf8(data)
    val chars = str.toCharArray()
    // 10000 iterations of HMAC-SHA1 give a 128-bit, 16-byte key. Derived keys therefore select
    // AES-128, while generateKey gives AES-256.
    val spec = PBEKeySpec(
        chars,
        salt,
        10000,
        128
    )
    val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        .generateSecret(spec)
    return hash.encoded
}

@JvmName("encryptReceiver")
fun ByteArray.encrypt(key: ByteArray): SecureEntity = encrypt(this, key)

/** Encrypts the bytes with the key; [SecureEntity.crypt] turns them back. */
fun ByteArray.crypt(key: ByteArray): SecureEntity = encrypt(this, key)

fun SecureEntity.crypt(key: ByteArray): ByteArray = decrypt(this, key)

@JvmName("decryptReceiver")
fun SecureEntity.decrypt(key: ByteArray): ByteArray = decrypt(this, key)
