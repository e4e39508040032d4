/*
 * Connects ContractListFragment to its layout. It looks up the recycler view into contractList and
 * attaches a debouncing listener to the add action that calls onClickedAddContract. unbind clears
 * the field, removes that listener and forgets the fragment; a second unbind throws
 * IllegalStateException.
 */
package at.renrovia.autostrom.feature.contract.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContractListFragment_ViewBinding implements Unbinder {
    private ContractListFragment target;

    private View addContractView;

    public ContractListFragment_ViewBinding(final ContractListFragment target, View source) {
        this.target = target;

        target.contractList = Utils.findRequiredViewAsType(source, R.id.list_contracts, "field 'contractList'", RecyclerView.class);
        View view;
        // The add action has no field on the fragment; it is kept in addContractView only so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.action_add_contract, "method 'onClickedAddContract'");
        addContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedAddContract();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contractList = null;

        addContractView.setOnClickListener(null);
        addContractView = null;
    }
}
