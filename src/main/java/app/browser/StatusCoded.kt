package app.browser

/** Outcome of adding a speed-dial shortcut. */
enum class StatusCoded { SUCCESS, ALREADY_FULL, FAIL }
