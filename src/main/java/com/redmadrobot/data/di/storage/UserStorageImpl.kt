/*
 * Stores a FastenSession encrypted with a key derived from keyManager.label and a random salt kept
 * in preferences. It also hands out a derived key for corporate card data, which uses its own
 * salt. save makes a fresh salt on every call, and loadSession rebuilds the key from the stored
 * salt. loadSession returns null when the salt or the entity is missing, or when the decrypted
 * object is not a FastenSession.
 */
package com.redmadrobot.data.di.storage

import com.redmadrobot.model.fasten.FastenSession
import com.redmadrobot.data.entity.SecureEntity
import com.redmadrobot.data.util.decodeUtf8
import com.redmadrobot.data.util.decrypt
import com.redmadrobot.data.util.deriveKey
import com.redmadrobot.data.util.deserialize
import com.redmadrobot.data.util.encodeUtf8
import com.redmadrobot.data.util.encrypt
import com.redmadrobot.data.util.generateKey
import com.redmadrobot.data.util.serialize
import com.redmadrobot.domain.contract.Labeled
import com.redmadrobot.domain.settings.FileStore
import com.redmadrobot.prefs.property.ObjectPreference
import com.redmadrobot.prefs.property.StringPreference
import java.io.IOException

/**
 * Хранилище зашифрованных данных пользователя.
 */
internal class UserStorageImpl(private val keyManager: Labeled) : FileStore {

    /** Зашифрованная модель пользователя. */
    private val userEntityStore = ObjectPreference("user", SecureEntity::class.java)

    /** сущность с солью для шифрация данных пользователя. */
    private val userSaltPref = StringPreference("user_salt")

    /** сущность с солью для шифрация данных корпоративных карт. */
    private val corpCardSaltPref = StringPreference("corp_card_salt")

    /**
     * After this, a later readBytes call creates a new card salt and therefore derives a different
     * key.
     */
    override fun clear() {
        userEntityStore.write(null)
        userSaltPref.write(null)
        corpCardSaltPref .write(null)
    }

    @Throws(IOException::class)
    override fun save(user: FastenSession) {
        // The new salt replaces the stored one here, so each save re-keys the entity it writes.
        val cryptoKey = encryptWithNewSalt(keyManager.label)
        val userEntity = user.serialize().encrypt(cryptoKey)
        userEntityStore.write(userEntity)
    }

    override fun loadSession(): FastenSession? {
        // Without a stored salt, the entity cannot be decrypted, so the method returns null
        // without reading it.
        val cryptoKey = decryptWithSalt(keyManager.label) ?: return null

        // The as? cast yields null instead of throwing when the deserialized object has another
        // type.
        return userEntityStore.read()
            ?.decrypt(cryptoKey)
            ?.deserialize() as? FastenSession
    }

    /** Ключ для данных корпоративных карт; соль создаётся при первом обращении. */
    override fun readBytes(): ByteArray {
        // The first call generates a salt and persists it, so that later calls derive the same
        // key.
        val salt = corpCardSaltPref.read()?.encodeUtf8() ?: generateKey().apply {
            corpCardSaltPref.write(decodeUtf8())
        }
        // The key comes from the UTF-8 bytes of the label combined with the card salt.
        return deriveKey(keyManager.label.toByteArray(), salt)
    }

    private fun encryptWithNewSalt(password: String): ByteArray {
        val salt = generateKey()
        userSaltPref.write(salt.decodeUtf8())
        return deriveKey(password.toByteArray(), salt = salt)
    }

    private fun decryptWithSalt(password: String): ByteArray? {
        val salt = userSaltPref.read()?.encodeUtf8() ?: return null
        return deriveKey(password.toByteArray(), salt = salt)
    }
}
