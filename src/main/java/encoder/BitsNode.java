/*
 * Node that emits one fixed-width code. write passes the low bitCount bits of value to the
 * BitWriter, and toString shows those bits in binary.
 */
package encoder;

import bits.BitWriter;

public final class BitsNode extends Node {
    public final short value;
    public final short bitCount;

    public BitsNode(Node parent, int value, int bitCount) {
        super(parent);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void write(BitWriter bitWriter, byte[] src) {
        bitWriter.writeBits(value, bitCount);
    }

    @Override
    public final String toString() {
        int mask = (1 << bitCount) - 1;
        // The added top 1 keeps leading zeros: value 5 with bitCount 4 gives 10101, which prints
        // as <0101>.
        int v = 1 << bitCount | (mask & value);
        String binary = Integer.toBinaryString(v);
        return "<" + binary.substring(1) + ">";
    }
}
