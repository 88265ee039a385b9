package files

/** Orders the files of a listing. */
interface FileSorter
