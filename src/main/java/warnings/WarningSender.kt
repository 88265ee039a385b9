package warnings

/** Reports a warning met while evaluating a layout. */
interface WarningSender
