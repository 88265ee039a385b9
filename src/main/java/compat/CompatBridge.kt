/*
 * A base class that meets several playback, loading, codec and profile-result interfaces, mostly
 * with fixed values, no-ops or pass-through returns, plus static helpers for codec setup,
 * lifecycle wiring, parcel encoding and emoji-aware deletion. The constructor's state value only
 * changes toString. createAdapter builds its codec through createCodec and releases it if setup
 * fails. load fills TimeSync's timestamp once, under two locks. The open hooks return their input
 * or a default so that subclasses can override only what they need.
 */
package compat

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Trace
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.InputConnection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment

import chunk.ChunkIterator
import codec.ActivitySwitchTabBinding
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import app.adapters.MultiFunction
import loading.Loadable
import loading.Parser
import playlist.MainPlaylist
import playlist.MediaPlaylist
import playlist.PlaylistParser
import playlist.PlaylistParserFactory
import profile.ResultCallback
import seeking.TimestampConverter
import timing.TimeSync

import com.google.common.collect.v0_2

import java.io.IOException

/**
 * Within this class, state is only read by toString, where 4 prints "Empty".
 */
open class CompatBridge(@JvmField var state: Int) : PlaylistParserFactory, CodecAdapterFactory, ChunkIterator,
    Loadable, TimestampConverter, ResultCallback {

    constructor() : this(14)

    /**
     * The argument is ignored, and state is always 24.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: Any?) : this(24)

    companion object {
        // Not read or written anywhere in this class.
        @JvmField
        var instance: CompatBridge? = null

        @JvmStatic
        fun sizeBits(sizeExclusive: Int): Int = when {
            sizeExclusive < 8191 -> 13
            sizeExclusive < 32767 -> 15
            sizeExclusive < 65535 -> 16
            sizeExclusive < 262143 -> 18
            else -> throw IllegalArgumentException(
                "Can't represent a size of $sizeExclusive in Constraints"
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(format: CodecConfiguration): MediaCodec {
            val name = format.codecInfo.name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Activities that are not a LifecycleOwner, or whose lifecycle is not a
            // LifecycleRegistry, are skipped without error.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun toParcelBytes(timestamp: Long, bundles: v0_2<*>): ByteArray {
            val mapper = MultiFunction(10)
            val parcelables = ArrayList<Bundle?>(bundles.size)
            for (bundle in bundles) {
                // Each element is converted by MultiFunction(10); a non-null result that is not a
                // Bundle throws ClassCastException.
                parcelables.add(mapper.apply(bundle) as Bundle?)
            }
            // Readers of these bytes must use the same keys: "c" for the bundle list and "d" for
            // the timestamp.
            val payload = Bundle().apply {
                putParcelableArrayList("c", parcelables)
                putLong("d", timestamp)
            }
            val parcel = Parcel.obtain()
            parcel.writeBundle(payload)
            // The bytes are taken before recycle, because recycle hands the parcel back to the
            // pool for reuse.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        // Deletes around a collapsed cursor only when the range touches a c0 span. It widens the
        // range to whole spans so that no partial span is left, and returns true only if it
        // deleted. position and length are the amounts before and after the cursor.
        @JvmStatic
        fun deleteEmojiBeforeCursor(
            ic: InputConnection?,
            editable: Editable?,
            position: Int,
            length: Int,
            startCursor: Boolean
        ): Boolean {
            val empty: Any? = androidx.emoji2.text.l_2.i
            var result = false
            // Null inputs or negative counts return false and leave the text untouched.
            if (editable == null || ic == null || position < 0 || length < 0) return result
            val start = Selection.getSelectionStart(editable)
            val end = Selection.getSelectionEnd(editable)
            // A selected range, or a missing selection, is not handled.
            if (start == -1 || end == -1 || start != end) return result

            val emojiStart: Int
            val emojiEnd: Int

            // With startCursor set, position and length count code points, so a surrogate pair
            // counts as one; otherwise they count chars.
            if (startCursor) {
                // Walk back by code points; a broken surrogate pair gives -1.
                var codePointsToDelete = Math.max(position, 0)
                val bufferEnd = editable.length
                var cursorPos = start
                var foundStart = -1
                if (cursorPos >= 0 && bufferEnd >= cursorPos && codePointsToDelete >= 0) {
                    var surrogateFound = false
                    while (true) {
                        if (codePointsToDelete == 0) {
                            foundStart = cursorPos
                            break
                        }
                        // Trace of "a" followed by a surrogate pair, with the cursor at 3 and
                        // position 1: index 2 is a low surrogate and is marked pending; index 1 is
                        // high, so the count reaches 0 and foundStart becomes 1.
                        cursorPos--
                        if (cursorPos < 0) {
                            // Reaching the start of the text clamps to 0, unless a low surrogate
                            // is still waiting for its high half.
                            if (!surrogateFound) {
                                foundStart = 0
                            }
                            break
                        }
                        val ch = editable[cursorPos]
                        if (surrogateFound) {
                            if (!Character.isHighSurrogate(ch)) {
                                break
                            }
                            codePointsToDelete--
                            surrogateFound = false
                        } else if (!Character.isSurrogate(ch)) {
                            codePointsToDelete--
                        } else if (Character.isHighSurrogate(ch)) {
                            // A high surrogate met without a pending low one is a broken pair, so
                            // foundStart stays -1.
                            break
                        } else {
                            surrogateFound = true
                        }
                    }
                }

                // Walk forward by code points; a broken surrogate pair gives -1.
                codePointsToDelete = Math.max(length, 0)
                val maxBufferEnd = editable.length
                cursorPos = end
                var foundEnd = -1
                if (cursorPos >= 0 && maxBufferEnd >= cursorPos && codePointsToDelete >= 0) {
                    var surrogateFound = false
                    while (true) {
                        if (codePointsToDelete == 0) {
                            foundEnd = cursorPos
                            break
                        }
                        // Running past the end clamps to the buffer length, unless a high
                        // surrogate is still waiting for its low half.
                        if (cursorPos >= maxBufferEnd) {
                            if (!surrogateFound) {
                                foundEnd = maxBufferEnd
                            }
                            break
                        }
                        val ch = editable[cursorPos]
                        if (surrogateFound) {
                            if (!Character.isLowSurrogate(ch)) {
                                break
                            }
                            codePointsToDelete--
                            cursorPos++
                            surrogateFound = false
                        } else if (!Character.isSurrogate(ch)) {
                            codePointsToDelete--
                            cursorPos++
                        } else if (Character.isLowSurrogate(ch)) {
                            // A low surrogate met without a preceding high one is a broken pair,
                            // so foundEnd stays -1.
                            break
                        } else {
                            cursorPos++
                            surrogateFound = true
                        }
                    }
                }
                emojiStart = foundStart
                emojiEnd = foundEnd
                // If either walk fails, no deletion happens and false is returned.
                if (emojiStart == -1 || emojiEnd == -1) {
                    return result
                }
            } else {
                // Plain char offsets, clamped to the text. For example, with the cursor at 5,
                // position 2, length 3 and text length 6, the range is 3 to 6.
                emojiStart = Math.max(start - position, 0)
                emojiEnd = Math.min(end + length, editable.length)
            }

            val spans = editable.getSpans(emojiStart, emojiEnd, androidx.emoji2.text.c0::class.java)
            // If no span is found, nothing is deleted and the method returns false.
            if (spans != null && spans.isNotEmpty()) {
                var minStart = emojiStart
                var maxEnd = emojiEnd
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    minStart = Math.min(spanStart, minStart)
                    maxEnd = Math.max(spanEnd, maxEnd)
                }
                val deleteStart = Math.max(minStart, 0)
                val deleteEnd = Math.min(maxEnd, editable.length)
                // The batch edit makes the input method see the deletion as a single change.
                ic.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                ic.endBatchEdit()
                result = true
            }
            return result
        }

        @JvmStatic
        fun initLifecycleCallbacks(activity: Activity) {
            // On API 29 and above, lifecycle callbacks are registered on the activity directly;
            // the report fragment is still added on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
            }
            val fragmentManager = activity.fragmentManager
            // The tag lookup keeps the fragment from being added twice. executePendingTransactions
            // commits it at once, so a later lookup finds it.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                fragmentManager.executePendingTransactions()
            }
        }
    }

    /**
     * This iterator has no chunks: next is always false, and asking for either chunk time throws.
     */
    final override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    final override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    /**
     * Uses the default main playlist with no media playlist.
     */
    final override fun createPlaylistParser(): Parser = PlaylistParser(MainPlaylist.DEFAULT, null)

    final override fun createTracker(playlist: MainPlaylist?, mediaPlaylist: MediaPlaylist?): Parser =
        PlaylistParser(playlist, mediaPlaylist)

    /**
     * Identity mapping; the target time equals the input time.
     */
    final override fun timeUsToTargetTime(timeUs: Long): Long = timeUs

    open fun onStateChanged(state: Int) {}

    @Throws(IOException::class)
    final override fun createAdapter(codecInfo: CodecConfiguration): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(codecInfo)
            Trace.beginSection("configureCodec")
            codec.configure(codecInfo.mediaFormat, codecInfo.surface, codecInfo.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return ActivitySwitchTabBinding(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    final override fun reset() {}

    final override fun cancelLoad() {}

    open fun isReady(): Boolean = false

    open fun setVerbose(verbose: Boolean) {}

    @Throws(IOException::class)
    final override fun load() {
        // loaderLock serialises callers of load, so only the first caller that succeeds runs
        // loadTimestamp. valueLock guards timestamp and isInitialized so that both change
        // together. The load runs outside valueLock, so code holding only that lock is not blocked
        // while it runs. If loadTimestamp throws, isInitialized stays false and a later call tries
        // again.
        synchronized(TimeSync.loaderLock) {
            synchronized(TimeSync.valueLock) {
                if (TimeSync.isInitialized) {
                    return
                }
            }
            val compatState = TimeSync.loadTimestamp()
            synchronized(TimeSync.valueLock) {
                TimeSync.timestamp = compatState
                TimeSync.isInitialized = true
            }
        }
    }

    open fun isDisabled(): Boolean = false

    open fun onReset() {}

    open fun onRelease() {}

    final override fun next(): Boolean = false

    /**
     * Maps the result code to its name. Only codes 6, 7 and 8 are logged, as errors with the
     * throwable; every other code, including 9 and unknown values, is ignored. A throwable that is
     * not a Throwable fails the cast.
     */
    final override fun onResultReceived(code: Int, throwable: Any?) {
        val codeName = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", codeName, throwable as Throwable?)
        }
    }

    open fun setAllowOverride(allow: Boolean) {}

    open fun setDebugMode(debug: Boolean) {}

    open fun setSkipCheck(skip: Boolean) {}

    open fun wrapTransformation(transformation: TransformationMethod?): TransformationMethod? = transformation

    /**
     * Any state other than 4 falls back to the default object text.
     */
    final override fun toString(): String = when (state) {
        4 -> "Empty"
        else -> super.toString()
    }

    open fun getInputFilters(filters: Array<InputFilter>?): Array<InputFilter>? = filters

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String?): Array<Signature>? {
        // 64 is PackageManager.GET_SIGNATURES, which fills info.signatures. An unknown package
        // throws NameNotFoundException.
        val info = packageManager.getPackageInfo(packageName, 64)
        return info.signatures
    }

    /**
     * The base version reports no receivers, whatever the intent.
     */
    open fun queryReceivers(packageManager: PackageManager?, intent: Intent?): List<ResolveInfo> = emptyList()

    /**
     * Always throws here, so a subclass must override this before it is called.
     */
    open fun getProviderInfo(resolveInfo: ResolveInfo?): ProviderInfo {
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }
}
