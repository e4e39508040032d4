/*
 * Holds the two text views of the adapter_existing_station layout, whose root is a LinearLayout.
 * inflate builds the view tree and bind finds both views by ID. If either lookup fails, bind
 * throws a NullPointerException naming that ID. Unlike the other row bindings, this class exposes
 * no container field for the root, only getRoot.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class AdapterExistingStationBinding implements ViewBinding {
    /**
     * LinearLayout root; getRoot is the only way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView outStationAddress;

    @NonNull
    public final TextView outStationTitle;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private AdapterExistingStationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView outStationAddress, @NonNull TextView outStationTitle) {
        this.rootView = rootView;
        this.outStationAddress = outStationAddress;
        this.outStationTitle = outStationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and returns the root unattached.
     */
    @NonNull
    public static AdapterExistingStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterExistingStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes LayoutInflater return the row root instead of the parent; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_existing_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any root inflated from adapter_existing_station.
     */
    @NonNull
    public static AdapterExistingStationBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here with id set to that view's ID; out_station_address is checked
        // first.
        missingId: {
            id = R.id.out_station_address;
            TextView outStationAddress = rootView.findViewById(id);
            if (outStationAddress == null) {
                break missingId;
            }

            id = R.id.out_station_title;
            TextView outStationTitle = rootView.findViewById(id);
            if (outStationTitle == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout fails with
            // ClassCastException after both lookups.
            return new AdapterExistingStationBinding((LinearLayout) rootView, outStationAddress,
                    outStationTitle);
        }
        // Reached only via break; getResourceName gives the readable ID used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
