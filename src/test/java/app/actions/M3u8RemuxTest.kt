package app.actions

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

/** C3: the downloaded segments of an m3u8 task end as one playable mp4 beside the task folder. */
// A plain Application until BaseApplication builds.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class M3u8RemuxTest : apptest.AppProcess() {
    private fun run(vararg cmd: String): String =
        ProcessBuilder(*cmd).redirectErrorStream(true).start().let { p -> p.inputStream.bufferedReader().readText().also { p.waitFor() } }

    @Test
    fun segmentsBecomeOneMp4() {
        val site = Files.createTempDirectory("dl").toFile()
        val task = File(site, "clip").apply { mkdirs() }
        // A 3 s stream cut into 1 s segments, named as the engine names them ("0.ts", "1.ts", ...).
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10", "-c:v", "libx264", "-g", "10",
            "-f", "hls", "-hls_time", "1", "-hls_list_size", "0", "-hls_segment_filename", "${task.path}/%d.ts",
            "${task.path}/localPlayList.m3u8")
        assertTrue(File(task, "1.ts").exists())

        var out: String? = null
        RemuxQueue.enqueue(File(task, "localPlayList.m3u8").path, false) { out = it }
        val end = System.currentTimeMillis() + 60_000
        while (out == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(File(site, "localPlayList.mp4").path, out)
        val mp4 = File(out!!)
        assertEquals("ftyp", String(mp4.readBytes().copyOfRange(4, 8)))
        val seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", mp4.path).trim().toDouble()
        assertEquals(3.0, seconds, 0.5)
    }
}
