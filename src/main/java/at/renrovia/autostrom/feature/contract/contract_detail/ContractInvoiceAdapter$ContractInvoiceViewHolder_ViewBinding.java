/*
 * Connects a ContractInvoiceViewHolder to its row layout. The constructor looks up four TextViews
 * by id and stores them in the holder's fields. It also attaches click listeners to the invoice
 * container and the download button, which call the holder's onClickedInvoice and
 * onClickedDownloadInvoice. unbind reverses all of this once. The description strings passed to
 * each lookup name the field or method, and appear in the error raised when a required view is
 * missing from the layout.
 */
package at.renrovia.autostrom.feature.contract.contract_detail;

import android.view.View;
import android.widget.TextView;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContractInvoiceAdapter$ContractInvoiceViewHolder_ViewBinding implements Unbinder {
    private ContractInvoiceAdapter.ContractInvoiceViewHolder target;

    /**
     * Kept only so that unbind can detach the listeners set on them.
     */
    private View containerInvoiceView;
    private View actionDownloadInvoiceView;

    public ContractInvoiceAdapter$ContractInvoiceViewHolder_ViewBinding(final ContractInvoiceAdapter.ContractInvoiceViewHolder target,
                                                                        View source) {
        this.target = target;

        target.outInvoiceMonth = Utils.findRequiredViewAsType(source,
                                                              R.id.out_invoice_month,
                                                              "field 'outInvoiceMonth'",
                                                              TextView.class);
        target.outInvoiceDate = Utils.findRequiredViewAsType(source,
                                                             R.id.out_invoice_date,
                                                             "field 'outInvoiceDate'",
                                                             TextView.class);
        target.outInvoicePrice = Utils.findRequiredViewAsType(source,
                                                              R.id.out_invoice_price,
                                                              "field 'outInvoicePrice'",
                                                              TextView.class);
        target.outInvoiceNr = Utils.findRequiredViewAsType(source,
                                                           R.id.out_invoice_nr,
                                                           "field 'outInvoiceNr'",
                                                           TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.container_invoice, "method 'onClickedInvoice'");
        containerInvoiceView = view;
        // DebouncingOnClickListener ignores further clicks until its reset has been posted to the
        // main thread, so a quick double tap runs the holder's method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickedInvoice();
            }
        });
        view = Utils.findRequiredView(source,
                                      R.id.action_download_invoice,
                                      "method 'onClickedDownloadInvoice'");
        actionDownloadInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickedDownloadInvoice();
            }
        });
    }

    @Override
    public void unbind() {
        ContractInvoiceAdapter.ContractInvoiceViewHolder target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.outInvoiceMonth = null;
        target.outInvoiceDate = null;
        target.outInvoicePrice = null;
        target.outInvoiceNr = null;

        // Removing the listeners drops their references to the holder, so these views no longer
        // call into it.
        containerInvoiceView.setOnClickListener(null);
        containerInvoiceView = null;
        actionDownloadInvoiceView.setOnClickListener(null);
        actionDownloadInvoiceView = null;
    }
}
