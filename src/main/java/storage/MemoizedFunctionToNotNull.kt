package storage

/** A function whose result for each key is computed once and kept. */
interface MemoizedFunctionToNotNull : (Any?) -> Any?
