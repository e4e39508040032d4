/*
 * Wires AddContractActivity to its layout. Each bound field is looked up by ID in the source view
 * and cast to its declared type. The two text fields get TextWatchers that forward onTextChanged
 * to the activity's error-clearing handlers. The two buttons get debouncing click listeners that
 * call the activity's submit and dialog actions. The watched views, watchers and buttons are kept
 * in fields so unbind can detach every listener and null every bound field. A second unbind
 * throws.
 */
package at.renrovia.autostrom.feature.contract.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddContractActivity_ViewBinding implements Unbinder {
  private AddContractActivity target;

  private View contractIdView;
  private TextWatcher contractIdTextWatcher;
  private View pinView;
  private TextWatcher pinTextWatcher;
  private View addContractButtonView;
  private View newContractButtonView;

  public AddContractActivity_ViewBinding(AddContractActivity target) {
    // Binds against the window's decor view, so lookups cover the whole activity layout, including
    // the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public AddContractActivity_ViewBinding(final AddContractActivity target, View source) {
    this.target = target;

    // A required lookup throws, with a message naming the field, when the ID is missing or the
    // view has another type. The string is used only in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleOut = Utils.findRequiredViewAsType(source, R.id.out_title, "field 'titleOut'", TextView.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.input_name_input, "field 'nameInput'", TextInputEditText.class);
    target.contractIdInputContainer = Utils.findRequiredViewAsType(source, R.id.container_contract_id_input, "field 'contractIdInputContainer'", TextInputLayout.class);
    // Looked up uncast first because this one view serves both the field and the text-change
    // method. It is also kept so unbind can remove its watcher.
    View contractIdView = Utils.findRequiredView(source, R.id.input_contract_id_input, "field 'contractIdInput' and method 'onContractIdInputChanged'");
    target.contractIdInput = Utils.castView(contractIdView, R.id.input_contract_id_input, "field 'contractIdInput'", TextInputEditText.class);
    this.contractIdView = contractIdView;
    contractIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The CharSequence is cast to Editable because the activity handler declares an Editable
        // parameter. The index arguments only describe the parameter in the error if the cast
        // fails.
        target.onContractIdInputChanged(Utils.castParam(text, "onTextChanged", 0, "onContractIdInputChanged", 0, Editable.class));
      }

      // Only onTextChanged is forwarded, and the other TextWatcher callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) contractIdView).addTextChangedListener(contractIdTextWatcher);
    target.pinInputContainer = Utils.findRequiredViewAsType(source, R.id.container_pin_input, "field 'pinInputContainer'", TextInputLayout.class);
    View pinView = Utils.findRequiredView(source, R.id.input_pin_input, "field 'pinInput' and method 'onContractPinInputChanged'");
    target.pinInput = Utils.castView(pinView, R.id.input_pin_input, "field 'pinInput'", TextInputEditText.class);
    this.pinView = pinView;
    pinTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onContractPinInputChanged(Utils.castParam(text, "onTextChanged", 0, "onContractPinInputChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) pinView).addTextChangedListener(pinTextWatcher);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_add_contract, "field 'progress'", ProgressBar.class);
    // One local is reused for both buttons. Each button is also stored in a field so unbind can
    // clear its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.action_add_contract, "method 'onClickedAddContract'");
    addContractButtonView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedAddContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_new_contract_needed, "method 'onClickedNewContractNeeded'");
    newContractButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedNewContractNeeded();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind hits the
    // null check and throws.
    AddContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer refers to any of its bound views.
    target.toolbar = null;
    target.titleOut = null;
    target.nameInput = null;
    target.contractIdInputContainer = null;
    target.contractIdInput = null;
    target.pinInputContainer = null;
    target.pinInput = null;
    target.progress = null;

    ((TextView) contractIdView).removeTextChangedListener(contractIdTextWatcher);
    contractIdTextWatcher = null;
    contractIdView = null;
    ((TextView) pinView).removeTextChangedListener(pinTextWatcher);
    pinTextWatcher = null;
    pinView = null;
    // Clearing the listeners stops the buttons from calling back into the activity once it is
    // unbound.
    addContractButtonView.setOnClickListener(null);
    addContractButtonView = null;
    newContractButtonView.setOnClickListener(null);
    newContractButtonView = null;
  }
}
