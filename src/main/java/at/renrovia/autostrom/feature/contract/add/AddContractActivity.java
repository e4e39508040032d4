/*
 * Screen where the user enters a name, a contract ID and a PIN, then submits them to a presenter
 * that checks them and adds the contract. ButterKnife binds the views and the click and text
 * listeners in onCreate. The presenter is attached in onResume and detached in onPause, so its
 * callbacks reach this activity only while it is resumed. The activity only shows the presenter's
 * results: progress visibility, toasts, per-field errors that the next edit clears, and closing on
 * success.
 */
package at.renrovia.autostrom.feature.contract.add;

import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.KeyboardUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvitra.support.application.CoreActivity;

public class AddContractActivity extends CoreActivity implements AddContractContract.View {
  @BindView(R.id.toolbar) protected Toolbar toolbar;
  @BindView(R.id.out_title) protected TextView titleOut;

  @BindView(R.id.input_name_input) protected TextInputEditText nameInput;
  @BindView(R.id.container_contract_id_input) protected TextInputLayout contractIdInputContainer;
  @BindView(R.id.input_contract_id_input) protected TextInputEditText contractIdInput;
  @BindView(R.id.container_pin_input) protected TextInputLayout pinInputContainer;
  @BindView(R.id.input_pin_input) protected TextInputEditText pinInput;

  @BindView(R.id.progress_add_contract) protected ProgressBar progress;

  /**
   * Created when the field is initialised, so the application's navigator must already exist when
   * the activity is built. The same presenter instance lasts as long as the activity and is
   * attached again on each resume.
   */
  private final AddContractContract.Presenter presenter =
      new AddContractPresenter(ETFMobilityApplication.get().navigator());

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_contract);
    ButterKnife.bind(this);
    setupToolbar();
  }

  private void setupToolbar() {
    // The toolbar's own title is blanked and the separate title view is cleared, so neither shows
    // a title.
    toolbar.setTitle("");
    titleOut.setText(null);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.takeView(this);
    KeyboardUtil.openSoftInput(this);
  }

  @Override protected void onPause() {
    // The view is dropped before super.onPause, so a use-case result that arrives while the screen
    // is paused is discarded by the presenter's null-view checks.
    KeyboardUtil.hideSoftInput(this);
    presenter.dropView();
    super.onPause();
  }

  @OnTextChanged(R.id.input_contract_id_input) void onContractIdInputChanged(final Editable input) {
    // Any edit clears the error set by contractIdEmpty and turns off the error display for this
    // field.
    contractIdInputContainer.setError(null);
    contractIdInputContainer.setErrorEnabled(false);
  }

  @OnTextChanged(R.id.input_pin_input) void onContractPinInputChanged(final Editable input) {
    pinInputContainer.setError(null);
    pinInputContainer.setErrorEnabled(false);
  }

  @OnClick(R.id.action_add_contract) void onClickedAddContract() {
    KeyboardUtil.hideSoftInput(this);
    // The Editables are passed as they are. The presenter checks the contract ID before the PIN,
    // so when both are empty only the contract ID error appears.
    presenter.addContract(nameInput.getText(), contractIdInput.getText(), pinInput.getText());
  }

  @OnClick(R.id.action_new_contract_needed) void onClickedNewContractNeeded() {
    KeyboardUtil.hideSoftInput(this);
    presenter.newContractNeeded();
  }

  @Override public void showProgress(final boolean show) {
    progress.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void contractAddingFailed() {
    Toast.makeText(this, R.string.add_contract_error, Toast.LENGTH_SHORT).show();
  }

  @Override public void contractAdded() {
    Toast.makeText(this, R.string.add_contract_success, Toast.LENGTH_SHORT).show();
    KeyboardUtil.hideSoftInput(this);
    // Closes the screen on success, and the onPause that follows drops this view from the
    // presenter.
    finish();
  }

  @Override public void contractIdEmpty() {
    // Focus moves to the empty field before the keyboard is reopened, so typing goes into that
    // field.
    contractIdInput.requestFocus();
    contractIdInputContainer.setError(getString(R.string.add_contract_contract_id_empty_error));
    contractIdInputContainer.setErrorEnabled(true);
    KeyboardUtil.openSoftInput(this);
  }

  @Override public void pinEmpty() {
    pinInput.requestFocus();
    pinInputContainer.setError(getString(R.string.add_contract_pin_empty_error));
    pinInputContainer.setErrorEnabled(true);
    KeyboardUtil.openSoftInput(this);
  }
}
