/*
 * Connects ConfirmChargingStartBottomSheetDialogFragment's fields, text watcher and click handlers
 * to the views of the page passed as source; ButterKnife.bind in the fragment's onCreateDialog
 * creates it. The number input serves both as a field and as the source of text changes, and each
 * of the three buttons calls its own handler. unbind reverses every step, clearing the fragment's
 * view fields and detaching the watcher and listeners added here.
 */
package at.renrovia.autostrom.feature.charging.confirm_start;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ConfirmChargingStartBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ConfirmChargingStartBottomSheetDialogFragment target;

  /**
   * Kept together with view2131361971TextWatcher so that unbind removes exactly the watcher added
   * here from the same view.
   */
  private View view2131361971;

  private TextWatcher view2131361971TextWatcher;

  /**
   * This and the next two fields hold the edit, cancel and confirm buttons, so unbind can clear
   * their listeners.
   */
  private View view2131361941;

  private View view2131361940;

  private View view2131361942;

  public ConfirmChargingStartBottomSheetDialogFragment_ViewBinding(
      final ConfirmChargingStartBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from source, naming the field or method
    // from the quoted text in its message. The typed lookups also check the view's class.
    target.chargingPointNumberInputContainer = Utils.findRequiredViewAsType(source, R.id.container_charging_point_number_input, "field 'chargingPointNumberInputContainer'", TextInputLayout.class);
    // Looked up once as a plain View and cast afterwards, because the same view feeds both the
    // field and the text watcher.
    view = Utils.findRequiredView(source, R.id.input_charging_point_number_input, "field 'chargingPointNumberInput' and method 'onChargingPointNumberTextChanged'");
    target.chargingPointNumberInput = Utils.castView(view, R.id.input_charging_point_number_input, "field 'chargingPointNumberInput'", TextInputEditText.class);
    view2131361971 = view;
    // Only onTextChanged forwards to the fragment. castParam passes the CharSequence on as an
    // Editable and fails with an error naming both methods if it is not one. The other two
    // callbacks do nothing.
    view2131361971TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChargingPointNumberTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onChargingPointNumberTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131361971TextWatcher);
    target.contractList = Utils.findRequiredViewAsType(source, R.id.list_confirm_start_contracts, "field 'contractList'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.container_confirm_start_progress, "field 'progress'");
    target.contractsEmptyGroup = Utils.findRequiredViewAsType(source, R.id.group_confirm_start_contracts_empty_view, "field 'contractsEmptyGroup'", Group.class);
    // Each button gets a debouncing listener, which ignores a click that follows another too
    // closely. This keeps a fast double tap on confirm from reaching the presenter twice in the
    // usual case.
    view = Utils.findRequiredView(source, R.id.action_edit_charging_number, "method 'onClickedEditChargingPoint'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedEditChargingPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_confirm_start_cancel, "method 'onClickedCancelStart'");
    view2131361940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCancelStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_confirm_start_confirm, "method 'onClickedConfirmStart'");
    view2131361942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedConfirmStart();
      }
    });
  }

  /**
   * Calling it a second time throws, because target is cleared first. Afterwards the fragment's
   * bound fields are null, so its view methods must not run until it is bound again.
   */
  @Override
  public void unbind() {
    ConfirmChargingStartBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargingPointNumberInputContainer = null;
    target.chargingPointNumberInput = null;
    target.contractList = null;
    target.progress = null;
    target.contractsEmptyGroup = null;

    ((TextView) view2131361971).removeTextChangedListener(view2131361971TextWatcher);
    view2131361971TextWatcher = null;
    view2131361971 = null;

    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131361940.setOnClickListener(null);
    view2131361940 = null;
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
  }
}
