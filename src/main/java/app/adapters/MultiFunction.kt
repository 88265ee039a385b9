/*
 * Lets one class stand in for several single-method callback interfaces, with the constructor's
 * type code choosing which branch each method runs. Most of the logic is in apply: type 9 rebuilds
 * a Caption from a Bundle and type 10 writes a Caption into a Bundle. Those two branches use the
 * same keys and span codes, so a change to one must be mirrored in the other. Types 2 and 4 build
 * a nested MultiFunction(5) to read Sample data from each track group. isInRange and isValid are
 * plain range and size checks keyed by the same type code.
 */
package app.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import androidx.media3.common.Player
import app.checks.AdManager
import app.components.Component
import app.cues.Cue2
import app.events.BundleFactory
import app.functions.Validator
import app.listeners.InitializationListener
import app.media.Sample
import app.parsing.ParsedEntry
import app.sessions.Session
import app.shader.Consumer
import app.shader.EventInvoker
import app.shader.XdataBox
import app.text.BackgroundSpan
import app.text.Caption
import app.text.ForegroundSpan
import app.text.SpanCodec
import app.text.UnderlineSpan
import app.tracks.TrackSource
import app.util.Player as AppPlayer
import app.validation.ApplicationInfoProvider
import app.validation.PlaybackCallback
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.common.collect.v0_2
import com.kwai.network.ads.si_2
import com.kwai.network.ads.ug_2
import com.kwai.network.ads.xg_2
import java.io.ByteArrayOutputStream

