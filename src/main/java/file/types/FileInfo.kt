package file.types

/** A file on disk that a list row stands for. */
interface FileInfo {
    val path: String
}
