/*
 * One no-argument hook, onAdPlayComplete, for its holder to call.
 */
package callback

interface AdPlayListener {
    fun onAdPlayComplete()
}
