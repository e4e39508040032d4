/*
 * Wires RenameContractActivity to its layout. The constructor looks up the two text inputs and the
 * progress view and assigns them to the activity's fields. It also attaches click listeners to the
 * cancel and save buttons, which call the activity's handlers. unbind reverses all of this.
 */
package at.renrovia.autostrom.feature.contract.rename;

import android.view.View;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class RenameContractActivity_ViewBinding implements Unbinder {
  private RenameContractActivity target;
  
  private View view7f09008e;
  
  private View view7f09008f;
  
  public RenameContractActivity_ViewBinding(RenameContractActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }
  
  public RenameContractActivity_ViewBinding(final RenameContractActivity target, View source) {
    this.target = target;
    
    View view;
    // Butter Knife's required lookup throws if the id is absent from the layout or has another
    // type; the quoted text names the field in that error.
    target.contractNameInput = Utils.findRequiredViewAsType(source, R.id.input_rename_contract_name_input, "field 'contractNameInput'", TextInputEditText.class);
    target.contractIdInput = Utils.findRequiredViewAsType(source, R.id.input_rename_contract_id_input, "field 'contractIdInput'", TextInputEditText.class);
    target.progress = Utils.findRequiredView(source, R.id.container_rename_contract_progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.action_rename_contract_cancel, "method 'onClickedCancelRename'");
    // Kept so that unbind can remove the listener later.
    view7f09008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedCancelRename();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_rename_contract_save, "method 'onClickedSaveRename'");
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedSaveRename();
      }
    });
  }
  
  @Override
  public void unbind() {
    RenameContractActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.contractNameInput = null;
    target.contractIdInput = null;
    target.progress = null;
    
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
  }
}
