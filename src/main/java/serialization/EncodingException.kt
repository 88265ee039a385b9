/*
 * A checked exception for encoding failures, with an optional cause.
 */
package serialization

class EncodingException(message: String, cause: Throwable? = null) : Exception(message, cause)
