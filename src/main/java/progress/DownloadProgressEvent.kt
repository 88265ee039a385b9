package progress

/** A download progress event that a transform.Transformer folds into the view model. */
interface DownloadProgressEvent
