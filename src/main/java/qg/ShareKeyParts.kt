package qg

/** A share key: "type#key#id", or "type#id" when the key is empty. */
class ShareKeyParts(val type: Int, val key: String, val id: Long)
