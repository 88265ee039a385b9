/*
 * Names media3's TsPayloadReader.TrackIdGenerator as TrackIds in the tracks package.
 */
package tracks

typealias TrackIds = androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator
