/*
 * Shorter names for Media3's extractor output types; two of them name ExtractorOutput.
 */
package extractor

typealias ExtractorOutput = androidx.media3.extractor.ExtractorOutput
typealias ExtractorSink = androidx.media3.extractor.ExtractorOutput
typealias OutputTrack = androidx.media3.extractor.TrackOutput
