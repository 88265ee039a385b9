package app.detect.dialog

import app.ui.common.MenuItem

/** A menu row's icon: the drawable id the item was built with (0 for none). */
val MenuItem.iconRes: Int get() = id
