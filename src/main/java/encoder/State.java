/*
 * Immutable cost state for an encoding search: prev ends a backward node chain, mode is the
 * current mode, bytes counts pending raw bytes and bits totals the cost. Each with method returns
 * a new state. withRawRun turns the pending bytes into a RawRun node. Table entries pack a code
 * length above bit 16 and the code in the low 16 bits.
 */
package encoder;

public final class State {
    public static final State EMPTY = new State(Node.EMPTY_NODE, 0, 0, 0);

    public final Node prev;
    public final int mode;
    public final int bytes;
    public final int bits; // total including previous nodes

    public State(Node prev, int mode, int bytes, int bits) {
        this.prev = prev;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final State withMode(int i) {
        int mode = this.mode;
        int bits = this.bits;
        Node prev = this.prev;

        // modes 2 and 4 switch to mode 0 first
        if (mode == 4 || mode == 2) {
            int[] modeChange = CodeTables.LATCH_TABLE[mode];
            int change = modeChange[0];

            int codeLength = change >> 16;
            int code = 0xffff & change;
            prev = new BitsNode(prev, code, codeLength);
            mode = 0;
            bits += codeLength;
        }

        int bytes = this.bytes;
        int len = 8;

        // head
        if (bytes == 0 || bytes == 31) {
            len = 18;
        } else if (bytes == 62) {
            len = 9;
        }

        State state = new State(prev, mode, bytes + 1, bits + len);
        // A run closes at 2078 bytes, and i + 1 is passed as the end so the current byte is
        // included.
        return state.bytes == 2078 ? state.withRawRun(i + 1) : state;
    }

    public final State withRawRun(int i) {
        int bytes = this.bytes;
        if (bytes == 0)
            return this;

        Node prev = this.prev;
        // i is one past the last pending byte, so the run starts at i - bytes. bits stays
        // unchanged because each byte was already charged.
        prev = new RawRun(prev, i - bytes, bytes);

        return new State(prev, mode, 0, bits);
    }

    public final boolean isCheaperThan(State other) {
        // cost of state
        int cost = CodeTables.LATCH_TABLE[mode][other.mode] >> 16;
        int thisBits = this.bits + cost;
        int otherBytes = other.bytes;

        // Example: this.bits 40 plus latch cost 5, against other.bits 50 with 3 pending bytes
        // while this has none, gives 55, so this is not cheaper.
        if (otherBytes > 0 && (this.bytes == 0 || this.bytes > otherBytes)) {
            // other has pending bytes, add a penalty
            thisBits += 10;
        }

        return thisBits <= other.bits;
    }

    public final State withBits(int mode, int value) {
        int bits = this.bits;
        Node prev = this.prev;

        if (mode != this.mode) {
            int w = CodeTables.LATCH_TABLE[this.mode][mode];

            int codeLength = w >> 16;
            int code = 0xffff & w;
            prev = new BitsNode(prev, code, codeLength);
            bits += codeLength;
        }

        int len = mode == 2 ? 4 : 5;
        prev = new BitsNode(prev, value, len);

        // The pending byte count is reset to 0 here without creating a RawRun node.
        return new State(prev, mode, 0, bits + len);
    }

    public final State withDistanceCode(int distance, int value) {
        int mode = this.mode;
        int len = mode == 2 ? 4 : 5;
        int code = CodeTables.SHIFT_TABLE[mode][distance];

        Node prev = this.prev;
        prev = new BitsNode(prev, code, len);
        prev = new BitsNode(prev, value, 5);

        return new State(prev, mode, 0, this.bits + len + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", CodeTables.MODE_NAMES[mode], bits, bytes);
    }
}
