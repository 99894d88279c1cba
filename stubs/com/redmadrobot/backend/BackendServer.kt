// Stand-in for the app's servers (legacy API, new rider back end, routing and geo search, payment
// gateway, websocket): one small HTTP/1.1 + websocket server on a free local port of this machine.
// The routes and their in-memory state are in BackendApi; the launcher and the tests start it with
// BackendServer.start() and point the app's one base-URL setting (ApiEndpoints.SETTING) at [url].
package com.redmadrobot.backend

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class BackendServer private constructor(private val serverSocket: ServerSocket) {

    class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String) {
        /** The bearer token of the Authorization header, if any. */
        val token: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.trim()
    }

    class Response(val code: Int, val body: String, val contentType: String = "application/json; charset=utf-8")

    /** One open websocket of a client; [user] is the phone its token belongs to. */
    inner class Client(private val out: OutputStream, val user: String?) {
        fun send(text: String) = synchronized(out) {
            val bytes = text.toByteArray()
            out.write(0x81)
            when {
                bytes.size < 126 -> out.write(bytes.size)
                bytes.size < 65536 -> { out.write(126); out.write(bytes.size shr 8); out.write(bytes.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((bytes.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(bytes)
            out.flush()
        }
    }

    val port: Int get() = serverSocket.localPort

    /** The base URL to give the app's setting. */
    val url: String get() = "http://127.0.0.1:$port/"

    val api = BackendApi(this)

    val clients = CopyOnWriteArrayList<Client>()

    /** Open client connections (kept alive between requests); stop() closes them with the server. */
    private val connections = CopyOnWriteArrayList<Socket>()

    private fun serve() = thread(isDaemon = true, name = "backend-accept") {
        while (!serverSocket.isClosed) {
            val socket = runCatching { serverSocket.accept() }.getOrNull() ?: break
            connections += socket
            thread(isDaemon = true, name = "backend-conn") { runCatching { handle(socket) }; runCatching { socket.close() }; connections -= socket }
        }
    }

    private fun handle(socket: Socket) {
        val input = BufferedInputStream(socket.getInputStream())
        val out = socket.getOutputStream()
        while (true) {
            val requestLine = readLine(input) ?: return
            if (requestLine.isEmpty()) continue
            val (method, target) = requestLine.split(" ").let { it[0] to it[1] }
            val headers = generateSequence { readLine(input)?.takeIf { it.isNotEmpty() } }
                .associate { it.substringBefore(":").trim().lowercase() to it.substringAfter(":").trim() }
            val body = ByteArray(headers["content-length"]?.toInt() ?: 0).also { readFully(input, it) }
            val path = target.substringBefore("?").replace(Regex("/+"), "/")
            val query = target.substringAfter("?", "").split("&").filter { it.isNotEmpty() }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
            val request = Request(method, path, query, headers, String(body))
            if (headers["upgrade"].equals("websocket", ignoreCase = true)) return webSocket(request, input, out)
            val response = runCatching { api.handle(request) }
                .getOrElse { Response(500, "{\"error_code\":\"server.error\",\"message\":\"${it.message}\"}") }
            println("[backend] $method $target -> ${response.code}")
            val bytes = response.body.toByteArray()
            out.write(("HTTP/1.1 ${response.code} ${if (response.code < 400) "OK" else "Error"}\r\n" +
                "Content-Type: ${response.contentType}\r\nContent-Length: ${bytes.size}\r\n\r\n").toByteArray())
            out.write(bytes)
            out.flush()
        }
    }

    // RFC 6455: accept the handshake, then read text frames (masked, from the client) until close.
    private fun webSocket(request: Request, input: InputStream, out: OutputStream) {
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((request.headers["sec-websocket-key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        val client = Client(out, api.userOfSocketToken(request.token))
        clients += client
        println("[backend] socket opened for ${client.user}")
        try {
            while (true) {
                val head = input.read()
                if (head < 0) break
                var length = (input.read() and 0x7f).toLong()
                if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
                else if (length == 127L) { length = 0; repeat(8) { length = (length shl 8) or input.read().toLong() } }
                val mask = ByteArray(4).also { readFully(input, it) }
                val payload = ByteArray(length.toInt()).also { readFully(input, it) }
                for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (head and 0x0f) {
                    0x8 -> break
                    0x9 -> synchronized(out) { out.write(0x8a); out.write(0); out.flush() }
                    0x1 -> api.onSocketMessage(client, String(payload))
                }
            }
        } finally {
            clients -= client
        }
    }

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.size() == 0) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.write(c)
        }
    }

    private fun readFully(input: InputStream, into: ByteArray) {
        var read = 0
        while (read < into.size) {
            val n = input.read(into, read, into.size - read)
            if (n < 0) break
            read += n
        }
    }

    fun stop() {
        api.stop()
        serverSocket.close()
        connections.forEach { runCatching { it.close() } }
    }

    companion object {
        @Volatile private var lastPort = 0

        private fun bound(port: Int) = ServerSocket().apply {
            reuseAddress = true
            bind(java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50)
        }

        /**
         * Starts the server on a free port of this machine (or on [port]). Started again in the same
         * JVM (one test after another), it takes the port it had, so an app graph that a process
         * builds once still reaches the server of the running test.
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): BackendServer {
            val socket = if (port != 0) bound(port) else try { bound(lastPort) } catch (e: java.io.IOException) { bound(0) }
            lastPort = socket.localPort
            return BackendServer(socket).also { it.serve() }
        }
    }
}
