package cache

import java.security.MessageDigest

/** A pooled SHA-256 digest for building cache key strings. */
class DigestHolder(@JvmField val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256"))
