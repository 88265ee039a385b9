package app.runtime

import androidx.media3.common.Format

/** The format's sample MIME type, under the name the dispatcher reads. */
internal val Format.n: String? get() = sampleMimeType
