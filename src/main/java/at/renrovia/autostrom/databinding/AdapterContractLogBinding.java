/*
 * Holds direct references to the views of the adapter_contract_log layout: a log row with a
 * divider and six text fields. inflate builds the view tree and passes its root to bind. bind
 * looks up seven child IDs in a fixed order. It returns a filled instance only when every one is
 * found; otherwise it throws a NullPointerException naming the first ID that was not found. The
 * root ConstraintLayout is also exposed as containerLog.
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

public final class AdapterContractLogBinding implements ViewBinding {
    /**
     * Same object as containerLog; returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public handle on the row root, so callers can act on the whole row without calling getRoot.
     */
    @NonNull
    public final ConstraintLayout containerLog;

    /**
     * Plain View type, so any widget at this ID is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView outLogAddress;

    @NonNull
    public final TextView outLogCapacity;

    @NonNull
    public final TextView outLogDay;

    @NonNull
    public final TextView outLogDuration;

    @NonNull
    public final TextView outLogMonth;

    @NonNull
    public final TextView outLogStationTitle;

    /**
     * Private; bind calls it only after checking each view for null.
     */
    private AdapterContractLogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLog, @NonNull View divider,
            @NonNull TextView outLogAddress, @NonNull TextView outLogCapacity,
            @NonNull TextView outLogDay, @NonNull TextView outLogDuration,
            @NonNull TextView outLogMonth, @NonNull TextView outLogStationTitle) {
        this.rootView = rootView;
        this.containerLog = containerLog;
        this.divider = divider;
        this.outLogAddress = outLogAddress;
        this.outLogCapacity = outLogCapacity;
        this.outLogDay = outLogDay;
        this.outLogDuration = outLogDuration;
        this.outLogMonth = outLogMonth;
        this.outLogStationTitle = outLogStationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the caller decides where the returned root goes.
     */
    @NonNull
    public static AdapterContractLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterContractLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater from attaching and makes it return the row root that bind
        // needs.
        View root = inflater.inflate(R.layout.adapter_contract_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root inflated from adapter_contract_log, new or reused.
     */
    @NonNull
    public static AdapterContractLogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id holding the failing ID, so one
        // throw site covers all seven lookups.
        missingId: {
            // Cast first, so a root of the wrong type fails with ClassCastException before any
            // lookup.
            ConstraintLayout containerLog = (ConstraintLayout) rootView;

            // Checked in this order: with divider and out_log_address both absent, the message
            // names only divider.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.out_log_address;
            TextView outLogAddress = rootView.findViewById(id);
            if (outLogAddress == null) {
                break missingId;
            }

            id = R.id.out_log_capacity;
            TextView outLogCapacity = rootView.findViewById(id);
            if (outLogCapacity == null) {
                break missingId;
            }

            id = R.id.out_log_day;
            TextView outLogDay = rootView.findViewById(id);
            if (outLogDay == null) {
                break missingId;
            }

            id = R.id.out_log_duration;
            TextView outLogDuration = rootView.findViewById(id);
            if (outLogDuration == null) {
                break missingId;
            }

            id = R.id.out_log_month;
            TextView outLogMonth = rootView.findViewById(id);
            if (outLogMonth == null) {
                break missingId;
            }

            id = R.id.out_log_station_title;
            TextView outLogStationTitle = rootView.findViewById(id);
            if (outLogStationTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed.
            return new AdapterContractLogBinding((ConstraintLayout) rootView, containerLog, divider,
                    outLogAddress, outLogCapacity, outLogDay, outLogDuration, outLogMonth,
                    outLogStationTitle);
        }
        // getResourceName turns the failing numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
