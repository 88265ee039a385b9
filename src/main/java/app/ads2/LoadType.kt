package app.ads2

/** PRELOAD: the start screen waits for the open ad; DEFAULT: every format loads in the background. */
enum class LoadType { DEFAULT, PRELOAD }
