/*
 * Wraps a session identifier string in a value-equality data class.
 */
package dependency

data class SessionDetails(val sessionId: String)
