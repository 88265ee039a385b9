/*
 * Node for a run of raw input bytes, given by start and length into src. write emits a length
 * header and then each byte as 8 bits.
 */
package encoder;

import bits.BitWriter;

public final class RawRun extends Node {
    public final short start;
    public final short length;

    public RawRun(Node parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitWriter w, byte[] src) {
        int i = 0;
        while (i < length) {
            if (i == 0 || (i == 31 && length <= 62)) {
                // length header before the first byte, and before byte 31
                // when the run is split into two short chunks
                w.writeBits(31, 5);
                // Runs over 62 bytes get one header carrying length minus 31 in 16 bits (70 gives
                // 39). Shorter runs split at 31: a run of 40 writes 31, then 9 before byte 31.
                if (length > 62) {
                    int size = length - 31;
                    w.writeBits(size, 16);
                } else {
                    if (i == 0) {
                        int size = Math.min(length, 31);
                        w.writeBits(size, 5);
                    } else {
                        int size = length - 31;
                        w.writeBits(size, 5);
                    }
                }
            }
            w.writeBits(src[start + i], 8);
            ++i;
        }
    }

    @Override
    public final String toString() {
        // The range is inclusive, so start 4 with length 3 prints <4::6>.
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
