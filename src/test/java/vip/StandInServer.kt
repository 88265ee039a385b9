package vip

import appserver.AppServer
import config.ApiConfig
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/**
 * The app's server stand-in, ONE per test JVM, shared by every test class: ApiClient builds its
 * service once, from the base URL it reads first. Call [start] before the Application's work
 * reaches the server (a @BeforeClass). Each Robolectric sandbox loads this object anew, so the URL
 * and the data folder live in JVM-wide system properties. Serves a copy of stubs/server/data.
 */
object StandInServer {
    private const val DATA = "app.api.standInData"

    val data: Path by lazy {
        System.getProperty(DATA)?.let { return@lazy Paths.get(it) }
        val dir = Files.createTempDirectory("server")
        Files.list(Paths.get("stubs/server/data")).use { files -> files.forEach { Files.copy(it, dir.resolve(it.fileName)) } }
        System.setProperty(ApiConfig.PROPERTY, AppServer(0, dir).start().baseUrl())
        System.setProperty(DATA, dir.toString())
        dir
    }

    fun start(): String = data.let { System.getProperty(ApiConfig.PROPERTY) }

    /** The server, as AppServer's callers name it ([posted]). */
    val server get() = this

    /** What was posted to an endpoint so far, one JSON body a line (as AppServer.posted). */
    fun posted(name: String): String = data.resolve("posted/$name.jsonl").let { if (Files.exists(it)) Files.readString(it) else "" }

    /** Runs [block] while the server answers [name] with [text], then restores the file. */
    fun <T> serving(name: String, text: String, block: () -> T): T {
        val file = data.resolve(name)
        val old = Files.readString(file)
        Files.writeString(file, text)
        try { return block() } finally { Files.writeString(file, old) }
    }
}
