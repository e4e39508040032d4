/*
 * Shows charging log entries in a RecyclerView, one row per LogAdapterItem. The adapter owns the
 * row list: setData replaces it and addData appends to it, which fits one first page followed by
 * later pages. Each row holder formats one item into day, month, station title, address, capacity
 * and duration, and reports taps through the listener passed down from the adapter.
 */
package at.renrovia.autostrom.feature.contract.logs;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.autostrom.common.DurationConverter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ContractLogAdapter extends RecyclerView.Adapter<ContractLogAdapter.LogViewHolder> {

    /**
     * Single backing list for all rows; setData and addData both mutate it in place, and
     * getItemCount reads its size.
     */
    private final List<LogAdapterItem> data = new ArrayList<>();
    private final LogInteractionListener interactionListener;

    public ContractLogAdapter(LogInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Clears and then appends through addData, so only one full redraw is triggered.
     */
    public void setData(List<LogAdapterItem> data) {
        this.data.clear();
        addData(data);
    }

    public void addData(List<LogAdapterItem> data) {
        this.data.addAll(data);
        // Redraws every row rather than just the appended range.
        notifyDataSetChanged();
    }



    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new LogViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_contract_log, parent, false),
                interactionListener);
    }

    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
        // Holders are reused, so setData must overwrite every view it touches.
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    static final class LogViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.out_log_day)
        protected TextView dayOut;
        @BindView(R.id.out_log_month)
        protected TextView monthOut;
        @BindView(R.id.out_log_station_title)
        protected TextView stationTitleOut;
        @BindView(R.id.out_log_address)
        protected TextView stationAddressOut;
        @BindView(R.id.out_log_capacity)
        protected TextView capacityOut;
        @BindView(R.id.out_log_duration)
        protected TextView durationOut;

        /**
         * Overwritten on each bind, so the click lambda set in the constructor reports the item
         * shown at click time, not the one shown when the holder was created.
         */
        private LogAdapterItem item;
        private final LogInteractionListener interactionListener;


        LogViewHolder(View itemView, LogInteractionListener interactionListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.interactionListener = interactionListener;
            // A tapped row opens its log detail; rows without a listener stay inert.
            if (interactionListener != null) itemView.setOnClickListener(v -> interactionListener.onClickedLog(item));
        }



        void setData(LogAdapterItem item) {
            this.item = item;
            // A fresh formatter is built for each bind.
            final DateFormat.Util formatter = new DateFormat()
                    .util("");
            // The same date string is formatted twice: "dd" gives the two-digit day and "MMM" the
            // short month name.
            dayOut.setText(formatter.getDisplayDateFromTimestamp(item.date(), "dd"));
            monthOut.setText(formatter.getDisplayDateFromTimestamp(item.date(), "MMM"));
            // Shows the EVSE id when the name is null or empty.
            stationTitleOut.setText(!TextUtils.isEmpty(item.stationName()) ? item.stationName() : item.evseId());
            stationAddressOut.setText(item.stationAddress());
            // The capacity is passed as a format argument to a string resource, so the unit and
            // precision come from that resource.
            capacityOut.setText(capacityOut.getContext().getString(R.string.logs_charging_history_capacity_value, item.chargedCapacity()));
            durationOut.setText(DurationConverter.getDurationFromServerDuration(item.chargingDuration()));
        }

    }

    public interface LogInteractionListener {

        void onClickedLog(LogAdapterItem log);
    }
}
