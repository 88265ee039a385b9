package result

/** Outcome of a unit's load round. */
enum class AdResult { OM_SUCCESS, OM_FAILED }
