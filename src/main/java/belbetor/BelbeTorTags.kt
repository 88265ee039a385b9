/*
 * Holds one shared log tag, built with the work library's prefixing helper.
 */
package belbetor

import androidx.work.Logger

object BelbeTorTags {
    val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
