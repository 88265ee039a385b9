/*
 * Names okio's Buffer ByteQueue: writes append, reads take from the front.
 */
package bytes

typealias ByteQueue = okio.Buffer
