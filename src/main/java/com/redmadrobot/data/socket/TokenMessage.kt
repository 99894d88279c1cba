/*
 * Wraps a token so that buildMessage in SocketMessenger puts it in the message token field instead
 * of data.
 */
package com.redmadrobot.data.socket

class TokenMessage(val token: String)
