package download;

public final class PendingDownload {
    /** Hex digits, lower case. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private PendingDownload() {
    }
}
