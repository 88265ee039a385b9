package presets

/** The preset choices a new list holder starts with. */
enum class Presets { DEFAULT }
