/*
 * Wires one contract list row's views into ContractAdapter.ContractViewHolder and routes its taps
 * back to the holder. The constructor looks up each view by id in the inflated row, casts it where
 * the field needs a concrete type, and attaches debouncing click listeners to three views that
 * call the holder's handlers. unbind later nulls the holder's fields, detaches those three
 * listeners and forgets the holder. Each binding can be unbound once; a second call throws.
 */
package at.renrovia.autostrom.feature.contract.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ContractAdapter$ContractViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled in; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private ContractAdapter.ContractViewHolder target;

    private View activeCardView;

    private View chargingCheckView;

    private View containerCardView;

    public ContractAdapter$ContractViewHolder_ViewBinding(final ContractAdapter.ContractViewHolder target,
            View source) {
        this.target = target;

        // findRequiredView fails with the quoted description in its message when the id is absent,
        // so every id used here must exist in the row layout.
        target.contract = Utils.findRequiredView(source, R.id.container_contract, "field 'contract'");
        target.contractContainer = Utils.findRequiredView(source, R.id.container_contract_card, "field 'contractContainer'");
        target.contractTypeImage = Utils.findRequiredViewAsType(source, R.id.image_contract_type, "field 'contractTypeImage'", ImageView.class);
        target.contractTypeOut = Utils.findRequiredViewAsType(source, R.id.out_contract_type, "field 'contractTypeOut'", TextView.class);
        target.contractIdOut = Utils.findRequiredViewAsType(source, R.id.out_contract_id, "field 'contractIdOut'", TextView.class);
        target.contractValidityOut = Utils.findRequiredViewAsType(source, R.id.out_contract_validity, "field 'contractValidityOut'", TextView.class);
        target.contractNameOut = Utils.findRequiredViewAsType(source, R.id.out_contract_name, "field 'contractNameOut'", TextView.class);
        View view;
        // One view backs both a field and a click handler, so it is looked up once, cast for the
        // field and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.card_contract_active, "field 'contractActiveCard' and method 'onClickedContractCardActive'");
        target.contractActiveCard = Utils.castView(view, R.id.card_contract_active, "field 'contractActiveCard'", MaterialCardView.class);
        // The clickable views are kept in fields only so unbind can reach them to remove their
        // listeners.
        activeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedContractCardActive();
            }
        });
        target.contractActiveCheck = Utils.findRequiredViewAsType(source, R.id.check_contract_active, "field 'contractActiveCheck'", MaterialCheckBox.class);
        view = Utils.findRequiredView(source, R.id.check_use_contract_for_charging, "field 'useForChargingCheck' and method 'onClickedUseContractForCharging'");
        target.useForChargingCheck = Utils.castView(view, R.id.check_use_contract_for_charging, "field 'useForChargingCheck'", MaterialCheckBox.class);
        chargingCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedUseContractForCharging();
            }
        });
        target.selectedForChargingBackground = Utils.findRequiredView(source, R.id.background_selected_for_charging, "field 'selectedForChargingBackground'");
        // card_contract has no field on the holder; this listener is its only link to
        // onClickedContractCard.
        view = Utils.findRequiredView(source, R.id.card_contract, "method 'onClickedContractCard'");
        containerCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedContractCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractAdapter.ContractViewHolder target = this.target;
        // The target is read into a local and cleared first, so any later unbind call fails here
        // before touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contract = null;
        target.contractContainer = null;
        target.contractTypeImage = null;
        target.contractTypeOut = null;
        target.contractIdOut = null;
        target.contractValidityOut = null;
        target.contractNameOut = null;
        target.contractActiveCard = null;
        target.contractActiveCheck = null;
        target.useForChargingCheck = null;
        target.selectedForChargingBackground = null;

        // Removing the listeners drops the anonymous listeners' references to the holder, which
        // they captured as target.
        activeCardView.setOnClickListener(null);
        activeCardView = null;
        chargingCheckView.setOnClickListener(null);
        chargingCheckView = null;
        containerCardView.setOnClickListener(null);
        containerCardView = null;
    }
}
