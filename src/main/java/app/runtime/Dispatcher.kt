/*
 * Routes calls from several callback and factory interfaces through one object. Methods that
 * switch on kind pick a branch by that number and fall to their else branch for any unmatched
 * value. Each branch casts target, and often the argument, to the type it expects, so a wrong
 * pairing fails with ClassCastException at call time. The branches share no state beyond target.
 * The heaviest path is the upload in apply, which gzips a JSON body, posts it, and turns
 * connection, encoding, redirect and success outcomes into an UploadResponse.
 */
package app.runtime

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.fragment.app.s1_2
import androidx.media3.common.Metadata
import androidx.media3.common.Player.Listener
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.decoder.VideoDecoderOutputBuffer
import androidx.media3.decoder.av1.Gav1Decoder

import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.common.collect.ImmutableList
import com.google.common.collect.q0_2
import com.monetization.ads.exo.drm.t

import mediacodec.CodecInfo
import mediacodec.CodecUtil
import mediacodec.ScoreProvider

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Arrays
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import subtitle.Cue2
import subtitle.PriceFormatter
import subtitle.SubtitleSampleWriter

import selection.JsonUtils
import selection.PendingDownload
import selection.SelectionParameters
import selection.TrackInfo

import cancellation.CancelListener

import protocol.LogResponse

import media.DownloadProgressEvent
import media.MediaMetadata
import media.Sample
import media.TrackSelectionParameters
import media.VideoSize

import extractor.AudioStreamInfo
import extractor.TargetTimeConverter

import app.shader.Consumer
import app.shader.EventInvoker
import util.Util

import store.EventStore
import store.FrameEvaluator
import store.MetadataEntry
import store.StoreAction
import store.StoreFunction

import playback.ComponentListener

import callbacks.CursorFunction
import context.TransportContext
import encoding.CueEncoder
import metrics.ClientMetrics
import scheduling.Uploader
import scheduling.WorkInitializer
import scheduling.WorkScheduler
import serialization.EncodingException
import sync.CriticalSection
import text.CueGroup
import time.Clock
import transport.TransportBackend
import transport.UploadRequest
import transport.UploadResponse

/**
 * Implements several callback interfaces at once; [kind] selects the behaviour a call performs
 * and [target] is the object that behaviour works on.
 */
