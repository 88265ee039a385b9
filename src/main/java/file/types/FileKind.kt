package file.types

/** The kinds of file the type picker offers, in its order (codes 0 to 4). */
enum class FileKind { IMG, VIDEO, DOC, AUDIO, APK }
