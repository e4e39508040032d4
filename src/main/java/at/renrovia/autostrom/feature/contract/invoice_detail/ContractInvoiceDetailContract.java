/*
 * Defines the two sides of the invoice detail screen: the view receives progress, the empty state
 * and loaded pages, while the presenter takes the contract and bill identifiers and loads paged
 * charging history.
 */
package at.renrovia.autostrom.feature.contract.invoice_detail;

import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

interface ContractInvoiceDetailContract {

    /**
     * Number of items requested per load; the presenter's offset grows by the number actually
     * received.
     */
    int PAGE_SIZE = 30;

    interface View extends BaseView<ContractInvoiceDetailContract.Presenter> {
        void showProgress(boolean show);
        void showEmptyView(boolean show);
        void invoiceChargingsLoaded(List<ChargingDetailsBillItem> data, boolean isAFullReload);
    }

    interface Presenter extends BasePresenter<View> {
        void setContractAndBillNumber(String contractNumber, String contractPin, String billNumber);
        void loadChargingHistory(boolean isAFullReload);
    }
}
