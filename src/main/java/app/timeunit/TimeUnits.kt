/*
 * Converts durations between the TimeUnits held by two holders, as a fraction or as a truncated
 * whole number.
 */
package app.timeunit

fun convertDuration(duration: Double, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Double {
    val ratio = targetUnit.timeUnit.convert(1, sourceUnit.timeUnit)
    // A ratio of 0 means the target unit is coarser, so it divides instead: 1500 ms to seconds
    // gives 1.5.
    return if (ratio > 0) {
        duration * ratio
    } else {
        duration / sourceUnit.timeUnit.convert(1, targetUnit.timeUnit)
    }
}

fun convertWholeDuration(duration: Long, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Long =
    targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
