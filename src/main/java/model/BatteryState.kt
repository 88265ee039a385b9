package model

/** The device state attached to a crash report. */
data class BatteryState(
    val batteryLevel: Double?,
    val batteryVelocity: Int,
    val proximityOn: Boolean,
    val orientation: Int,
    val ramUsed: Long,
    val diskUsed: Long,
)
