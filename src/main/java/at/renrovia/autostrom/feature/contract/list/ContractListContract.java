/*
 * Declares the view and presenter pair for the contract list. The presenter holds the contracts
 * and handles taps and the add action. The view either shows a new list or redraws the one it
 * already has after items change in place.
 */
package at.renrovia.autostrom.feature.contract.list;

import at.renrovia.autostrom.feature.contract.ContractAdapterItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

interface ContractListContract {

    interface View extends BaseView<Presenter> {

        void displayContracts(final List<ContractAdapterItem> contractItems);

        void updateContracts();
    }

    interface Presenter extends BasePresenter<View> {

        void setContracts(final List<ContractAdapterItem> contractItems);

        void openContract(final int position);

        void setContractActive(final ContractAdapterItem adapterItem, final int position);

        void addContract();
    }
}
