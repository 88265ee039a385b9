/*
 * Empty interface with no methods, usable only as a type tag.
 */
package ui.dialog;

public interface DialogMarker {
}
