/*
 * Holds direct references to the views of the adapter_charging_nearby_spot layout, a row showing a
 * nearby spot with two images and four text fields. inflate builds the view tree and passes its
 * root to bind. bind checks six child IDs in order and either returns a filled instance or throws
 * a NullPointerException naming the first ID that was not found. The root is also exposed as
 * containerNearbySpot.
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

public final class AdapterChargingNearbySpotBinding implements ViewBinding {
    /**
     * Same object as containerNearbySpot, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerNearbySpot;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final ImageView imagePlug;

    @NonNull
    public final TextView outName;

    @NonNull
    public final TextView outPower;

    @NonNull
    public final TextView outSpotId;

    @NonNull
    public final TextView outSpotStationName;

    /**
     * Only bind calls this, after all six lookups have succeeded.
     */
    private AdapterChargingNearbySpotBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerNearbySpot, @NonNull ImageView imageArrow,
            @NonNull ImageView imagePlug, @NonNull TextView outName, @NonNull TextView outPower,
            @NonNull TextView outSpotId, @NonNull TextView outSpotStationName) {
        this.rootView = rootView;
        this.containerNearbySpot = containerNearbySpot;
        this.imageArrow = imageArrow;
        this.imagePlug = imagePlug;
        this.outName = outName;
        this.outPower = outPower;
        this.outSpotId = outSpotId;
        this.outSpotStationName = outSpotStationName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent and no attaching, so the caller adds the returned root
     * wherever it is needed.
     */
    @NonNull
    public static AdapterChargingNearbySpotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterChargingNearbySpotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater from attaching, so the returned view is the row root that
        // bind expects rather than the parent.
        View root = inflater.inflate(R.layout.adapter_charging_nearby_spot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterChargingNearbySpotBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the code after this block, leaving id set to the ID that
        // failed.
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException instead of the message below.
            ConstraintLayout containerNearbySpot = (ConstraintLayout) rootView;

            // Example: if image_plug is absent, id stays R.id.image_plug, the break skips the four
            // remaining lookups, and the message names image_plug.
            id = R.id.image_arrow;
            ImageView imageArrow = rootView.findViewById(id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.image_plug;
            ImageView imagePlug = rootView.findViewById(id);
            if (imagePlug == null) {
                break missingId;
            }

            id = R.id.out_name;
            TextView outName = rootView.findViewById(id);
            if (outName == null) {
                break missingId;
            }

            id = R.id.out_power;
            TextView outPower = rootView.findViewById(id);
            if (outPower == null) {
                break missingId;
            }

            id = R.id.out_spot_id;
            TextView outSpotId = rootView.findViewById(id);
            if (outSpotId == null) {
                break missingId;
            }

            id = R.id.out_spot_station_name;
            TextView outSpotStationName = rootView.findViewById(id);
            if (outSpotStationName == null) {
                break missingId;
            }

            // The root is passed twice, once for getRoot and once as containerNearbySpot.
            return new AdapterChargingNearbySpotBinding((ConstraintLayout) rootView,
                    containerNearbySpot, imageArrow, imagePlug, outName, outPower, outSpotId,
                    outSpotStationName);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
