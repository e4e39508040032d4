/*
 * Holds the invoice's charging items in its own list and shows one row per item, with date,
 * product id, station name and duration. The activity either replaces the list on a full reload or
 * appends a page to it. Both paths end in a full data-set change notice, so every visible row is
 * rebound.
 */
package at.renrovia.autostrom.feature.contract.invoice_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.autostrom.common.DurationConverter;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ContractInvoiceDetailAdapter extends RecyclerView.Adapter<ContractInvoiceDetailAdapter.ContractInvoiceDetailViewHolder> {

    /**
     * Never replaced, only cleared and refilled; the items of callers' lists are added to it, so
     * later changes to those lists do not affect it.
     */
    private final List<ChargingDetailsBillItem> data = new ArrayList<>();

    /**
     * Clearing before adding means a page of 30 items replaces the old contents, leaving
     * getItemCount at 30.
     */
    public void setData(List<ChargingDetailsBillItem> data) {
        this.data.clear();
        addData(data);
    }

    public void addData(List<ChargingDetailsBillItem> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inflated with attachToRoot false so the RecyclerView itself adds the row to the parent.
     */
    @Override public ContractInvoiceDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContractInvoiceDetailViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_contract_invoice_detail, parent, false));
    }

    @Override public void onBindViewHolder(ContractInvoiceDetailViewHolder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override public int getItemCount() {
        return data.size();
    }

    static final class ContractInvoiceDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.out_date) TextView outDate;
        @BindView(R.id.out_productid) TextView outProductId;
        @BindView(R.id.out_station_name) TextView outStationName;
        @BindView(R.id.out_duration) TextView outDuration;

        public ContractInvoiceDetailViewHolder(View composite) {
            super(composite);
            ButterKnife.bind(this, composite);
        }

        /**
         * Shows the connection end as a day.month.year date and converts the server's connection
         * duration for display.
         */
        public void setData(ChargingDetailsBillItem data) {
            outDate.setText(new DateFormat()
                .util("")
                .getDisplayDateFromTimestamp(data.connectionEnd(), "dd.MM.yyyy"));
            outProductId.setText(data.renroviaProductId());
            outStationName.setText(data.chargingStationName());
            outDuration.setText(DurationConverter.getDurationFromServerDuration(data.connectionDuration()));
        }
    }

}
