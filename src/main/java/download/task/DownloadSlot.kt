/*
 * Feeds downloaded byte counts into one SpeedCalculator and reads speeds back from it.
 */
package download.task

import com.liulishuo.okdownload.SpeedCalculator

/** Speed of one download slot, over OkDownload's SpeedCalculator. */
class DownloadSlot {
    private val calculator = SpeedCalculator()

    fun increase(bytes: Long) = calculator.downloading(bytes)

    fun speed(): String = calculator.speed()

    fun speedText(): String = calculator.speed()

    /**
     * Flushes the calculator's instant window, so each call starts a new one.
     */
    fun instantSpeed(): Long = calculator.instantBytesPerSecondAndFlush

    fun averageBytesPerSecond(): Long = calculator.bytesPerSecondFromBegin
}
