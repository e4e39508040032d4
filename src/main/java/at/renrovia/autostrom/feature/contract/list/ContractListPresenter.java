/*
 * Keeps the contracts for the list screen and tracks which one is active. setContracts can run
 * before any view exists; takeView pushes the stored list to the view, and dropView detaches it.
 * setContractActive moves the active flag from the old item to the new one, saves the id through
 * the repository, and asks the attached view to redraw 200 ms later. Opening a contract and adding
 * one go through the navigator.
 */
package at.renrovia.autostrom.feature.contract.list;

import android.os.Handler;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.feature.contract.ContractAdapterItem;
import at.renrovia.autostrom.feature.contract.add.AddContractActivity;
import at.renrovia.autostrom.feature.contract.contract_detail.ContractDetailFragment;

import java.util.ArrayList;
import java.util.List;

class ContractListPresenter implements ContractListContract.Presenter {

    private final RenroviaUiNavigator navigator;
    private final Repository repository;

    /**
     * The same list object is given to the view and to ContractDetailFragment.newInstance, so item
     * flag changes made here are visible to both.
     */
    private final List<ContractAdapterItem> contracts;
    private ContractAdapterItem activeContract;
    private ContractListContract.View view;

    ContractListPresenter(final RenroviaUiNavigator navigator, final Repository repository) {
        this.contracts = new ArrayList<>();
        this.navigator = navigator;
        this.repository = repository;
    }

    @Override
    public void setContracts(final List<ContractAdapterItem> items) {
        contracts.clear();
        contracts.addAll(items);

        // Only the first active item is remembered. If no item is active, activeContract keeps
        // whatever value it had before.
        for (final ContractAdapterItem contract : items) {
            if (contract.isActive()) {
                activeContract = contract;
                break;
            }
        }
    }

    @Override
    public void openContract(final int position) {
        // The position comes from the adapter, which holds the same items in the same order as
        // contracts.
        navigator.showFragment(ContractDetailFragment.newInstance(contracts, position),
                               R.id.container,
                               false,
                               false);
    }

    @Override
    public void setContractActive(final ContractAdapterItem item, final int position) {
        // With no view attached, a tap is ignored entirely: nothing changes and nothing is saved.
        if (view == null) {
            return;
        }

        // For an item that is already active, no flags change, but its id is still saved and the
        // view still redraws.
        if (!item.isActive()) {
            if (activeContract != null) {
                activeContract.setActive(false);
            }

            item.setActive(true);
            activeContract = item;
        }
        repository.saveActiveContract(item.contractId());
        // new Handler() uses the current thread's looper, so the redraw is posted back to the
        // thread that handled the tap, 200 ms later.
        new Handler().postDelayed(() -> {
            // the view may have been dropped during the delay
            if (view != null) {
                view.updateContracts();
            }
        }, 200);
    }

    @Override
    public void addContract() {
        navigator.startActivity(AddContractActivity.class,
                                null);
    }

    @Override
    public void takeView(final ContractListContract.View view) {
        this.view = view;
        // Attaching a view immediately shows the stored list, including one set before the view
        // existed.
        view.displayContracts(contracts);
    }

    @Override
    public void dropView() {
        this.view = null;
    }
}
