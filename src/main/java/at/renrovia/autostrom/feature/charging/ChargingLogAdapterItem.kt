package at.renrovia.autostrom.feature.charging

import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillDurationItem

/**
 * Container class to differentiate between current charging log & history.
 */
data class ChargingLogAdapterItem(
    /** Differentiate item type */
    val type: Int,
    /** Timestamp for formatting */
    val logDate: String,
    /** Charging duration as delivered by the server */
    val logTime: ChargingDetailsBillDurationItem?,
    /** Charging station title */
    val logTitle: String?,
    /** Charging station EVSE ID */
    val logEvseId: String?
) {
    /**
     * Values for type. Any value other than LOG is shown the same way as CURRENT_CHARGING by the
     * view holder.
     */
    companion object {
        const val CURRENT_CHARGING = 0
        const val LOG = 1
    }
}
