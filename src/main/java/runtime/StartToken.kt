/*
 * Names WorkManager's start-stop token type StartToken in this package.
 */
package runtime

typealias StartToken = androidx.work.impl.StartStopToken
