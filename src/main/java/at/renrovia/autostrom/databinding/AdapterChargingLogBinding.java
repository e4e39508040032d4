/*
 * Holds direct references to the views of the adapter_charging_log layout, so a charging-log row
 * can be filled without repeated lookups. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up ten child views by ID in a fixed order and builds an instance only
 * if every one is found. Otherwise it throws a NullPointerException naming the first ID that was
 * not found. The root view is kept twice: privately for getRoot and publicly as
 * containerChargingLog.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class AdapterChargingLogBinding implements ViewBinding {
    /**
     * Root of the inflated row, returned by getRoot; it is the same object as
     * containerChargingLog.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerChargingLog;

    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so callers
     * can show or hide a whole set of views with one call on this field or on groupLog.
     */
    @NonNull
    public final Group groupCurrentCharging;

    @NonNull
    public final Group groupLog;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView outCurrentChargingPointFree;

    @NonNull
    public final TextView outCurrentChargingStart;

    @NonNull
    public final TextView outLogDay;

    @NonNull
    public final TextView outLogDuration;

    @NonNull
    public final TextView outLogEvseid;

    @NonNull
    public final TextView outLogMonth;

    @NonNull
    public final TextView outLogStationTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private AdapterChargingLogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerChargingLog, @NonNull Group groupCurrentCharging,
            @NonNull Group groupLog, @NonNull Guideline guideline,
            @NonNull TextView outCurrentChargingPointFree,
            @NonNull TextView outCurrentChargingStart, @NonNull TextView outLogDay,
            @NonNull TextView outLogDuration, @NonNull TextView outLogEvseid,
            @NonNull TextView outLogMonth, @NonNull TextView outLogStationTitle) {
        this.rootView = rootView;
        this.containerChargingLog = containerChargingLog;
        this.groupCurrentCharging = groupCurrentCharging;
        this.groupLog = groupLog;
        this.guideline = guideline;
        this.outCurrentChargingPointFree = outCurrentChargingPointFree;
        this.outCurrentChargingStart = outCurrentChargingStart;
        this.outLogDay = outLogDay;
        this.outLogDuration = outLogDuration;
        this.outLogEvseid = outLogEvseid;
        this.outLogMonth = outLogMonth;
        this.outLogStationTitle = outLogStationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row is not attached to anything and its root layout_
     * attributes are not resolved against a container.
     */
    @NonNull
    public static AdapterChargingLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterChargingLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater use parent only to build layout params and return the
        // row root itself rather than the parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.adapter_charging_log, parent, false);
        // attachToParent true needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from adapter_charging_log, for example a row that was inflated
     * earlier and is being bound again.
     */
    @NonNull
    public static AdapterChargingLogBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block with id still holding that view's
        // ID, so one throw site after the block reports it.
        missingId: {
            // The root itself serves as the container; a root of any other type throws
            // ClassCastException here, before any lookup runs.
            ConstraintLayout containerChargingLog = (ConstraintLayout) rootView;

            // Lookups run in this order, so when several views are absent only the first one in
            // this sequence is named in the message.
            id = R.id.group_current_charging;
            Group groupCurrentCharging = rootView.findViewById(id);
            if (groupCurrentCharging == null) {
                break missingId;
            }

            id = R.id.group_log;
            Group groupLog = rootView.findViewById(id);
            if (groupLog == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.out_current_charging_point_free;
            TextView outCurrentChargingPointFree = rootView.findViewById(id);
            if (outCurrentChargingPointFree == null) {
                break missingId;
            }

            id = R.id.out_current_charging_start;
            TextView outCurrentChargingStart = rootView.findViewById(id);
            if (outCurrentChargingStart == null) {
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

            id = R.id.out_log_evseid;
            TextView outLogEvseid = rootView.findViewById(id);
            if (outLogEvseid == null) {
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

            // Reached only when all ten lookups found a view.
            return new AdapterChargingLogBinding((ConstraintLayout) rootView, containerChargingLog,
                    groupCurrentCharging, groupLog, guideline, outCurrentChargingPointFree,
                    outCurrentChargingStart, outLogDay, outLogDuration, outLogEvseid, outLogMonth,
                    outLogStationTitle);
        }
        // Reached only through a break. Turns the ID into its resource name, such as
        // "at.renrovia.autostrom:id/group_log", so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
