/*
 * Binds the manual station-number entry screen, whose root is a ScrollView. inflate reads
 * activity_charging_manual_entry, and bind looks up the cancel and done buttons, the
 * station-number input with its TextInputLayout container, a title, a description and the included
 * toolbar. bind returns the binding only when all seven lookups succeed. Otherwise it throws
 * NullPointerException naming the first id that was not found.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChargingManualEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ScrollView, so it must be this layout's
   * root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton actionManualInputCancel;

  @NonNull
  public final MaterialButton actionManualInputDone;

  @NonNull
  public final TextInputLayout containerStationNumberInput;

  @NonNull
  public final TextInputEditText inputStationNumberInput;

  @NonNull
  public final TextView outManualInputDescription;

  @NonNull
  public final TextView outManualInputTitle;

  /**
   * Holds a nested binding over the included toolbar layout rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityChargingManualEntryBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton actionManualInputCancel,
      @NonNull MaterialButton actionManualInputDone,
      @NonNull TextInputLayout containerStationNumberInput,
      @NonNull TextInputEditText inputStationNumberInput,
      @NonNull TextView outManualInputDescription, @NonNull TextView outManualInputTitle,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionManualInputCancel = actionManualInputCancel;
    this.actionManualInputDone = actionManualInputDone;
    this.containerStationNumberInput = containerStationNumberInput;
    this.inputStationNumberInput = inputStationNumberInput;
    this.outManualInputDescription = outManualInputDescription;
    this.outManualInputTitle = outManualInputTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingManualEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root, not the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_charging_manual_entry, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingManualEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first and breaks out on null, so the first missing view in this order is
    // the one reported.
    missingId: {
      id = R.id.action_manual_input_cancel;
      MaterialButton actionManualInputCancel = rootView.findViewById(id);
      if (actionManualInputCancel == null) {
        break missingId;
      }

      id = R.id.action_manual_input_done;
      MaterialButton actionManualInputDone = rootView.findViewById(id);
      if (actionManualInputDone == null) {
        break missingId;
      }

      id = R.id.container_station_number_input;
      TextInputLayout containerStationNumberInput = rootView.findViewById(id);
      if (containerStationNumberInput == null) {
        break missingId;
      }

      id = R.id.input_station_number_input;
      TextInputEditText inputStationNumberInput = rootView.findViewById(id);
      if (inputStationNumberInput == null) {
        break missingId;
      }

      id = R.id.out_manual_input_description;
      TextView outManualInputDescription = rootView.findViewById(id);
      if (outManualInputDescription == null) {
        break missingId;
      }

      id = R.id.out_manual_input_title;
      TextView outManualInputTitle = rootView.findViewById(id);
      if (outManualInputTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the ToolbarBinding built from the found view is kept in the toolbar field.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView.
      return new ActivityChargingManualEntryBinding((ScrollView) rootView, actionManualInputCancel,
          actionManualInputDone, containerStationNumberInput, inputStationNumberInput,
          outManualInputDescription, outManualInputTitle, binding_toolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
