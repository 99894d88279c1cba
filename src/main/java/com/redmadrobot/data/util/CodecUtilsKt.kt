/*
 * Converts strings to bytes and back through ISO-8859-1 or no-wrap Base64, and converts objects
 * through Java serialization. Each receiver extension delegates to its top-level twin, and
 * @JvmName keeps their JVM signatures apart.
 */
package com.redmadrobot.data.util

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectInputStream
import java.io.ObjectOutput
import java.io.ObjectOutputStream

/**
 * ISO-8859-1 maps each byte to the char of the same value 0–255, so bytes come back unchanged
 * after a decode and then an encode.
 */
fun decodeUtf8(data: ByteArray): String =
    data.toString(Charsets.ISO_8859_1)

fun encodeUtf8(data: String): ByteArray =
    data.toByteArray(Charsets.ISO_8859_1)

/**
 * The decoded bytes become a String in the platform default charset, which is the same charset
 * encodeBase64 uses.
 */
fun decodeBase64(data: ByteArray): String =
    String(Base64.decode(data, Base64.NO_WRAP))

fun encodeBase64(data: String): ByteArray =
    Base64.encode(data.toByteArray(), Base64.NO_WRAP)

/**
 * Reads one object and returns it uncast. Read errors propagate, but IOExceptions raised while
 * closing are ignored.
 */
fun deserialize(source: ByteArray): Any =
    ByteArrayInputStream(source).run {
        var o: ObjectInput? = null
        return@run try {
            o = ObjectInputStream(this)
            o.readObject()
        } finally {
            try {
                close()
                o?.close()
            } catch (ex: IOException) {
                // ignore
            }
        }
    }

fun serialize(source: Any): ByteArray =
    ByteArrayOutputStream().run {
        var o: ObjectOutput? = null
        return@run try {
            o = ObjectOutputStream(this)
            o.writeObject(source)
            // The stream is flushed before toByteArray so that buffered block data reaches the
            // byte stream.
            o.flush()
            toByteArray()
        } finally {
            try {
                close()
                o?.close()
            } catch (ex: IOException) {
                // ignore
            }
        }
    }

@JvmName("encodeUtf8Receiver")
fun String.encodeUtf8(): ByteArray = encodeUtf8(this)

@JvmName("decodeUtf8Receiver")
fun ByteArray.decodeUtf8(): String = decodeUtf8(this)

@JvmName("encodeBase64Receiver")
fun String.encodeBase64(): ByteArray = encodeBase64(this)

@JvmName("decodeBase64Receiver")
fun ByteArray.decodeBase64(): String = decodeBase64(this)

@JvmName("serializeReceiver")
fun Any.serialize(): ByteArray = serialize(this)

@JvmName("deserializeReceiver")
fun ByteArray.deserialize(): Any = deserialize(this)
