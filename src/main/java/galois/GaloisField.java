/*
 * Arithmetic over binary fields of size 16 to 4096. The constructor builds exponent and logarithm
 * tables by repeated doubling modulo the primitive polynomial, and multiply adds logarithms and
 * looks the sum up in the exponent table; six shared instances are built at class load.
 */
package galois;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(
        0x01069, 4096, 1
    );
    public static final GaloisField FIELD_1024 = new GaloisField(
        0x00409, 1024, 1
    );
    public static final GaloisField FIELD_64 = new GaloisField(
        0x00043, 64, 1
    );
    public static final GaloisField FIELD_16 = new GaloisField(
        0x00013, 16, 1
    );
    public static final GaloisField FIELD_256 = new GaloisField(
        0x0011d, 256, 0
    );
    public static final GaloisField FIELD_256_QR = new GaloisField(
        0x0012d, 256, 1
    );

    public final int primitivePolynomial;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;

    public final GaloisPolynomial zeroPolynomial;

    public GaloisField(final int primitivePolynomial, final int size, final int generatorBase) {
        this.primitivePolynomial = primitivePolynomial;
        this.size = size;
        this.generatorBase = generatorBase;

        this.expTable = new int[size];
        this.logTable = new int[size];

        // Walks the powers of 2: each step shifts left and, once the value reaches size, reduces
        // it by XOR with the polynomial; with size 16 and 0x13, 8 doubles to 16, and 16 XOR 0x13
        // gives 3.
        int x = 1;

        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;

            if (x >= size) {
                x ^= primitivePolynomial;
                x &= size - 1;
            }

        }

        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        this.zeroPolynomial = new GaloisPolynomial(this, new int[]{0});
        // the polynomial "1" is built as well but not kept
        new GaloisPolynomial(this, new int[]{1});
    }

    public final int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled here before the tables are used.
        if (a == 0 || b == 0) {
            return 0;
        }

        int logSum = logTable[a] + logTable[b];

        // With size 16, 2 times 8 adds logs 1 and 3 to get expTable[4], which is 3; the modulo
        // wraps larger sums.
        return expTable[(logSum) % (size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitivePolynomial) + ',' + size + ')';
    }
}
