package at.renrovia.autostrom.feature.charging.nearby_spots

import android.util.TypedValue
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.renrovia.autostrom.R
import at.renrovia.autostrom.databinding.AdapterChargingNearbySpotBinding
import at.renrovia.etfdatasource.domain.SpotItem

import com.squareup.picasso.Picasso

import java.util.Locale

import kotlin.math.roundToInt

class ChargingNearbySpotViewHolder(
    val binding: AdapterChargingNearbySpotBinding,
    val onClickedSpot: ((spot: SpotItem) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(spotItem: SpotItem, position: Int, lastPosition: Int) {
        // adds an extra bottom margin when the position is the last one
        val params = binding.containerNearbySpot.layoutParams as ViewGroup.MarginLayoutParams
        // The 80dp bottom margin applies only when the caller passes a position equal to lastPosition;
        // at density 2.0 it is 160 px. Every other position resets it to 0, so a recycled holder
        // does not keep the margin.
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            if (position == lastPosition) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                binding.containerNearbySpot.resources.displayMetrics
            ).roundToInt() else 0
        )
        // The margins were changed in place on the existing params, so a new layout pass is
        // requested.
        binding.containerNearbySpot.requestLayout()

        spotItem.plug?.apply {
            // A null or blank icon URL loads the bundled fallback drawable.
            if (this.iconUrl == null || this.iconUrl.isBlank()) {
                Picasso.get().load(R.drawable.map_detail_plug_fallback)
                    .fit()
                    .centerInside()
                    .into(binding.imagePlug)
            } else {
                Picasso.get()
                    .load(this.iconUrl)
                    .fit()
                    .centerInside()
                    .into(binding.imagePlug)
            }
            binding.outName.text = this.name
        }
        // Locale.US keeps '.' as the decimal separator; a power of 22 is shown as "22.0".
        binding.outPower.text = itemView.context.getString(
            R.string.plug_info_power,
            String.format(Locale.US, "%.1f", spotItem.power.toDouble())
        )
        binding.outSpotId.text = spotItem.hubjectEvseId
        binding.outSpotStationName.text = spotItem.stationTitle
        // The listener is set again on every bind so a recycled holder reports the spot it
        // currently shows.
        binding.containerNearbySpot.setOnClickListener {
            onClickedSpot(spotItem)
        }
    }
}
