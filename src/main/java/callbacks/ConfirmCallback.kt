package callbacks

/** A three-argument callback (row menus, confirm actions, JSON field readers). */
interface ConfirmCallback : (Any?, Any?, Any?) -> Any?
