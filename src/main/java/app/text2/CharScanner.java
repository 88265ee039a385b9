package app.text2;

/** Walks a text's characters and gives their bidi directionality. */
public final class CharScanner {
    /** Character.getDirectionality of each char below U+0700, looked up once. */
    public static final byte[] DIRECTIONALITY_TABLE = new byte[0x700];

    static {
        for (int c = 0; c < 0x700; c++) {
            DIRECTIONALITY_TABLE[c] = Character.getDirectionality(c);
        }
    }

    public final CharSequence text;
    public final int length;
    public int index;
    public char lastChar;

    public CharScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back one code point and gives its directionality. */
    public byte previousDirectionality() {
        lastChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        index--;
        return lastChar < 0x700 ? DIRECTIONALITY_TABLE[lastChar] : Character.getDirectionality(lastChar);
    }
}
