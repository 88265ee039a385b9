package app.media.parse2

class MapTypeToken2 : jb.a_2<Map<String, @JvmSuppressWildcards Any>>() {
}