/** One callback object for several interfaces; [type] selects the behaviour of each method. */
class MultiFunction(@JvmField val type: Int) :
    PlaybackCallback, ApplicationInfoProvider, Validator, EventInvoker, Consumer, xg_2 {
    /**
     * Passes this instance's type code and the input, unchanged, to si_2.a and returns whatever it
     * gives back.
     */
    override fun a(input: ug_2): Any? {
        return si_2.a(type, input)
    }

    /**
     * Casts the argument to InitializationListener and hands it the type code. Any other argument
     * type throws ClassCastException.
     */
    override fun accept(t: Any) {
        (t as InitializationListener).dispatch(type)
    }

    /**
     * Each branch casts input to the class it expects, so an input of the wrong class throws
     * ClassCastException. Codes 13 and above, and any negative code, reach the else branch, which
     * serializes a Bundleable through toBundle.
     */
    override fun apply(input: Any): Any {
        return when (type) {
            0 -> {
                val xdataBox = input as XdataBox
                BundleFactory(xdataBox)
            }
            1 -> v0_2.r((input as ParsedEntry).value)
            2 -> {
                val cb = input as AppPlayer
                // ensureTracks runs before trackGroups is read, so the groups are in place when
                // they are passed on. Each group element then goes through a MultiFunction(5),
                // whose apply casts it to Sample and returns its data.
                cb.ensureTracks()
                v0_2.n(
                    kotlin.jvm.internal.p_2.a1(
                        cb
                            .trackGroups
                            .groups,
                        MultiFunction(5)))
            }
            3 -> {
                val component = input as Component
                // Yields only the owner's simple class name: an owner of class a.b.Foo gives
                // "Foo", with no package.
                component.owner().javaClass.simpleName
            }
            4 -> {
                // Same pipeline as type 2, but on a TrackSource and without a prior ensureTracks
                // call.
                val groups = input as TrackSource
                v0_2.n(
                    kotlin.jvm.internal.p_2.a1(
                        groups
                            .trackGroups
                            .groups,
                        MultiFunction(5)))
            }
            5 -> {
                val sample = input as Sample
                sample.data
            }
            6 -> {
                val sample = input as Cue2
                sample.startTimeUs
            }
            7 -> {
                val sample = input as Cue2
                sample.endTimeUs
            }
            8 -> {
                // Returns the input itself. The cast only confirms that it is a Session.
                input as Session
            }
            9 -> {
                val bundle = input as Bundle
                // Text is read first because the spans are applied onto it. If the text is absent,
                // any stored spans are ignored and the Caption gets null text.
                var text: CharSequence? = bundle.getCharSequence(Caption.FIELD_TEXT)
                if (text != null) {
                    val spans = bundle.getParcelableArrayList<Bundle>(Caption.FIELD_SPANS)
                    if (spans != null) {
                        val spannable = SpannableString.valueOf(text)
                        // The spannable copy replaces text, so the spans set below end up in the
                        // returned Caption.
                        text = spannable
                        for (spanBundle in spans) {
                            val spanStart = spanBundle.getInt(
                                SpanCodec.START)
                            val spanEnd = spanBundle.getInt(
                                SpanCodec.END)
                            val spanFlags = spanBundle.getInt(
                                SpanCodec.FLAGS)
                            // A missing type key yields -1, which matches no branch below, so that
                            // span entry is skipped silently.
                            val spanType = spanBundle.getInt(
                                SpanCodec.TYPE,
                                -1)
                            val spanData =
                                spanBundle.getBundle(SpanCodec.BUNDLE)
                            // Codes 1, 2 and 3 must match the codes passed to SpanCodec.encodeSpan
                            // in type 10. Codes 1 and 2 require the data bundle, and code 1 also
                            // requires its font string; if either is missing, !! throws
                            // NullPointerException.
                            when (spanType) {
                                1 -> spannable
                                    .setSpan(
                                        ForegroundSpan(
                                            spanData!!.getString(
                                                ForegroundSpan.FONT)!!,
                                            spanData.getInt(ForegroundSpan.COLOR)),
                                        spanStart,
                                        spanEnd,
                                        spanFlags)
                                2 -> spannable
                                    .setSpan(
                                        BackgroundSpan(
                                            spanData!!.getInt(BackgroundSpan.RED),
                                            spanData.getInt(BackgroundSpan.GREEN),
                                            spanData.getInt(BackgroundSpan.BLUE)),
                                        spanStart,
                                        spanEnd,
                                        spanFlags)
                                3 -> spannable
                                    .setSpan(UnderlineSpan(), spanStart, spanEnd, spanFlags)
                            }
                        }
                    }
                }

                // Arguments follow Caption's constructor order. Each absent key becomes a default:
                // -3.4028235E38f for the floats other than vertical offset, and Int.MIN_VALUE for
                // most ints.
                return Caption(
                    text,
                    bundle.getSerializable(
                        Caption.FIELD_TEXT_ALIGNMENT) as Layout.Alignment?,
                    bundle.getSerializable(
                        Caption.FIELD_MULTI_ROW_ALIGNMENT) as Layout.Alignment?,
                    run {
                        // A parcelled Bitmap takes precedence. Otherwise the stored bytes are
                        // decoded, and BitmapFactory returns null for bytes it cannot decode,
                        // which leaves the Caption without a bitmap.
                        var bitmap: Bitmap? = bundle.getParcelable(Caption.FIELD_BITMAP)
                        if (bitmap == null) {
                            val bitmapData =
                                bundle.getByteArray(Caption.FIELD_BITMAP_BYTES)
                            if (bitmapData != null) {
                                bitmap = BitmapFactory.decodeByteArray(
                                    bitmapData,
                                    0,
                                    bitmapData.size)
                            }
                        }
                        bitmap
                    },
                    run {
                        // Line and line type are read only as a pair. If only FIELD_LINE is
                        // present, say 0.5, both fall back: the line becomes -3.4028235E38f and
                        // the type becomes Int.MIN_VALUE.
                        if (bundle.containsKey(Caption.FIELD_LINE) &&
                            bundle.containsKey(Caption.FIELD_LINE_TYPE)) {
                            bundle.getFloat(Caption.FIELD_LINE)
                        } else {
                            -3.4028235E38f
                        }
                    },
                    run {
                        if (bundle.containsKey(Caption.FIELD_LINE) &&
                            bundle.containsKey(Caption.FIELD_LINE_TYPE)) {
                            bundle.getInt(Caption.FIELD_LINE_TYPE)
                        } else {
                            Int.MIN_VALUE
                        }
                    },
                    run {
                        var anchor = Int.MIN_VALUE
                        if (bundle.containsKey(Caption.FIELD_LINE_ANCHOR)) {
                            anchor = bundle.getInt(Caption.FIELD_LINE_ANCHOR)
                        }
                        anchor
                    },
                    run {
                        var position = -3.4028235E38f
                        if (bundle.containsKey(Caption.FIELD_POSITION)) {
                            position = bundle.getFloat(Caption.FIELD_POSITION)
                        }
                        position
                    },
                    run {
                        var anchor = Int.MIN_VALUE
                        if (bundle.containsKey(Caption.FIELD_POSITION_ANCHOR)) {
                            anchor = bundle.getInt(Caption.FIELD_POSITION_ANCHOR)
                        }
                        anchor
                    },
                    run {
                        // Text size and its type are paired in the same way, but here the type
                        // comes before the size in the argument order. With only FIELD_TEXT_SIZE
                        // present, both take their defaults.
                        if (bundle.containsKey(Caption.FIELD_TEXT_SIZE) &&
                            bundle.containsKey(Caption.FIELD_TEXT_SIZE_TYPE)) {
                            bundle.getInt(Caption.FIELD_TEXT_SIZE_TYPE)
                        } else {
                            Int.MIN_VALUE
                        }
                    },
                    run {
                        if (bundle.containsKey(Caption.FIELD_TEXT_SIZE) &&
                            bundle.containsKey(Caption.FIELD_TEXT_SIZE_TYPE)) {
                            bundle.getFloat(Caption.FIELD_TEXT_SIZE)
                        } else {
                            -3.4028235E38f
                        }
                    },
                    run {
                        var size = -3.4028235E38f
                        if (bundle.containsKey(Caption.FIELD_OUTLINE_WIDTH)) {
                            size = bundle.getFloat(Caption.FIELD_OUTLINE_WIDTH)
                        }
                        size
                    },
                    run {
                        var size = -3.4028235E38f
                        if (bundle.containsKey(Caption.FIELD_SHADOW_RADIUS)) {
                            size = bundle.getFloat(Caption.FIELD_SHADOW_RADIUS)
                        }
                        size
                    },
                    // The window colour only counts as set when a colour value is present.
                    bundle.getBoolean(Caption.FIELD_WINDOW_COLOR_SET, false) &&
                        bundle.containsKey(Caption.FIELD_WINDOW_COLOR),
                    run {
                        // This is the default when the colour key is missing. The colour is read
                        // whatever the set flag says, so a colour key with the flag false still
                        // gives that colour, but windowColorSet is false.
                        var value = -16777216
                        if (bundle.containsKey(Caption.FIELD_WINDOW_COLOR)) {
                            value = bundle.getInt(Caption.FIELD_WINDOW_COLOR)
                        }
                        value
                    },
                    run {
                        var value = Int.MIN_VALUE
                        if (bundle.containsKey(Caption.FIELD_EDGE_TYPE)) {
                            value = bundle.getInt(Caption.FIELD_EDGE_TYPE)
                        }
                        value
                    },
                    run {
                        // Vertical offset defaults to 0, not to the float default used for the
                        // other positions.
                        var value = 0f
                        if (bundle.containsKey(Caption.FIELD_VERTICAL_OFFSET)) {
                            value = bundle.getFloat(Caption.FIELD_VERTICAL_OFFSET)
                        }
                        value
                    })
            }
            10 -> {
                val caption = input as Caption
                // Writes the same keys that type 9 reads, so passing the result to a
                // MultiFunction(9) rebuilds an equivalent Caption, apart from spans of other
                // classes.
                return Bundle().apply {
                    caption.text?.let { text ->
                        putCharSequence(Caption.FIELD_TEXT, text)

                        // Only Spanned text carries spans. A plain String stores the text alone.
                        when (text) {
                            is Spanned -> {
                                val encodedSpans = ArrayList<Bundle>()

                                // Only these three span classes are written, under codes 1, 2 and
                                // 3. Any other span on the text is dropped, and decoding cannot
                                // restore it.
                                for (span in text.getSpans(0,
                                    text.length,
                                    ForegroundSpan::class.java)) {
                                    val spanData =
                                        Bundle().also { data ->
                                            data.putString(ForegroundSpan.FONT,
                                                span.fontFamily)
                                            data.putInt(ForegroundSpan.COLOR, span.color)
                                        }
                                    encodedSpans.add(
                                        SpanCodec.encodeSpan(text,
                                            span,
                                            1,
                                            spanData))
                                }
                                for (span in text.getSpans(0,
                                    text.length,
                                    BackgroundSpan::class.java)) {
                                    val spanData =
                                        Bundle().also { data ->
                                            data.putInt(BackgroundSpan.RED, span.red)
                                            data.putInt(BackgroundSpan.GREEN, span.green)
                                            data.putInt(BackgroundSpan.BLUE, span.blue)
                                        }
                                    encodedSpans.add(
                                        SpanCodec.encodeSpan(text,
                                            span,
                                            2,
                                            spanData))
                                }
                                for (span in text.getSpans(0,
                                    text.length,
                                    UnderlineSpan::class.java)) {
                                    encodedSpans.add(
                                        SpanCodec.encodeSpan(
                                            text,
                                            span,
                                            3,
                                            null))
                                }

                                // FIELD_SPANS is written only when at least one span was found.
                                // This matches type 9, which skips span handling when the list is
                                // absent.
                                if (encodedSpans.isNotEmpty()) {
                                    putParcelableArrayList(Caption.FIELD_SPANS, encodedSpans)
                                }
                            }
                        }
                    }

                    // Every scalar is written unconditionally, so line and line type, and text
                    // size and its type, always arrive together and pass the paired checks in type
                    // 9. Defaults are written back as they are; for example a line of
                    // -3.4028235E38f round-trips as the same value.
                    putSerializable(Caption.FIELD_TEXT_ALIGNMENT, caption.textAlignment)
                    putSerializable(Caption.FIELD_MULTI_ROW_ALIGNMENT, caption.multiRowAlignment)
                    putFloat(Caption.FIELD_LINE, caption.line)
                    putInt(Caption.FIELD_LINE_TYPE, caption.lineType)
                    putInt(Caption.FIELD_LINE_ANCHOR, caption.lineAnchor)
                    putFloat(Caption.FIELD_POSITION, caption.position)
                    putInt(Caption.FIELD_POSITION_ANCHOR, caption.positionAnchor)
                    putInt(Caption.FIELD_TEXT_SIZE_TYPE, caption.textSizeType)
                    putFloat(Caption.FIELD_TEXT_SIZE, caption.textSize)
                    putFloat(Caption.FIELD_OUTLINE_WIDTH, caption.outlineWidth)
                    putFloat(Caption.FIELD_SHADOW_RADIUS, caption.shadowRadius)
                    putBoolean(Caption.FIELD_WINDOW_COLOR_SET, caption.windowColorSet)
                    putInt(Caption.FIELD_WINDOW_COLOR, caption.windowColor)
                    putInt(Caption.FIELD_EDGE_TYPE, caption.edgeType)
                    putFloat(Caption.FIELD_VERTICAL_OFFSET, caption.verticalOffset)

                    // The bitmap is stored only as compressed PNG bytes under FIELD_BITMAP_BYTES,
                    // never as a parcelable, so type 9 reads it back through its byte path. PNG is
                    // lossless, so the quality argument 0 does not degrade the image. The boolean
                    // that compress returns goes to AdManager.ensureTrue.
                    caption.bitmap?.let { bitmap ->
                        val byteOutputStream = ByteArrayOutputStream()
                        AdManager.ensureTrue(
                            bitmap.compress(Bitmap.CompressFormat.PNG,
                                0,
                                byteOutputStream))
                        putByteArray(Caption.FIELD_BITMAP_BYTES,
                            byteOutputStream.toByteArray())
                    }
                }
            }
            11 -> {
                val sample = input as Cue2
                // For example, an unset start time gives 0L, while 1500000 gives 1500000.
                val startTimeUs = sample.startTimeUs
                // -9223372036854775807L marks an unset time.
                return if (startTimeUs == -9223372036854775807L) 0L else startTimeUs
            }
            12 -> {
                val track = input as Track
                // Returns whatever Mp4Extractor.a yields for the track.
                Mp4Extractor.a(track)
            }
            else -> (input as Bundleable).toBundle()
        }
    }

    /**
     * Types 0, 4 and 5 cast the value to Double; every other code casts it to Long, so a null
     * value or one of the wrong class throws. Codes without their own branch, such as 3, 10 to 12
     * and 29 and above, reach else and only need a non-negative value.
     */
    override fun isInRange(value: Any?): Boolean {
        return when (type) {
            0 -> {
                // The Double range is inclusive at both ends: 0.0 and 1.0 pass, while 1.0001 and
                // -0.1 fail.
                return value as Double in 0.0..1.0
            }
            1 -> {
                return value as Long >= 0L
            }
            2 -> {
                return value as Long >= 0L
            }
            4 -> {
                return value as Double in 0.0..1.0
            }
            5 -> {
                return value as Double in 0.0..1.0
            }
            6 -> {
                return value as Long >= 0
            }
            7 -> {
                return value as Long >= 0
            }
            8 -> {
                return value as Long >= 0
            }
            9 -> {
                return value as Long >= 0
            }
            13 -> {
                return value as Long >= 0
            }
            14 -> {
                return value as Long >= 0
            }
            15 -> {
                // Types 15, 20 and 21 use a half-open range: 0 and 99 pass, 100 and -1 fail.
                return value as Long in 0L until 100L
            }
            16 -> {
                return value as Long >= 0L
            }
            17 -> {
                return value as Long >= 0L
            }
            18 -> {
                return value as Long >= 0L
            }
            19 -> {
                return value as Long >= 0L
            }
            20 -> {
                return value as Long in 0L until 100L
            }
            21 -> {
                return value as Long in 0L until 100L
            }
            22 -> {
                return value as Long >= 0L
            }
            23 -> {
                return value as Long >= 0L
            }
            24 -> {
                return value as Long >= 0L
            }
            25 -> {
                return value as Long >= 0L
            }
            26 -> {
                return value as Long >= 0L
            }
            27 -> {
                return value as Long >= 0L
            }
            28 -> {
                return value as Long >= 0L
            }
            else -> {
                return value as Long >= 0L
            }
        }
    }

    /**
     * Passes the type code as the repeat mode. Under media3's constants, MultiFunction(2) reports
     * Player.REPEAT_MODE_ALL and MultiFunction(0) reports REPEAT_MODE_OFF.
     */
    override fun invoke(target: Any) {
        (target as Player.Listener).onRepeatModeChanged(type)
    }

    /**
     * Every branch, else included, accepts any list with at least one element, so an empty list is
     * invalid for every type.
     */
    override fun isValid(target: List<Any>): Boolean {
        return when (type) {
            3 -> {
                return target.size >= 1
            }
            10 -> {
                return target.size >= 1
            }
            11 -> {
                return target.size >= 1
            }
            else -> {
                return target.size >= 1
            }
        }
    }

}
