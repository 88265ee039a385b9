package playertab

/** The player tab's folder names row (PlayerTabPageCallback reads it under this class). */
typealias CategoryAdapter = app.download.callbacks.PlayerTabAdapter
