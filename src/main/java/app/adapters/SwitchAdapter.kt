/*
 * Implements many single-method callback interfaces from the media player library and local
 * providers in one class, with the constructor's kind choosing the behaviour of those methods that
 * switch on it; the other methods ignore kind and forward to static helpers. Most of the logic is
 * in apply, which reads an android Cursor in a way picked by kind. The only state is the immutable
 * kind, so one instance always behaves the same way. Callers must pass the argument type that the
 * chosen kind expects, because each branch casts its input and a mismatch throws
 * ClassCastException.
 */
package app.adapters

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.SurfaceView
import app.emoji.compat.FontNameResolver
import com.facebook.z_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.DebugViewProvider
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.textfield.x_2
import transport.ConfigFactory
import providers.ApplicationInfoProvider
import providers.PlaybackCallback
import conversion.TypeConverter
import persistence.FrameEvaluator
import synchronization.LockTimeoutException
import java.lang.reflect.Constructor

// One object serving many small callbacks; `kind` selects which behaviour each call uses.
class SwitchAdapter(val kind: Int) : ApplicationInfoProvider, PlaybackCallback, FrameEvaluator, ListenerSet.IterationFinishedEvent<Any>, Bundleable.Creator<Bundleable>, Consumer<Any>, DrmSessionManager.DrmSessionReference, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, ChunkExtractor.Factory, HlsExtractorFactory, CacheKeyFactory, DebugViewProvider, x_2, FontNameResolver {
  /**
   * The listener and flag set go to a static analytics helper; p0 must be an AnalyticsListener or
   * the cast throws.
   */
  override fun invoke(p0: Any, p1: FlagSet) {
    DefaultAnalyticsCollector.i0(p0 as AnalyticsListener, p1)
  }

  override fun evaluate(p1: Int, p2: Int, p3: Int, p4: Int, p5: Int): Boolean {
    // Kind 15 uses the MP3 extractor's predicate; every other kind uses the ID3 decoder's.
    return when(this.kind) {
      15 -> Mp3Extractor.b(p1, p2, p3, p4, p5)
      else -> Id3Decoder.a(p1, p2, p3, p4, p5)
    }
  }

  override fun apply(des: Any?): Any? {
    return when(this.kind) {
      // Reads column 0 of the first row only; an empty cursor yields 0L, so callers cannot tell a
      // stored zero from no row, unlike kind 3.
      0 -> {
        des as Cursor
        if (des.moveToNext()) des.getLong(0) else 0L
      }
      // Never returns normally: the given throwable becomes the cause of a LockTimeoutException.
      1 -> {
        des as Throwable
        throw LockTimeoutException("Timed out while trying to acquire the lock.", des)
      }
      // Builds one object per remaining row from columns 1 to 3, leaving column 0 unread; a cursor
      // with no rows gives an empty list.
      2 -> {
        des as Cursor
        val arrayList = ArrayList<Any>()
        while (des.moveToNext()) {
          val type: z_2 = ConfigFactory.newBuilder()
          type.D(des.getString(1))
          type.F(TypeConverter.fromValue(des.getInt(2)))
          val string = des.getString(3)
          // A null column 3 leaves the bytes null; otherwise the string is Base64-decoded with
          // flags 0, the default alphabet.
          type.v = if (string == null) null else Base64.decode(string, 0)
          arrayList.add(type.f())
        }
        arrayList
      }
      // Like kind 0, but an empty cursor gives null instead of 0L.
      3 -> {
        des as Cursor
        if (des.moveToNext()) des.getLong(0) else null
      }
      // Checks the row count without moving the cursor, so it is true for any cursor holding a
      // row.
      4 -> {
        des as Cursor
        des.count > 0
      }
      // Advances by one row; true means that row exists.
      5 -> {
        des as Cursor
        des.moveToNext()
      }
      else -> {
        // Joins the column 0 blobs of all rows in row order, using two passes: collect and sum the
        // sizes, then allocate once and copy. For blobs of 3 and 5 bytes the result has 8 bytes,
        // with the second blob starting at offset 3. A null blob throws because of the non-null
        // assertion.
        des as Cursor
        val arrayList = ArrayList<ByteArray>()
        var i = 0
        while (des.moveToNext()) {
          val byteArray = des.getBlob(0)!!
          arrayList.add(byteArray)
          i += byteArray.size
        }
        val bArr = ByteArray(i)
        // The first loop leaves the total size in i; it is reset here and reused as the write
        // offset.
        i = 0
        for (i2 in arrayList.indices) {
          val bArr2 = arrayList[i2]
          System.arraycopy(bArr2, 0, bArr, i, bArr2.size)
          i += bArr2.size
        }
        bArr
      }
    }
  }

