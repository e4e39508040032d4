/*
 * Shows a contract's invoice bills in a RecyclerView. setData replaces the list and addData
 * appends a page, and both refresh every row. Each row holder formats one bill's month, date,
 * number and amount. Clicks on a row or on its download button go to the listener given to the
 * adapter, which all holders share, along with the bill bound to that row.
 */
package at.renrovia.autostrom.feature.contract.contract_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.mobilitydatasource.domain.InvoiceBillItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ContractInvoiceAdapter extends RecyclerView.Adapter<ContractInvoiceAdapter.ContractInvoiceViewHolder> {

    /**
     * Bills in display order; an adapter position indexes directly into this list.
     */
    private final List<InvoiceBillItem> data = new ArrayList<>();
    private final ContractInvoiceInteractionListener interactionListener;

    public ContractInvoiceAdapter(final ContractInvoiceInteractionListener interactionListener) {
        super();
        this.interactionListener = interactionListener;
    }

    public void setData(final List<InvoiceBillItem> data) {
        this.data.clear();
        // Clearing first and then reusing addData means a replacement triggers only one refresh.
        addData(data);
    }

    public void addData(final List<InvoiceBillItem> data) {
        this.data.addAll(data);
        // Rebinds every row, even when only one page was appended.
        notifyDataSetChanged();
    }

    @Override
    public ContractInvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ContractInvoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_contract_invoice,
                                                                                             parent,
                                                                                             false),
                                             interactionListener);
    }

    @Override
    public void onBindViewHolder(ContractInvoiceViewHolder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ContractInvoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.out_invoice_month)
        TextView outInvoiceMonth;
        @BindView(R.id.out_invoice_date)
        TextView outInvoiceDate;
        @BindView(R.id.out_invoice_price)
        TextView outInvoicePrice;
        @BindView(R.id.out_invoice_nr)
        TextView outInvoiceNr;
        private final ContractInvoiceInteractionListener interactionListener;
        /**
         * The bill last bound to this holder. Clicks report this bill, so a recycled holder
         * reports the bill of the row it currently shows.
         */
        private InvoiceBillItem invoice;

        public ContractInvoiceViewHolder(View itemView, ContractInvoiceInteractionListener interactionListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.interactionListener = interactionListener;
        }

        public void setData(InvoiceBillItem data) {
            invoice = data;
            // The month shows as a short name (MMM) and the date as dd.MM.yyyy, both from the bill
            // timestamp.
            outInvoiceMonth.setText(new DateFormat().util("").getDisplayDateFromTimestamp(data.billDate(),
                                                                                          "MMM"));
            outInvoiceDate.setText(new DateFormat().util("").getDisplayDateFromTimestamp(data.billDate(),
                                                                                         "dd.MM.yyyy"));
            outInvoiceNr.setText(data.billNumber());
            // Amount and currency are joined with one space; for example 12.50 and EUR give "12.50
            // EUR".
            outInvoicePrice.setText(String.format("%s %s", data.totalAmount(), data.currency()));
        }

        @OnClick(R.id.container_invoice)
        protected void onClickedInvoice() {
            interactionListener.clickedInvoice(invoice);
        }

        @OnClick(R.id.action_download_invoice)
        public void onClickedDownloadInvoice() {
            interactionListener.clickedDownloadInvoice(invoice);
        }
    }

    /**
     * Receives row clicks, each with the bill of the row that was clicked.
     */
    interface ContractInvoiceInteractionListener {
        void clickedInvoice(final InvoiceBillItem invoice);

        void clickedDownloadInvoice(final InvoiceBillItem invoice);
    }
}
