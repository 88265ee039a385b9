/*
 * Names media3's CueGroup as CueGroup in the text package.
 */
package text

typealias CueGroup = androidx.media3.common.text.CueGroup
