/*
 * Wraps the adapter_opening_times layout, a ConstraintLayout holding two text views for a day and
 * a time. inflate creates the views and delegates to bind. bind resolves both ids and either
 * builds the binding or throws a NullPointerException carrying the resource name of the missing
 * id.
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

public final class AdapterOpeningTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView outOpeningTimesDay;

  @NonNull
  public final TextView outOpeningTimesTime;

  private AdapterOpeningTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView outOpeningTimesDay, @NonNull TextView outOpeningTimesTime) {
    this.rootView = rootView;
    this.outOpeningTimesDay = outOpeningTimesDay;
    this.outOpeningTimesTime = outOpeningTimesTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpeningTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpeningTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root itself, and only the flag below
    // decides whether it joins parent.
    View root = inflater.inflate(R.layout.adapter_opening_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpeningTimesBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.out_opening_times_day;
      TextView outOpeningTimesDay = rootView.findViewById(id);
      if (outOpeningTimesDay == null) {
        break missingId;
      }

      // Only reached once the day view was found. If this lookup fails, the exception reports
      // out_opening_times_time.
      id = R.id.out_opening_times_time;
      TextView outOpeningTimesTime = rootView.findViewById(id);
      if (outOpeningTimesTime == null) {
        break missingId;
      }

      return new AdapterOpeningTimesBinding((ConstraintLayout) rootView, outOpeningTimesDay,
          outOpeningTimesTime);
    }
    // getResourceName renders the int id in the package:type/name form, which gives the message a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
