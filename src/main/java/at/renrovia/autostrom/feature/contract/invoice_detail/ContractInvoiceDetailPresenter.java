/*
 * Loads the charging sessions of one invoice page by page and reports them to the attached view.
 * Every request sends the identifiers set by setContractAndBillNumber unchanged, together with an
 * item offset and the page size. Attaching a view starts a full reload, and detaching sets the
 * view to null. Each entry point and callback returns early when no view is attached, so results
 * arriving after onPause are dropped.
 */
package at.renrovia.autostrom.feature.contract.invoice_detail;

import at.renrovia.autostrom.domain.contract.LoadInvoiceDetail;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

class ContractInvoiceDetailPresenter implements ContractInvoiceDetailContract.Presenter {

    private ContractInvoiceDetailContract.View view;
    private String contractId;
    private String contractPin;
    private String billNumber;
    /**
     * Offset of the next item to request: reset to 0 on a full reload and advanced by the size of
     * each page passed to the view, e.g. 30 after a first page of 30, then 60 after a second.
     */
    private int pagingIndex = 0;

    @Override public void setContractAndBillNumber(String contractId, String contractPin, String billNumber) {
        this.contractId = contractId;
        this.contractPin = contractPin;
        this.billNumber = billNumber;
    }

    @Override public void loadChargingHistory(boolean isAFullReload) {
        // Without a view the request is skipped, so no load runs before takeView or after
        // dropView.
        if (view == null) {
            return;
        }

        if (isAFullReload) {
            pagingIndex = 0;
        }

        view.showProgress(true);

        UseCaseHandler.getInstance().execute(
            new LoadInvoiceDetail(),
            new LoadInvoiceDetail.RequestValues(contractId, contractPin, billNumber, pagingIndex, ContractInvoiceDetailContract.PAGE_SIZE),
            new UseCase.UseCaseCallback<LoadInvoiceDetail.ResponseValues>() {
                @Override public void onSuccess(LoadInvoiceDetail.ResponseValues responseValues) {
                    if (view == null) {
                        return;
                    }
                    view.showProgress(false);

                    // An empty first page shows the empty view; an empty later page falls through,
                    // appends nothing and leaves the offset unchanged.
                    if (responseValues.chargingDetailsItem().connections().isEmpty() && isAFullReload) {
                        view.showEmptyView(true);
                    } else {
                        // Advanced before the view is notified, so a load-more triggered by that
                        // update already asks for the following offset.
                        pagingIndex += responseValues.chargingDetailsItem().connections().size();
                        view.invoiceChargingsLoaded(responseValues.chargingDetailsItem().connections(), isAFullReload);
                    }
                }

                @Override public void onError(LoadInvoiceDetail.ResponseValues responseValues) {
                    if (view == null) {
                        return;
                    }

                    view.showProgress(false);
                    // Any failure, on a full reload or a later page, hides the list through the
                    // empty view.
                    view.showEmptyView(true);
                }
            });
    }

    @Override public void takeView(ContractInvoiceDetailContract.View view) {
        this.view = view;
        // Every attach restarts from offset 0, so resuming the activity reloads the first page and
        // the adapter is refilled.
        loadChargingHistory(true);
    }

    @Override public void dropView() {
        this.view = null;
    }

}
