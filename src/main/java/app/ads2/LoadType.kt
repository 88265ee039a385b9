package app.ads2

/** How AdManager fills its caches: DEFAULT loads every format, OPEN_ONLY only the open ad. */
enum class LoadType { DEFAULT, OPEN_ONLY }
