package accessibility

/** Tells whether accessibility services are on while layout blocks are bound. */
interface DivAccessibilityStateProvider
