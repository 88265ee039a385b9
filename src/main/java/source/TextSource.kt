/*
 * Scans text from its start for the first character with a strong direction and reports that
 * direction as a number.
 */
package source

import app.text2.DirectionHeuristic

/** The first strong character decides: 0 right-to-left, 1 left-to-right, 2 none found. */
object TextSource : DirectionHeuristic {
    override fun checkDirection(charSequence: CharSequence, count: Int): Int {
        // Only the first count characters are read, and weak or neutral ones, such as digits and
        // spaces, are passed over.
        for (i in 0 until count) {
            when (Character.getDirectionality(charSequence[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> return 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> return 0
            }
        }
        return 2
    }
}
