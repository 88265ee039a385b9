package transport

// media3's transport-stream section types, under the names MultiRoleHandler uses.
typealias SectionConsumer = androidx.media3.extractor.ts.SectionPayloadReader
typealias SectionReader = androidx.media3.extractor.ts.SectionReader
typealias TrackIdGenerator = androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator
typealias TransportStreamExtractor = androidx.media3.extractor.ts.TsExtractor