class Dispatcher(val target: Any, val kind: Int) :
    CancelListener,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    EventInvoker,
    Consumer,
    ScoreProvider,
    PendingDownload,
    TargetTimeConverter,
    CriticalSection,
    FrameEvaluator,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory {

    /**
     * Kind 11 reports target as an error to the listener and kind 16 stores and maybe writes a
     * subtitle cue. Any other kind hands the cue to target's g0.
     */
    override fun accept(input: Any) {
        when (kind) {
            11 -> {
                (input as events.Listener).onError(target as Exception)
            }

            16 -> {
                val writer = target as SubtitleSampleWriter
                val cue: Cue2 = input as Cue2
                val timeUs = cue.timeUs
                // The sample is always appended to writer.samples but is written at once only if
                // no seek time is set or the cue starts at or after it. With seekTimeUs 5000000, a
                // cue at 4000000 is kept but not written, and a cue at 5000000 is written.
                val sample: PriceFormatter =
                    PriceFormatter(timeUs, CueEncoder.encode(cue.durationUs, cue.cues))
                writer.samples.add(sample)
                val seekTimeUs: Long = writer.seekTimeUs
                // -9223372036854775807L marks an unset time
                if (seekTimeUs == -9223372036854775807L || cue.timeUs >= seekTimeUs) {
                    writer.writeSample(sample)
                }
            }

            else -> (target as q0_2).g0(input as Cue2)
        }
    }

    /**
     * Kind 20 performs one upload and returns an UploadResponse. Any other kind fills target's map
     * from the cursor and returns null.
     */
    override fun apply(input: Any): Any? {
        return when (kind) {
            20 -> {
                val backend: TransportBackend = target as TransportBackend
                val request = input as UploadRequest
                val url: URL = request.url
                if (Log.isLoggable(JsonUtils.tagFor("CctTransportBackend"), 4)) {
                    String.format("Making request to: %s", url)
                }
                val connection: HttpURLConnection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 s, while the read timeout comes from the
                // backend. Automatic redirects are off so that 301, 302 and 307 reach the caller
                // with their Location.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.9")
                )
                // The body is sent as gzip-compressed JSON, and gzip is also accepted back, so the
                // response may need unzipping before it is parsed.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The key header is added only when the request carries a key.
                val apiKey: String? = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty(
                        "X-Goog-Api-Key",
                        apiKey
                    )
                }
                // Write failures do not throw to the caller: connection failures become 500, and
                // encoding or other I/O failures become 400, all with a wait of 0. The two
                // connection exceptions are IOException subclasses, so they must be caught before
                // the IOException clause or they would be reported as 400.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzipStream ->
                            backend.dataEncoder.encode(
                                request.body,
                                BufferedWriter(OutputStreamWriter(gzipStream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    JsonUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return UploadResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    JsonUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return UploadResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    JsonUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return UploadResponse(400, null, 0L)
                } catch (e: IOException) {
                    JsonUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return UploadResponse(400, null, 0L)
                }
                // Reading the status code waits for the server's reply, and I/O errors from here
                // on are not caught, so they propagate out of apply.
                val responseCode: Int = connection.responseCode
                if (Log.isLoggable(JsonUtils.tagFor("CctTransportBackend"), 4)) {
                    String.format("Status Code: %d", responseCode)
                }
                JsonUtils.debug(
                    "CctTransportBackend",
                    "Content-Type: %s",
                    connection.getHeaderField("Content-Type")
                )
                JsonUtils.debug(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    connection.getHeaderField("Content-Encoding")
                )
                // Redirects return the Location header as the new URL. Any other non-200 code
                // returns just the code with a wait of 0.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return UploadResponse(
                        responseCode,
                        URL(connection.getHeaderField("Location")),
                        0L
                    )
                } else if (responseCode != 200) {
                    return UploadResponse(responseCode, null, 0L)
                }
                // On 200 the body is unzipped when the server marks it gzip and parsed as a
                // LogResponse, and its nextRequestWaitMillis becomes the response's wait.
                // Returning inside use still closes both streams.
                val inputStream = connection.inputStream
                inputStream.use {
                    val responseStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    responseStream.use {
                        val nextRequestWaitMillis =
                            LogResponse.fromJson(BufferedReader(InputStreamReader(responseStream))).nextRequestWaitMillis
                        return UploadResponse(responseCode, null, nextRequestWaitMillis)
                    }
                }
            }

            else -> {
                // Groups cursor rows by the id in column 0, creating the set the first time an id
                // appears. Columns 1 and 2 become a MetadataEntry. Rows (7,a,x) and (7,b,y) leave
                // map[7] with two entries.
                @Suppress("UNCHECKED_CAST")
                val map = target as MutableMap<Long, MutableSet<MetadataEntry>>
                val cursor: Cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val id: Long = cursor.getLong(0)
                    var set: MutableSet<MetadataEntry>? = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
        }
    }

    /**
     * Does not look at kind: every definition gets a RandomTrackSelection over its group, tracks
     * and type, seeded by a new Random.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection(definition.group, definition.tracks, definition.type, java.util.Random())

    /**
     * Builds one TrackInfo per track index of the group, passing support[index], so support needs
     * at least group.length entries. The array starts with room for 4 and is copied to a larger
     * one when full.
     */
    override fun createTrackInfos(rendererIndex: Int, group: Sample, support: IntArray): ImmutableList<*> {
        val parameters = target as SelectionParameters
        com.bumptech.glide.d_2.s(4, "initialCapacity")
        var elements = arrayOfNulls<Any>(4)
        var index = 0
        var size = 0
        while (index < group.length) {
            val trackInfo = TrackInfo(rendererIndex, group, index, parameters, support[index])
            val newSize = size + 1
            if (elements.size < newSize) {
                elements = Arrays.copyOf(elements, androidx.appcompat.app.b_2.u(elements.size, newSize))
            }
            elements[size] = trackInfo
            index++
            size = newSize
        }
        // Trimming to size drops the unused null slots, which ImmutableList.copyOf would reject.
        return ImmutableList.copyOf(elements.copyOf(size))
    }

    override fun execute(): Any? = when (kind) {
        21 -> {
            val store = target as EventStore
            // The cutoff is the current time minus the cleanup age, e.g. 10000 − 3000 = 7000.
            // StoreFunction runs with it inside a transaction, and its result is returned as an
            // Int.
            val cutoff = (store.clock as Clock).getTime() - store.config.eventCleanupAgeMs
            store.inTransaction(StoreFunction(store, cutoff, 0)) as Int
        }

        22 -> {
            // Runs StoreAction on the uploader's event store inside a transaction and returns
            // null.
            val store = (target as Uploader).eventStore as EventStore
            store.inTransaction(StoreAction(store, 0))
            null
        }

        23 -> {
            val store = target as EventStore
            val metricsBuilder = com.google.firebase.messaging.p_2(5)
            val droppedEvents = HashMap<Any?, Any?>()
            val database: SQLiteDatabase = store.getDatabase()
            // The transaction is marked successful only after the cursor function returns, so
            // endTransaction in finally commits on success and rolls back if the query or the
            // mapping throws.
            database.beginTransaction()
            val metrics = try {
                val result = EventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    ),
                    CursorFunction(store, droppedEvents, metricsBuilder, 5)
                ) as ClientMetrics
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
            metrics
        }

        else -> {
            // Fetches transport contexts inside a store transaction and passes every one to the
            // scheduler, then returns null.
            val initializer = target as WorkInitializer
            val store = initializer.store as EventStore
            for (transportContext in store.inTransaction(t(28)) as Iterable<*>) {
                (initializer.scheduler as WorkScheduler).schedule(transportContext as TransportContext, 1, false)
            }
            null
        }
    }

    /**
     * Gives a binary score: 1 when the codec's MIME type equals the format's n or its alternative
     * MIME type and the codec supports the format, otherwise 0.
     */
    override fun getScore(input: Any): Int {
        val format = target as androidx.media3.common.b_2
        val codecInfo = input as CodecInfo
        val mimeType = format.n
        val codecMimeType = codecInfo.mimeType
        return if ((codecMimeType == mimeType || codecMimeType == CodecUtil.alternativeMimeType(format)) &&
            codecInfo.isFormatSupported(format, false)
        ) 1 else 0
    }

    /**
     * Maps kinds 3 to 8 to one listener callback each with target as the payload, and any other
     * kind reports target as a VideoSize. Kind 5 reads the player's metadata when invoked, not
     * when the dispatcher was built.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            3 -> (listener as Listener).onMediaMetadataChanged(target as MediaMetadata)
            4 -> (listener as Listener).onTrackSelectionParametersChanged(target as TrackSelectionParameters)
            5 -> (listener as Listener).onMediaMetadataChanged((target as ComponentListener).player.mediaMetadata)
            6 -> (listener as Listener).onMetadata(target as Metadata)
            7 -> (listener as Listener).onCues(target as CueGroup)
            8 -> (listener as Listener).onDeviceInfoChanged(target as DownloadProgressEvent)
            else -> (listener as Listener).onVideoSizeChanged(target as VideoSize)
        }
    }

    override fun onCancel() {
        (target as s1_2).a()
    }

    /**
     * Kind 2 returns the buffer to the AV1 decoder. Otherwise the subtitle buffer is cleared
     * before it rejoins the decoder's free pool, so a reused buffer carries no old cues.
     */
    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        when (kind) {
            2 -> (target as Gav1Decoder).releaseOutputBuffer(
                buffer as VideoDecoderOutputBuffer
            )

            else -> {
                val decoder: subtitledecoder.SubtitleDecoder = target as subtitledecoder.SubtitleDecoder
                val outputBuffer = buffer as subtitledecoder.SubtitleOutputBuffer
                outputBuffer.clear()
                decoder.availableOutputBuffers.add(outputBuffer)
            }
        }
    }

    /**
     * Kind 15 turns microseconds into a sample index clamped to the stream's range. At 44100 Hz,
     * 2000000 µs gives 88200, which becomes 49999 if the stream has 50000 samples. Any other kind
     * asks the FLAC metadata for the sample number.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = when (kind) {
        15 -> {
            val streamInfo = target as AudioStreamInfo
            Util.constrainValue(
                timeUs * streamInfo.sampleRate / 1000000L,
                0L,
                streamInfo.sampleCount - 1L
            )
        }

        else -> (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}
