/*
 * Pairs the bottom sheet's view with its presenter. The presenter calls the View methods to show
 * loading, the contract list, the empty state or the missing-contract alert. The view forwards
 * card taps and the confirm button to the Presenter methods.
 */
package at.renrovia.autostrom.feature.charging.confirm_start;

import android.text.Editable;

import at.renrovia.autostrom.feature.contract.ContractAdapterItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

interface ConfirmChargingStartContract {
    interface View extends BaseView<ConfirmChargingStartContract.Presenter> {

        /**
         * In the fragment, this dismisses the sheet without firing its close callback.
         */
        void closeBottomSheet();

        void displayContracts(List<ContractAdapterItem> contractAdapterItems);

        void updateContracts();

        void showProgress(boolean show);

        void displayNoValidContract();

        void showNoContractForCharging();
    }

    interface Presenter extends BasePresenter<ConfirmChargingStartContract.View> {

        void useContractForCharging(ContractAdapterItem contractAdapterItem, int clickedPosition);

        /**
         * Receives the number field's current text.
         */
        void confirmCharging(Editable text);
    }
}
