/*
 * Binds charging log items to rows of the charging list, each row inflated with its own binding
 * and filled by the holder's setData. The public list is changed in place by the fragment, which
 * must notify afterwards since the count reads the list directly.
 */
package at.renrovia.autostrom.feature.charging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.renrovia.autostrom.databinding.AdapterChargingLogBinding

class ChargingLogAdapter(
    val data: MutableList<ChargingLogAdapterItem>
) : RecyclerView.Adapter<ChargingLogViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargingLogViewHolder {
        val binding = AdapterChargingLogBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ChargingLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChargingLogViewHolder, position: Int) =
        holder.setData(data[position])


    override fun getItemCount(): Int = data.size
}
