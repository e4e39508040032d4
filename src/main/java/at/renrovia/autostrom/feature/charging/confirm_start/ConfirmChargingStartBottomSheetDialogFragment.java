/*
 * Bottom sheet that asks the user to confirm a charge start. It shows the charging point number,
 * which can be edited, and a horizontal list of contracts to pick from. The presenter does the
 * work: it is attached in onResume, where takeView loads the contracts and calls back into the
 * display, progress and empty-state methods, and it is detached in onPause. Taps on a contract
 * card and on confirm go to the presenter, which calls closeBottomSheet when confirming succeeds.
 * The callback and the number come from newInstance as plain fields, and onClosed fires on every
 * dismissal except through closeBottomSheet.
 */
package at.renrovia.autostrom.feature.charging.confirm_start;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.KeyboardUtil;
import at.renrovia.autostrom.feature.contract.ContractAdapterItem;
import at.renrovia.autostrom.feature.contract.list.ContractAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class ConfirmChargingStartBottomSheetDialogFragment extends BottomSheetDialogFragment implements ContractAdapter.ContractChargingInteractionListener, ConfirmChargingStartContract.View {

    /**
     * Created in the constructor, so each instance gets its own presenter, with its own contract
     * list and selection.
     */
    private final ConfirmChargingStartContract.Presenter presenter;
    @BindView(R.id.container_charging_point_number_input) protected TextInputLayout chargingPointNumberInputContainer;
    @BindView(R.id.input_charging_point_number_input) protected TextInputEditText chargingPointNumberInput;
    @BindView(R.id.list_confirm_start_contracts) protected RecyclerView contractList;
    @BindView(R.id.container_confirm_start_progress) protected View progress;
    @BindView(R.id.group_confirm_start_contracts_empty_view) protected Group contractsEmptyGroup;

    private ConfirmChargingCloseCallback callback;
    /**
     * If this is null or empty, setupViews dismisses the sheet at once.
     */
    private String chargingPointNumber;

    private ContractAdapter adapter;

    public static ConfirmChargingStartBottomSheetDialogFragment
    newInstance(String chargingPointNumber,
                ConfirmChargingCloseCallback callback) {
        final ConfirmChargingStartBottomSheetDialogFragment dialog = new ConfirmChargingStartBottomSheetDialogFragment();
        dialog.callback = callback;
        dialog.chargingPointNumber = chargingPointNumber;
        return dialog;
    }

    public ConfirmChargingStartBottomSheetDialogFragment() {
        this.presenter =
                new ConfirmChargingStartPresenter(
                        ETFMobilityApplication.get().navigator(),
                        ETFMobilityApplication.get().repository());
    }

    /**
     * setStyle has to run before onCreateDialog builds the dialog for the theme to apply, which is
     * why it is called in onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MobilityETF_CustomBottomSheetDialogTheme);
    }

    /**
     * Binding comes first because setupViews reads the bound views. setContentView must come
     * before BottomSheetBehavior.from, since the page only has the parent that carries the
     * behavior once it is inside the dialog. The sheet opens fully expanded and cannot be dragged
     * or swiped away.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View page = View.inflate(getContext(), R.layout.dialog_charging_confirm_start, null);

        ButterKnife.bind(this, page);
        dialog.setContentView(page);
        setupViews();

        final BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from((View) page.getParent());
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetBehavior.setHideable(false);
        sheetBehavior.setDraggable(false);
        return dialog;
    }

    /**
     * An empty or null number dismisses the sheet before the text or the list is set up. Setting
     * the text also fires onChargingPointNumberTextChanged, because the text watcher is attached
     * during bind.
     */
    private void setupViews() {
        if (TextUtils.isEmpty(chargingPointNumber)) {
            dismiss();
            return;
        }
        chargingPointNumberInput.setText(chargingPointNumber);
        setupList();
    }

    /**
     * Cards scroll sideways, and the adapter reports card taps back to this fragment through
     * onClickedUseContractForCharging.
     */
    private void setupList() {
        contractList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ContractAdapter(this);
        contractList.setAdapter(adapter);
    }

    /**
     * Each resume attaches the view, which makes the presenter load the contracts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(this);
    }

    /**
     * The view is dropped before super.onPause, so presenter callbacks that arrive later find no
     * view and do nothing.
     */
    @Override
    public void onPause() {
        presenter.dropView();
        super.onPause();
    }

    /**
     * Reports every close, whether by cancel, an empty number or another dismissal, unless
     * closeBottomSheet cleared the callback first.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onClosed();
        }
        super.onDismiss(dialog);
    }

    /**
     * Enables the input container and places the cursor at the end of the text with the keyboard
     * open. Each tap sets a fresh editor listener that replaces the previous one. On Done it
     * disables the container again and hides the keyboard, returning true to consume the action;
     * other actions return false and keep their default handling.
     */
    @OnClick(R.id.action_edit_charging_number)
    void onClickedEditChargingPoint() {
        chargingPointNumberInputContainer.setEnabled(true);
        chargingPointNumberInput.requestFocus();
        chargingPointNumberInput.setSelection(chargingPointNumberInput.getText().length());
        KeyboardUtil.openSoftInput(this);
        chargingPointNumberInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean wasTriggered = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                chargingPointNumberInputContainer.setEnabled(false);
                KeyboardUtil.hideSoftInput(this);
                wasTriggered = true;
            }
            return wasTriggered;
        });
    }

    @OnClick(R.id.action_confirm_start_cancel)
    void onClickedCancelStart() {
        dismiss();
    }

    /**
     * Passes the live Editable, which the presenter turns into a string when it builds the
     * charging parameters.
     */
    @OnClick(R.id.action_confirm_start_confirm)
    void onClickedConfirmStart() {
        presenter.confirmCharging(chargingPointNumberInput.getText());
    }

    /**
     * Runs on every text change, including the one made in setupViews. An empty field shows the
     * empty-number error under the input, and any text clears it.
     */
    @OnTextChanged(R.id.input_charging_point_number_input)
    void onChargingPointNumberTextChanged(Editable text) {
        if (TextUtils.isEmpty(text)) {
            chargingPointNumberInputContainer.setError(getString(R.string.charging_start_error_empty_number));
            chargingPointNumberInputContainer.setErrorEnabled(true);
        } else {
            chargingPointNumberInputContainer.setError(null);
            chargingPointNumberInputContainer.setErrorEnabled(false);
        }
    }

    /**
     * Hides the empty state in case an earlier load showed it, then shows the list with the new
     * items.
     */
    @Override
    public void displayContracts(List<ContractAdapterItem> contractAdapterItems) {
        contractsEmptyGroup.setVisibility(View.GONE);
        contractList.setVisibility(View.VISIBLE);
        adapter.setData(contractAdapterItems);
    }

    /**
     * The presenter changes selection flags on the items in place, so a full refresh redraws every
     * card.
     */
    @Override
    public void updateContracts() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickedUseContractForCharging(ContractAdapterItem contractAdapterItem, int clickedPosition) {
        presenter.useContractForCharging(contractAdapterItem, clickedPosition);
    }

    /**
     * Clearing the callback first keeps onDismiss from reporting onClosed. The presenter calls
     * this just before it starts the charging screen.
     */
    @Override
    public void closeBottomSheet() {
        callback = null;
        dismiss();
    }

    @Override
    public void displayNoValidContract() {
        contractList.setVisibility(View.GONE);
        contractsEmptyGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Skipped when the fragment has no context. The alert has only an OK button, which simply
     * closes it.
     */
    @Override
    public void showNoContractForCharging() {
        if (getContext() != null) {
            new MaterialAlertDialogBuilder(getContext())
                    .setTitle(R.string.confirm_start_contracts_empty_title)
                    .setMessage(R.string.confirm_start_contracts_empty_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * Notified from onDismiss.
     */
    public interface ConfirmChargingCloseCallback {
        void onClosed();
    }
}
