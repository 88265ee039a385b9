package viewmodel

/** The view model state that a transform.Transformer produces. */
interface StartupViewModel
