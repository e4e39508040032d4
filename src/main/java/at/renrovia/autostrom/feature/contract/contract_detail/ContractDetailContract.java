/*
 * Declares the two sides of the contract detail screen. The presenter takes user actions: paging
 * through contracts, loading invoice pages, opening or downloading an invoice, activating a
 * contract, editing and logging out. It drives the view through the display callbacks declared on
 * View.
 */
package at.renrovia.autostrom.feature.contract.contract_detail;

import at.renrovia.autostrom.feature.contract.ContractAdapterItem;
import at.renrovia.mobilitydatasource.domain.InvoiceBillItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

interface ContractDetailContract {
    /**
     * Number of invoices per page. The fragment also passes a third of it, 30 / 3 = 10, to its
     * endless-scroll listener.
     */
    int PAGE_SIZE = 30;

    interface Presenter extends BasePresenter<View> {
        void logout(String contractId, int position);

        /**
         * reset true asks for the first page of the contract's invoices. The fragment passes false
         * only from endless scrolling, to fetch the next page.
         */
        void loadInvoices(ContractAdapterItem item, int position, boolean reset);

        void showInvoice(ContractAdapterItem contract, InvoiceBillItem item);

        void downloadInvoice(InvoiceBillItem item);

        void setContracts(List<ContractAdapterItem> contracts, int position);

        void setContractActive(ContractAdapterItem item, int position);

        void editContract();
    }

    interface View extends BaseView<Presenter> {
        void showContracts(List<ContractAdapterItem> contracts, int position);

        void updateContract(int position);

        void resetContracts(List<ContractAdapterItem> contracts);

        void showFileDownloadError();

        /**
         * The fragment treats the flag as replace-or-append. True replaces the list and restarts
         * endless scrolling, and false appends another page.
         */
        void contractInvoicesLoaded(List<InvoiceBillItem> items, boolean initialItems);

        void showInvoicesEmpty(boolean show);

        void showProgress(boolean show);

        /**
         * contractId and position are passed back so that confirming can call logout with them.
         */
        void showDeleteNotPossible(String contractId, int position);
    }
}
