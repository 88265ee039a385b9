package ads

/** PRELOAD: the start screen waits for the open ad; DEFAULT: loads run in the background. */
enum class AdLoadMode { DEFAULT, PRELOAD }
