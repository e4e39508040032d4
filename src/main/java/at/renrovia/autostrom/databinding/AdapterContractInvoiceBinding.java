/*
 * Holds direct references to the views of the adapter_contract_invoice layout: an invoice row with
 * a download image and four text fields. inflate builds the view tree and passes the root to bind.
 * bind looks up five child IDs in order and returns a filled instance. If a lookup fails, it
 * throws a NullPointerException naming that ID. The root ConstraintLayout is exposed as
 * containerInvoice.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class AdapterContractInvoiceBinding implements ViewBinding {
    /**
     * Same object as containerInvoice; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An ImageView, so any click handling for it is set by callers; this class only holds the
     * reference.
     */
    @NonNull
    public final ImageView actionDownloadInvoice;

    @NonNull
    public final ConstraintLayout containerInvoice;

    @NonNull
    public final TextView outInvoiceDate;

    @NonNull
    public final TextView outInvoiceMonth;

    @NonNull
    public final TextView outInvoiceNr;

    @NonNull
    public final TextView outInvoicePrice;

    /**
     * Called only from bind once all five lookups have returned non-null views.
     */
    private AdapterContractInvoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView actionDownloadInvoice, @NonNull ConstraintLayout containerInvoice,
            @NonNull TextView outInvoiceDate, @NonNull TextView outInvoiceMonth,
            @NonNull TextView outInvoiceNr, @NonNull TextView outInvoicePrice) {
        this.rootView = rootView;
        this.actionDownloadInvoice = actionDownloadInvoice;
        this.containerInvoice = containerInvoice;
        this.outInvoiceDate = outInvoiceDate;
        this.outInvoiceMonth = outInvoiceMonth;
        this.outInvoiceNr = outInvoiceNr;
        this.outInvoicePrice = outInvoicePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the returned root is free to be added anywhere.
     */
    @NonNull
    public static AdapterContractInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterContractInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, LayoutInflater returns the row root instead of the parent, which is what
        // bind takes.
        View root = inflater.inflate(R.layout.adapter_contract_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any adapter_contract_invoice root, whether it was just inflated or is being reused.
     */
    @NonNull
    public static AdapterContractInvoiceBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past this labelled block with id holding the ID that failed.
        missingId: {
            id = R.id.action_download_invoice;
            ImageView actionDownloadInvoice = rootView.findViewById(id);
            if (actionDownloadInvoice == null) {
                break missingId;
            }

            // The cast sits after the first lookup, so a root of the wrong type is detected only
            // once action_download_invoice has been found.
            ConstraintLayout containerInvoice = (ConstraintLayout) rootView;

            id = R.id.out_invoice_date;
            TextView outInvoiceDate = rootView.findViewById(id);
            if (outInvoiceDate == null) {
                break missingId;
            }

            id = R.id.out_invoice_month;
            TextView outInvoiceMonth = rootView.findViewById(id);
            if (outInvoiceMonth == null) {
                break missingId;
            }

            id = R.id.out_invoice_nr;
            TextView outInvoiceNr = rootView.findViewById(id);
            if (outInvoiceNr == null) {
                break missingId;
            }

            id = R.id.out_invoice_price;
            TextView outInvoicePrice = rootView.findViewById(id);
            if (outInvoicePrice == null) {
                break missingId;
            }

            // The root appears twice: once for getRoot and once as containerInvoice.
            return new AdapterContractInvoiceBinding((ConstraintLayout) rootView,
                    actionDownloadInvoice, containerInvoice, outInvoiceDate, outInvoiceMonth,
                    outInvoiceNr, outInvoicePrice);
        }
        // Only reached by a break; getResourceName turns the numeric id into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
