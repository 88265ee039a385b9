/*
 * Gives app.dialog2.ConfirmDialog a second name here; both names are one type.
 */
package dialogs

typealias ConfirmDialog = app.dialog2.ConfirmDialog
