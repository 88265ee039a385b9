/*
 * Lets code in clicks use app.ads2's ButtonClickListener by this name.
 */
package clicks

typealias DebounceClickListener = app.ads2.ButtonClickListener
