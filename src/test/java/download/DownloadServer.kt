package download

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** Serves the test's files on this machine (the sites users download from); paths map to bodies. */
object DownloadServer {
    /** [pace]: ms to wait before the answer and after each 4 KB sent (a slow site); 0 sends at full speed, as most servers do. */
    fun serve(files: Map<String, ByteArray>, pace: Long = 0): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply { executor = java.util.concurrent.Executors.newCachedThreadPool() }
        server.createContext("/") { ex ->
            val body = files[ex.requestURI.path]
            if (body == null) ex.sendResponseHeaders(404, -1) else {
                val head = ex.requestMethod == "HEAD"
                ex.responseHeaders.add("Content-Type", if (ex.requestURI.path.endsWith(".m3u8")) "application/vnd.apple.mpegurl" else "video/mp4")
                // Byte ranges as file hosts serve them (a resumed download asks for the rest).
                val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
                val from = range?.get(0)?.toIntOrNull() ?: 0
                val to = minOf(range?.getOrNull(1)?.toIntOrNull() ?: body.size, body.size - 1)
                ex.responseHeaders.add("Accept-Ranges", "bytes")
                if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/${body.size}")
                if (pace > 0) Thread.sleep(pace)
                ex.sendResponseHeaders(if (range != null) 206 else 200, if (head) -1 else to + 1L - from)
                fun send(chunk: List<Byte>) { ex.responseBody.write(chunk.toByteArray()); ex.responseBody.flush() }
                val chunks = if (head) emptyList() else body.copyOfRange(from, to + 1).asList().chunked(4096)
                runCatching { chunks.forEach { send(it); if (pace > 0) Thread.sleep(pace) } }
            }
            ex.close()
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}"
    }

    /** A two-second HLS stream (playlist and segments) made by ffmpeg, by path. */
    fun hlsStream(): Map<String, ByteArray> {
        val dir = java.nio.file.Files.createTempDirectory("hls").toFile()
        val ffmpeg = ProcessBuilder("ffmpeg", "-nostdin", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x48:rate=10",
            "-c:v", "mpeg2video", "-f", "hls", "-hls_time", "1", "-hls_list_size", "0", File(dir, "index.m3u8").path)
        check(ffmpeg.inheritIO().start().waitFor() == 0)
        return dir.listFiles()!!.associate { "/hls/" + it.name to it.readBytes() }
    }

    /** An mp4 file starts with an ftyp box. */
    fun isMp4(file: File) = file.isFile && file.length() > 8 && String(file.readBytes().copyOfRange(4, 8)) == "ftyp"
}
