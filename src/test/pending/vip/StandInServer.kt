package vip

import appserver.AppServer
import config.ApiConfig
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/**
 * The app's server stand-in on this machine, started once per test JVM before the Application:
 * ApiClient builds its service once, from the base URL it reads first. Serves a copy of
 * stubs/server/data, so a test may change a file and put it back.
 */
object StandInServer {
    val data: Path by lazy {
        Files.createTempDirectory("server").also { dir ->
            Files.list(Paths.get("stubs/server/data")).use { files -> files.forEach { Files.copy(it, dir.resolve(it.fileName)) } }
        }
    }
    val server: AppServer by lazy { AppServer(0, data).start().also { System.setProperty(ApiConfig.PROPERTY, it.baseUrl()) } }

    fun start() = server

    /** Runs [block] while the server answers [name] with [text], then restores the file. */
    fun <T> serving(name: String, text: String, block: () -> T): T {
        val file = data.resolve(name)
        val old = Files.readString(file)
        Files.writeString(file, text)
        try { return block() } finally { Files.writeString(file, old) }
    }
}
