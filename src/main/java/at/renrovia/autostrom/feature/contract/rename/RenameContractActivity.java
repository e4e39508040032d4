/*
 * Lets the user rename a contract. The intent supplies the contract id, PIN and current label, and
 * the presenter holds them. When the view is attached in onResume, the presenter fills both input
 * fields. The save button hands the typed name to the presenter, which deletes the label, renames
 * the contract or just goes back. The presenter reports progress and failure through the View
 * methods below.
 */
package at.renrovia.autostrom.feature.contract.rename;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.KeyboardUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.melvitra.support.application.CoreActivity;

public class RenameContractActivity extends CoreActivity implements RenameContractContract.View {
  
  
  public static final String KEY_CONTRACT_ID = "key_contractId";
  public static final String KEY_CONTRACT_PIN = "key_contractPin";
  public static final String KEY_CONTRACT_LABEL = "key_contractLabel";
  
  
  @BindView(R.id.input_rename_contract_name_input) protected TextInputEditText contractNameInput;
  @BindView(R.id.input_rename_contract_id_input) protected TextInputEditText contractIdInput;
  @BindView(R.id.container_rename_contract_progress) protected View progress;
  /**
   * Built with the application navigator, which the presenter uses to close this screen after a
   * successful request.
   */
  private final RenameContractContract.Presenter presenter = new RenameContractPresenter(
      ETFMobilityApplication.get().navigator());
  
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_rename_contract);
    ButterKnife.bind(this);
    
    // A missing or empty contract id leaves nothing to rename, so the user sees the failure toast
    // and the screen closes without any request; the PIN and label may be null.
    if (getIntent() != null && getIntent().getExtras() != null && getIntent()
        .hasExtra(KEY_CONTRACT_ID) && !TextUtils
        .isEmpty(getIntent().getStringExtra(KEY_CONTRACT_ID))) {
      presenter.setContractAndName(getIntent().getStringExtra(KEY_CONTRACT_ID),
          getIntent().getStringExtra(KEY_CONTRACT_PIN), getIntent().getStringExtra(KEY_CONTRACT_LABEL));
    } else {
      renameContractFailed();
      onBackPressed();
    }
  }
  
  @Override protected void onResume() {
    super.onResume();
    
    // Attaching the view makes the presenter write the stored id and label into the inputs, so
    // every resume resets the name field to the original label.
    presenter.takeView(this);
    KeyboardUtil.openSoftInput(this);
  }
  
  @Override protected void onPause() {
    KeyboardUtil.hideSoftInput(this);
    
    super.onPause();
  }
  
  @Override protected void onDestroy() {
    // The view stays attached while paused, so a request finishing then still closes the screen
    // or reports its failure.
    presenter.dropView();
    
    super.onDestroy();
  }
  
  @OnClick(R.id.action_rename_contract_cancel) void onClickedCancelRename() {
    onBackPressed();
    KeyboardUtil.hideSoftInput(this);
    
  }
  
  @OnClick(R.id.action_rename_contract_save) void onClickedSaveRename() {
    // The raw Editable goes to the presenter, which treats empty text as a request to delete the
    // label.
    presenter.renameContract(contractNameInput.getText());
    KeyboardUtil.hideSoftInput(this);
    
  }
  
  @Override public void setContractLabelAndId(String contractId, String contractName) {
    contractIdInput.setText(contractId);
    contractNameInput.setText(contractName);
    
    if (contractName != null) {
      // Puts the cursor after the last character so that typing appends to the existing label.
      contractNameInput.setSelection(contractName.length());
    }
  }
  
  @Override public void renameContractFailed() {
    Toast.makeText(this, R.string.rename_contract_failed_error, Toast.LENGTH_SHORT).show();
    
  }
  
  @Override public void showProgress(boolean isLoading) {
    progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }
}
