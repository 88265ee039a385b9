/*
 * Packs bits into int words, with bit n stored at bit n%32 of word n/32, so get reads back exactly
 * what writeBits appended.
 */
package bits;

/** Appends bits, most significant first, to a growing bit array. */
public final class BitWriter {
    private int[] words = new int[1];
    private int size;

    public void writeBits(int value, int numBits) {
        // Takes the low numBits of value, highest first: writeBits(5, 3) appends 1, 0, 1.
        for (int i = numBits - 1; i >= 0; i--) {
            if (size == words.length * 32) {
                words = java.util.Arrays.copyOf(words, words.length * 2);
            }
            if (((value >> i) & 1) != 0) {
                words[size / 32] |= 1 << (size & 31);
            }
            size++;
        }
    }

    public int getSize() {
        return size;
    }

    public boolean get(int i) {
        return (words[i / 32] & (1 << (i & 31))) != 0;
    }
}
