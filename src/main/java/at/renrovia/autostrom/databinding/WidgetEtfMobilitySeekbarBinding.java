/*
 * Binds the seekbar widget layout: four labels and a CrystalSeekbar. Inflating adds the layout's
 * views straight into a required parent, and that parent becomes the binding's root. bind() looks
 * up each view by ID in a fixed order. It stops at the first one missing and throws an exception
 * that names that ID.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;

public final class WidgetEtfMobilitySeekbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView outEtfMobilitySeekbarCurrentValue;

  @NonNull
  public final TextView outEtfMobilitySeekbarMaxValue;

  @NonNull
  public final TextView outEtfMobilitySeekbarMinValue;

  @NonNull
  public final TextView outEtfMobilitySeekbarTitle;

  @NonNull
  public final CrystalSeekbar seekbarEtfMobilitySeekbar;

  private WidgetEtfMobilitySeekbarBinding(@NonNull View rootView,
      @NonNull TextView outEtfMobilitySeekbarCurrentValue,
      @NonNull TextView outEtfMobilitySeekbarMaxValue,
      @NonNull TextView outEtfMobilitySeekbarMinValue,
      @NonNull TextView outEtfMobilitySeekbarTitle,
      @NonNull CrystalSeekbar seekbarEtfMobilitySeekbar) {
    this.rootView = rootView;
    this.outEtfMobilitySeekbarCurrentValue = outEtfMobilitySeekbarCurrentValue;
    this.outEtfMobilitySeekbarMaxValue = outEtfMobilitySeekbarMaxValue;
    this.outEtfMobilitySeekbarMinValue = outEtfMobilitySeekbarMinValue;
    this.outEtfMobilitySeekbarTitle = outEtfMobilitySeekbarTitle;
    this.seekbarEtfMobilitySeekbar = seekbarEtfMobilitySeekbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEtfMobilitySeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are attached to it and it is then used as the
    // root passed to bind().
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, since parent is non-null here.
    inflater.inflate(R.layout.widget_etf_mobility_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEtfMobilitySeekbarBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so the code after the labelled block knows
    // which view was not found.
    int id;
    // Each break leaves the block with id still set to the failed lookup; only a return inside the
    // block avoids the throw below. The lookups run in a fixed order. For example, if both the
    // current-value view and the title are missing, the message names the current-value ID,
    // because it is checked first.
    missingId: {
      id = R.id.out_etf_mobility_seekbar_current_value;
      TextView outEtfMobilitySeekbarCurrentValue = rootView.findViewById(id);
      if (outEtfMobilitySeekbarCurrentValue == null) {
        break missingId;
      }

      id = R.id.out_etf_mobility_seekbar_max_value;
      TextView outEtfMobilitySeekbarMaxValue = rootView.findViewById(id);
      if (outEtfMobilitySeekbarMaxValue == null) {
        break missingId;
      }

      id = R.id.out_etf_mobility_seekbar_min_value;
      TextView outEtfMobilitySeekbarMinValue = rootView.findViewById(id);
      if (outEtfMobilitySeekbarMinValue == null) {
        break missingId;
      }

      id = R.id.out_etf_mobility_seekbar_title;
      TextView outEtfMobilitySeekbarTitle = rootView.findViewById(id);
      if (outEtfMobilitySeekbarTitle == null) {
        break missingId;
      }

      id = R.id.seekbar_etf_mobility_seekbar;
      CrystalSeekbar seekbarEtfMobilitySeekbar = rootView.findViewById(id);
      if (seekbarEtfMobilitySeekbar == null) {
        break missingId;
      }

      // This is reached only when all five lookups return non-null views.
      return new WidgetEtfMobilitySeekbarBinding(rootView, outEtfMobilitySeekbarCurrentValue,
          outEtfMobilitySeekbarMaxValue, outEtfMobilitySeekbarMinValue, outEtfMobilitySeekbarTitle,
          seekbarEtfMobilitySeekbar);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
