/*
 * Fills one charging-log row: the item's type sets the day and month label colors and picks which
 * of two view groups shows, and logDate supplies every displayed date or time.
 */
package at.renrovia.autostrom.feature.charging

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import at.renrovia.autostrom.R
import at.renrovia.autostrom.common.DateFormat
import at.renrovia.autostrom.common.DurationConverter
import at.renrovia.autostrom.databinding.AdapterChargingLogBinding

/**
 * ViewHolder for charging station logs.
 */
class ChargingLogViewHolder(
    val binding: AdapterChargingLogBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds [ChargingLogAdapterItem] to [AdapterChargingLogBinding] and interprets item type.
     * @param log [ChargingLogAdapterItem] to bind to view
     */
    fun setData(log: ChargingLogAdapterItem) {
        with (binding) {
            // Only CURRENT_CHARGING gets the main color; every other type value gets the text
            // color.
            outLogDay.setTextColor(outLogDay.resources.getColor(if (log.type == ChargingLogAdapterItem.CURRENT_CHARGING) R.color.main else R.color.text))
            outLogDay.text = DateFormat().util("").getDisplayDateFromTimestamp(log.logDate, "dd")

            outLogMonth.setTextColor(outLogMonth.resources.getColor(if (log.type == ChargingLogAdapterItem.CURRENT_CHARGING) R.color.main else R.color.text))
            outLogMonth.text = DateFormat().util("").getDisplayDateFromTimestamp(log.logDate, "MMM")

            // Any type but LOG takes the current-charging branch, so an unknown type shows text
            // colors with the current-charging layout.
            if (log.type == ChargingLogAdapterItem.LOG) {
                // Both groups are set on each bind because recycled holders keep the previous
                // row's visibility.
                groupCurrentCharging.visibility = View.GONE
                groupLog.visibility = View.VISIBLE
                outLogStationTitle.text = log.logTitle
                // A null duration shows "0 sek".
                outLogDuration.text = log.logTime?.let { DurationConverter.getDurationFromServerDuration(it) } ?: "0 sek"
                outLogEvseid.text = log.logEvseId
            } else {
                groupLog.visibility = View.GONE
                groupCurrentCharging.visibility = View.VISIBLE
                // The start time, formatted as HH:mm, is inserted into the string resource.
                outCurrentChargingStart.text = outCurrentChargingStart.context.getString(
                    R.string.charging_current_charging_start,
                    DateFormat().util("").getDisplayDateFromTimestamp(log.logDate, "HH:mm")
                )
            }
        }
    }
}
