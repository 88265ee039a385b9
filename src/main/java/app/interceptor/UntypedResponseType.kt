package app.interceptor

import app.reflect.TypeCapture

/**
 * Subclassing keeps the Any type argument available at runtime for deserialization.
 */
class UntypedResponseType : TypeCapture<Any>()
