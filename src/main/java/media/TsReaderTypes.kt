package media

// media3's byte/bit readers and timestamp adjuster, under the names the TS section reader uses.
typealias BitReader = androidx.media3.common.util.ParsableBitArray
typealias ByteReader = androidx.media3.common.util.ParsableByteArray
typealias TimeAdjuster = androidx.media3.common.util.TimestampAdjuster
typealias FormatBuilder = androidx.media3.common.Format.Builder
