/*
 * Serves two roles, depending on which interface method runs. As a Consumer it takes a CueBatch,
 * encodes its cues and duration into bytes and writes them as sample data to the owning
 * SubtitleReader's output. It then writes sample metadata at a time derived from the batch start
 * and the offsets. As an event invoker it forwards the index and time offset to a ConfirmDialog
 * handler.
 */
package app.events;

import com.google.common.collect.v0_2;

public final class MetadataSink implements util.EventInvoker, util.Consumer {
    public final int kind;
    public final Object owner;

    public final int index;

    public final long timeOffset;

    public MetadataSink(Object owner, int index, int kind, long timeOffset) {
        this.kind = kind;
        this.owner = owner;
        this.timeOffset = timeOffset;
        this.index = index;
    }

    /**
     * Fixes kind at 1, so invoke on an instance built here always reaches onCountedTimeUpdate.
     */
    public MetadataSink(int index, long timeOffset, LanguageRegistry target) {
        this.kind = 1;
        this.owner = target;
        this.index = index;
        this.timeOffset = timeOffset;
    }

    @Override
    public void accept(Object obj) {
        subtitle.SubtitleReader reader = (subtitle.SubtitleReader) this.owner;
        int index = this.index;
        subtitle.CueBatch batch = (subtitle.CueBatch) obj;
        common.AdManager.checkNotNull(reader.format);
        serialization.CueSerializer serializer = reader.encoder;
        v0_2 cues = batch.cues;
        long durationUs = batch.durationUs;
        serializer.getClass();
        byte[] encoded = serialization.CueSerializer.encode(durationUs, cues);
        util.ByteArrayReader buffer = reader.buffer;
        buffer.getClass();
        // Resets the reader's reusable buffer over the encoded bytes, so writeData copies exactly
        // encoded.length bytes from it.
        buffer.reset(encoded, encoded.length);
        reader.output.writeData(encoded.length, 0, buffer);
        long startTimeUs = batch.startTimeUs;
        long timeUs = this.timeOffset;
        // An unset start time keeps the plain offset as the sample time.
        if (startTimeUs == -9223372036854775807L) {
            common.AdManager.checkState(reader.format.subsampleOffsetUs == Long.MAX_VALUE);
        } else {
            long subsampleOffsetUs = reader.format.subsampleOffsetUs;
            // With no subsample offset, the time is this offset plus the start: 1000 + 500 gives
            // 1500. Otherwise the subsample offset replaces this.timeOffset, so a start of 500
            // with a subsample offset of 200 gives 700.
            timeUs = subsampleOffsetUs == Long.MAX_VALUE ? timeUs + startTimeUs : startTimeUs + subsampleOffsetUs;
        }
        reader.output.writeMetadata(timeUs, index, encoded.length, 0, null);
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        long timeOffset = this.timeOffset;
        int index = this.index;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ConfirmDialog.onCountedTimeEvent((LanguageRegistry) owner, index, timeOffset, (ValueState) o);
                return;
            default:
                ConfirmDialog.onCountedTimeUpdate((LanguageRegistry) owner, index, timeOffset, (ValueState) o);
        }
    }

}
