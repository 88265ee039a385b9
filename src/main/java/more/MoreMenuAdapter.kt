package more

/** The adapter of the "more" popup menus. */
typealias MoreMenuAdapter = popup.MenuAdapter
