/*
 * Holds direct references to the views of the adapter_contract_invoice_detail layout: a divider
 * and four text fields for one invoice detail line. inflate builds the view tree and bind looks up
 * the five children by ID. bind returns an instance when all five are present, and otherwise
 * throws a NullPointerException naming the first absent ID. No field besides the private root
 * exposes the row's root view.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class AdapterContractInvoiceDetailBinding implements ViewBinding {
    /**
     * Row root; getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain View, so any widget type placed at this ID in the layout is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView outDate;

    @NonNull
    public final TextView outDuration;

    @NonNull
    public final TextView outProductid;

    @NonNull
    public final TextView outStationName;

    /**
     * Private; only bind creates instances.
     */
    private AdapterContractInvoiceDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull TextView outDate, @NonNull TextView outDuration,
            @NonNull TextView outProductid, @NonNull TextView outStationName) {
        this.rootView = rootView;
        this.divider = divider;
        this.outDate = outDate;
        this.outDuration = outDuration;
        this.outProductid = outProductid;
        this.outStationName = outStationName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent.
     */
    @NonNull
    public static AdapterContractInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterContractInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root itself, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_contract_invoice_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view inflated from adapter_contract_invoice_detail can be passed here.
     */
    @NonNull
    public static AdapterContractInvoiceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id holding that view's ID.
        missingId: {
            // Lookups start with divider; if both divider and out_date are absent, only divider is
            // reported.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.out_date;
            TextView outDate = rootView.findViewById(id);
            if (outDate == null) {
                break missingId;
            }

            id = R.id.out_duration;
            TextView outDuration = rootView.findViewById(id);
            if (outDuration == null) {
                break missingId;
            }

            id = R.id.out_productid;
            TextView outProductid = rootView.findViewById(id);
            if (outProductid == null) {
                break missingId;
            }

            id = R.id.out_station_name;
            TextView outStationName = rootView.findViewById(id);
            if (outStationName == null) {
                break missingId;
            }

            // The root is cast only here, so a non-ConstraintLayout root fails with
            // ClassCastException after all five lookups succeed.
            return new AdapterContractInvoiceDetailBinding((ConstraintLayout) rootView, divider,
                    outDate, outDuration, outProductid, outStationName);
        }
        // Reached only via break; getResourceName produces the readable ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
