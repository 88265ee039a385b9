/*
 * Empty marker type shared by ErrorCodeResult and MessageResult.
 */
package app.detect.dialog;

public interface Result {
}
