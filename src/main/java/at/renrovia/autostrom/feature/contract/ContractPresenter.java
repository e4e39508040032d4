/*
 * Loads the user's contracts each time a view attaches, turns them into display items and then has
 * the view show whichever section, contracts or logs, was chosen last. Each show passes the same
 * contract list object to the sub-fragment placed in the shared container, and the log section
 * also gets the current filter. The section choice and the filter sit in the presenter, so they
 * outlast view detachment, and load callbacks skip all view calls once the view is dropped.
 */
package at.renrovia.autostrom.feature.contract;

import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.domain.contract.LoadContracts;
import at.renrovia.autostrom.feature.contract.list.ContractListFragment;
import at.renrovia.autostrom.feature.contract.logs.ContractLogFragment;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;

class ContractPresenter implements ContractContract.Presenter {

    private ContractContract.View view;

    //list of contracts
    private final List<ContractAdapterItem> contracts = new ArrayList<>();

    private final RenroviaUiNavigator navigator;
    private final Repository repository;

    //keep the last section we showed
    private boolean shouldShowLogs = false;
    /**
     * Null means no filter; it is set by setLogFilter, reset by clearFilter, and read only when
     * the log list is shown.
     */
    private LogFilterItem logFilter;

    ContractPresenter(RenroviaUiNavigator navigator, Repository repository) {
        this.navigator = navigator;
        this.repository = repository;
    }

    @Override
    public void showContractList() {
        shouldShowLogs = false;

        navigator.showFragment(ContractListFragment.newInstance(contracts), at.renrovia.autostrom.R.id.container_contract_sub, false, false);
    }

    @Override
    public void showLogList() {
        shouldShowLogs = true;

        navigator.showFragment(ContractLogFragment.newInstance(contracts, logFilter), at.renrovia.autostrom.R.id.container_contract_sub, false, false);
    }

    @Override
    public void clearFilter() {
        logFilter = null;
    }

    @Override
    public void setLogFilter(LogFilterItem logFilter) {
        this.logFilter = logFilter;
    }

    @Override
    public void takeView(ContractContract.View view) {
        this.view = view;

        loadContracts();
    }

    private void loadContracts() {
        //stop if gone
        if (this.view == null) {
            return;
        }

        this.view.showProgress(true);

        UseCaseHandler.getInstance().execute(new LoadContracts(), new LoadContracts.RequestValues(), new UseCase.UseCaseCallback<LoadContracts.ResponseValues>() {
            @Override
            public void onSuccess(LoadContracts.ResponseValues response) {

                // save contracts
                createContractAdapterItems(response.contracts());

                // The view may have been dropped while the request ran; the contracts are stored
                // regardless, and UI calls happen only while a view is attached.
                if (view != null) {
                    // show list
                    if (!shouldShowLogs) {
                        view.showContracts();
                    } else {
                        view.showLogs();
                    }

                    // hide progressbar
                    view.showProgress(false);
                }
            }

            @Override
            public void onError(LoadContracts.ResponseValues response) {
                // On failure the list keeps whatever the previous load stored, so the section
                // shows the last loaded contracts, or none on a first load.
                if (view != null) {
                    // show list
                    if (!shouldShowLogs) {
                        view.showContracts();
                    } else {
                        view.showLogs();
                    }

                    view.showProgress(false);
                }
            }
        });
    }

    /**
     * Every contract becomes an UNKNOWN-type item through the vertical constructor, so
     * useForCharging starts false. The status's isActive fills the item's validity, while the
     * item's active flag comes from repository.isContractActive.
     */
    private void createContractAdapterItems(List<ContractItem> contractItems) {
        contracts.clear();

        for (ContractItem currentItem : contractItems) {
            //the contract status -> valid/invalid
            contracts.add(new ContractAdapterItemImpl(ContractAdapterItem.ContractType.UNKNOWN,
                    currentItem.contractLabel(),
                    currentItem.contractId(),
                    currentItem.contractPin(),
                    currentItem.contractStatus().expireDate(),
                    currentItem.contractStatus().isActive(),
                    repository.isContractActive(currentItem)));
        }
    }

    @Override
    public void dropView() {
        // Load callbacks still run after this but only refill the list.
        this.view = null;
    }

}
