/*
 * A Result carrying only an integer code, fixed at construction.
 */
package app.detect.dialog;

public final class ErrorCodeResult implements Result {
    public final int code;

    public ErrorCodeResult(int code) {
        this.code = code;
    }
}
