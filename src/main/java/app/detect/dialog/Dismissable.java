/*
 * Empty marker interface that declares no methods to implement.
 */
package app.detect.dialog;

public interface Dismissable {
}