  override fun accept(p0: Any) {
    // Kind 9 reports keys removed, kind 10 keys loaded, and any other kind keys restored; p0 must
    // be an EventDispatcher.
    when(this.kind) {
      9 -> {
        (p0 as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
        Unit
      }
      10 -> {
        (p0 as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
        Unit
      }
      else -> {
        (p0 as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
        Unit
      }
    }
  }

  override fun getDebugPreviewSurfaceView(p1: Int, p2: Int): SurfaceView {
    return DebugViewProvider.c(p1, p2)
  }

  override fun isInRange(p0: Any?): Boolean {
    // Kinds 6, 10 and 11 expect a Double and accept the closed range 0.0 to 1.0, so 1.0 passes and
    // 1.01 fails; every other kind expects a Long and accepts zero or more, so -1 fails.
    return when(this.kind) {
      6 -> if ((p0 as Double) >= 0.0 && p0 <= 1.0) true else false
      7 -> if ((p0 as Long) >= 0) true else false
      8 -> if ((p0 as Long) >= 0) true else false
      10 -> if ((p0 as Double) >= 0.0 && p0 <= 1.0) true else false
      11 -> if ((p0 as Double) >= 0.0 && p0 <= 1.0) true else false
      12 -> if ((p0 as Long) >= 0) true else false
      13 -> if ((p0 as Long) >= 0) true else false
      14 -> if ((p0 as Long) >= 0) true else false
      15 -> if ((p0 as Long) >= 0) true else false
      18 -> if ((p0 as Long) >= 0) true else false
      19 -> if ((p0 as Long) >= 0) true else false
      20 -> if ((p0 as Long) >= 0) true else false
      21 -> if ((p0 as Long) >= 0) true else false
      22 -> if ((p0 as Long) >= 0) true else false
      23 -> if ((p0 as Long) >= 0) true else false
      24 -> if ((p0 as Long) >= 0) true else false
      25 -> if ((p0 as Long) >= 0) true else false
      26 -> if ((p0 as Long) >= 0) true else false
      27 -> if ((p0 as Long) >= 0) true else false
      28 -> if ((p0 as Long) >= 0) true else false
      else -> if ((p0 as Long) >= 0) true else false
    }
  }

  override fun getConstructor(): Constructor<out Extractor>? {
    // Kind 13 takes the constructor from c, all other kinds from b; either may return null.
    return when(this.kind) {
      13 -> DefaultExtractorsFactory.c()
      else -> DefaultExtractorsFactory.b()
    }
  }

  override fun isValid(p0: MutableList<Any>?): Boolean {
    // Each branch applies the same test, true when the list has at least one element; a null list
    // throws at the non-null assertion.
    return when(this.kind) {
      9 -> if (p0!!.size >= 1) true else false
      0 -> if (p0!!.size >= 1) true else false
      1 -> if (p0!!.size >= 1) true else false
      2 -> if (p0!!.size >= 1) true else false
      3 -> if (p0!!.size >= 1) true else false
      16 -> if (p0!!.size >= 1) true else false
      4 -> if (p0!!.size >= 1) true else false
      5 -> if (p0!!.size >= 1) true else false
      else -> if (p0!!.size >= 1) true else false
    }
  }

  override fun fromBundle(p0: Bundle): Bundleable? {
    // Kind picks the type to rebuild from the bundle: 8 audio attributes, 17 ad playback state, 18
    // an ad group, 22 a cue, 23 a cue group, 26 color info, and any other kind a video size.
    return when(this.kind) {
      8 -> AudioAttributes.a(p0)
      17 -> AdPlaybackState.a(p0)
      18 -> AdPlaybackState.AdGroup.a(p0)
      22 -> Cue.a(p0)
      23 -> CueGroup.a(p0)
      26 -> ColorInfo.a(p0)
      else -> VideoSize.a(p0)
    }
  }

  override fun createProgressiveMediaExtractor(p1: Int, p2: Format, p3: Boolean, p4: MutableList<Format>, p5: TrackOutput?, p6: PlayerId): ChunkExtractor? {
    // Kind 19 builds the bundled extractor; every other kind uses the MediaParser-based one with
    // the same arguments.
    return when(this.kind) {
      19 -> BundledChunkExtractor.a(p1, p2, p3, p4, p5, p6)
      else -> MediaParserChunkExtractor.a(p1, p2, p3, p4, p5, p6)
    }
  }

  override fun buildCacheKey(p1: DataSpec): String? {
    return CacheKeyFactory.b(p1)
  }

  override fun createExtractor(p1: Uri?, p2: Format?, p3: MutableList<Format>?, p4: TimestampAdjuster?, p5: MutableMap<String, MutableList<String>>?, p6: ExtractorInput?, p7: PlayerId?): HlsMediaChunkExtractor? {
    return MediaParserHlsMediaChunkExtractor.a(p1, p2, p3, p4, p5, p6, p7)
  }

  override fun resolveFontName(p1: Context): String {
    // Returns the target SDK version as decimal text, so 33 becomes "33"; without application info
    // it returns an empty string.
    val applicationInfo = p1.applicationInfo
    return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
  }

  override fun release() {
    // Delegates to a static release helper and does not read kind.
    DrmSessionManager.DrmSessionReference.a()
    Unit
  }
}
