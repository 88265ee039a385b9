package app.media.parse2

/**
 * This subclass fixes the type argument to Map<String, Any>.
 */
class StringMapTypeToken : jb.a_2<Map<String, Any>>()
