// Stand-in for media3's AV1 decoder extension (native libgav1; not served by a registry). Only the
// member the app calls: output buffers are handed back to it.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

public abstract class Gav1Decoder {
    public abstract void releaseOutputBuffer(VideoDecoderOutputBuffer buffer);
}
