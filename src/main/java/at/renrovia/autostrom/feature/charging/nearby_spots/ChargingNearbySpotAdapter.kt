/*
 * Shows a list of spots in a RecyclerView and gives every row holder the same callback for
 * reporting a tapped spot. The adapter has no update method of its own. ChargingNearbySpotFragment
 * changes data in place and then calls notifyDataSetChanged.
 */
package at.renrovia.autostrom.feature.charging.nearby_spots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.renrovia.autostrom.databinding.AdapterChargingNearbySpotBinding
import at.renrovia.etfdatasource.domain.SpotItem

class ChargingNearbySpotAdapter(
    val data: MutableList<SpotItem>,
    val onClickedSpot: ((spot: SpotItem) -> Unit)
) : RecyclerView.Adapter<ChargingNearbySpotViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargingNearbySpotViewHolder {
        val binding = AdapterChargingNearbySpotBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ChargingNearbySpotViewHolder(binding, onClickedSpot)
    }

    // The last spot gets the bottom margin.
    override fun onBindViewHolder(holder: ChargingNearbySpotViewHolder, position: Int) =
        holder.setData(data[position], position, data.size - 1)

    override fun getItemCount(): Int = data.size
}
