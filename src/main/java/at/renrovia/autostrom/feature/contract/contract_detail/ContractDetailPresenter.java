/*
 * Drives the contract detail screen. It keeps a local list of contract items with one marked
 * active, and loads pages of invoices for the contract on screen. It handles renaming, deletion,
 * invoice download and logout through bottom-sheet dialogs, use cases run through UseCaseHandler,
 * and the navigator. The list, the displayed position, the active contract and the paging offset
 * are state shared by all these paths. setContracts is expected before takeView, which reloads the
 * contracts and the first invoice page. Callbacks check the view for null, so results that arrive
 * after dropView are ignored or, for the delete notice, deferred.
 */
package at.renrovia.autostrom.feature.contract.contract_detail;

import android.os.Bundle;
import android.os.Handler;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.domain.account.Logout;
import at.renrovia.autostrom.domain.contract.DownloadInvoice;
import at.renrovia.autostrom.domain.contract.LoadContracts;
import at.renrovia.autostrom.domain.contract.LoadInvoices;
import at.renrovia.autostrom.feature.contract.ContractAdapterItem;
import at.renrovia.autostrom.feature.contract.ContractAdapterItemImpl;
import at.renrovia.autostrom.feature.contract.invoice_detail.ContractInvoiceDetailActivity;
import at.renrovia.autostrom.feature.contract.rename.RenameContractActivity;
import at.renrovia.autostrom.widget.EtfMobilityBottomSheetDialogFragment;
import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.InvoiceBillItem;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ContractDetailPresenter implements ContractDetailContract.Presenter {

    private final RenroviaUiNavigator navigator;
    private final Repository repository;

    /**
     * Working copy of the contracts. setContracts and createContractAdapterItems replace its
     * contents, and deleteContract removes from it by index, so positions held by the view must
     * match this order.
     */
    private final List<ContractAdapterItem> contracts = new ArrayList<>();
    /**
     * Index into contracts of the contract on screen. The dialog handlers and takeView call get
     * with it, so it must be within the list's bounds when they run.
     */
    private int positionToDisplay;
    private ContractDetailContract.View view;
    /**
     * The item whose active flag was last set through this presenter; it can be null until an
     * active item is found or chosen.
     */
    private ContractAdapterItem activeContract;
    /**
     * Set when the delete-not-possible notice is requested while no view is attached; takeView
     * shows the notice and clears the flag.
     */
    private boolean needToShowDeleteNotPossible = false;
    /**
     * Offset of the next invoice request, counted in bills already received, not in pages.
     */
    private int pagingIndex = 0;

    ContractDetailPresenter(RenroviaUiNavigator navigator,
                            Repository repository) {
        this.navigator = navigator;
        this.repository = repository;
    }

    @Override
    public void setContracts(List<ContractAdapterItem> contracts, int positionToDisplay) {
        this.contracts.clear();
        this.contracts.addAll(contracts);
        this.positionToDisplay = positionToDisplay;
        findActiveContract();
    }

    /**
     * Picks the first item whose isActive is true. If none is active, activeContract keeps its
     * previous value rather than becoming null.
     */
    private void findActiveContract() {
        for(ContractAdapterItem item : contracts ) {
            if (item.isActive()) {
                activeContract = item;
                break;
            }
        }
    }

    @Override
    public void setContractActive(ContractAdapterItem item, int position) {
        if (view == null) {
            return;
        }

        // Every item is cleared first, so no item other than the chosen one keeps an old active
        // flag.
        for (ContractAdapterItem it : contracts) {
            it.setActive(false);
        }

        // The loop above has already cleared the flag of any item from this list, so for such an
        // item this branch runs and makes it the active contract.
        if (!item.isActive()) {
            if (activeContract != null) {
                activeContract.setActive(false);
            }
            item.setActive(true);
            activeContract = item;
        }

        // Persists the choice by id before the view refresh, which the delayed task below
        // performs.
        repository.saveActiveContract(activeContract.contractId());
        // Runs 200 ms later on the calling thread's Looper. The lambda reads the view field when
        // it runs, not when it is posted, and skips a dropped view.
        new Handler().postDelayed(() -> {
            if (view != null) {
                view.updateContract(position);
            }
        }, 200);
    }

    @Override
    public void loadInvoices(ContractAdapterItem item, int positionToDisplay, boolean clearAndAdd) {
        // Stored before the view check, so the position is kept even when no view is attached.
        this.positionToDisplay = positionToDisplay;
        if (view == null) {
            return;
        }

        // A fresh load starts at offset zero; otherwise the request continues after the bills
        // already loaded.
        if (clearAndAdd) {
            pagingIndex = 0;
        }
        // Each of the two callbacks hides the progress indicator again when a view is attached.
        view.showProgress(true);
        UseCaseHandler.getInstance()
                      .execute(new LoadInvoices(),
                               new LoadInvoices.RequestValues(item.contractId(),
                                                              item.contractPin(),
                                                              pagingIndex,
                                                              ContractDetailContract.PAGE_SIZE),
                               new UseCase.UseCaseCallback<LoadInvoices.ResponseValues>() {
                                   @Override
                                   public void onSuccess(LoadInvoices.ResponseValues response) {
                                       if (view == null) {
                                           return;
                                       }

                                       view.showProgress(false);
                                       // An empty first page means the contract has no invoices.
                                       // An empty later page goes to the else branch and is passed
                                       // on, leaving pagingIndex unchanged.
                                       if (response.invoiceItem().bills().isEmpty() && clearAndAdd) {
                                           view.showInvoicesEmpty(true);
                                       } else {
                                           // Example: a first page of 20 bills moves pagingIndex
                                           // from 0 to 20, so the next call without clearAndAdd
                                           // requests from offset 20.
                                           pagingIndex += response.invoiceItem().bills().size();
                                           view.contractInvoicesLoaded(response.invoiceItem().bills(),
                                                                       clearAndAdd);
                                       }
                                   }

                                   @Override
                                   public void onError(LoadInvoices.ResponseValues response) {
                                       if (view == null) {
                                           return;
                                       }

                                       view.showProgress(false);
                                       // A failed load shows the same empty state as a contract
                                       // without invoices.
                                       view.showInvoicesEmpty(true);
                                   }
                               });
    }

    @Override
    public void editContract() {
        // The positive button renames and the negative button deletes the contract at
        // positionToDisplay. The handlers read positionToDisplay when clicked, not when the sheet
        // opens.
        navigator.showDialog(EtfMobilityBottomSheetDialogFragment.createWithTitle(
                R.string.contract_detail_edit_title,
                R.string.contract_detail_edit_delete,
                R.string.contract_detail_edit_rename,
                new EtfMobilityBottomSheetDialogFragment.InteractionListener() {
                    @Override
                    public void onPositiveClicked() {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_contractId", contracts.get(positionToDisplay).contractId());
                        bundle.putString("key_contractPin", contracts.get(positionToDisplay).contractPin());
                        bundle.putString("key_contractLabel", contracts.get(positionToDisplay).contractLabel());
                        navigator.startActivity(RenameContractActivity.class, bundle);
                    }

                    @Override
                    public void onNegativeClicked() {
                        // The last remaining contract cannot be deleted. Instead the view shows a
                        // notice, or, with no view attached, the notice waits for takeView.
                        if (contracts.size() > 1) {
                            showDeleteContract(contracts.get(positionToDisplay).contractId(), positionToDisplay);
                        } else {
                            if (view != null) {
                                view.showDeleteNotPossible(contracts.get(positionToDisplay).contractId(), positionToDisplay);
                            } else {
                                needToShowDeleteNotPossible = true;
                            }
                        }
                    }

                    @Override
                    public void onDismissed() { }
                }));
    }

    /**
     * Asks for confirmation, and only the positive button deletes. The id and position are
     * captured when this sheet opens.
     */
    private void showDeleteContract(final String contractId, final int positionOfContract) {
        navigator.showDialog(EtfMobilityBottomSheetDialogFragment.createWithTitle(
                R.string.contract_delete_title,
                R.string.contract_delete_negative,
                R.string.contract_delete_positive,
                new EtfMobilityBottomSheetDialogFragment.InteractionListener() {
                    @Override
                    public void onPositiveClicked() {
                        deleteContract(contractId, positionOfContract);
                    }

                    @Override
                    public void onDismissed() { }

                    @Override
                    public void onNegativeClicked() { }
                }));
    }

    /**
     * Removes by index, so position must still point at the entry with contractId. Reselecting the
     * active contract and removing it from the repository happen even with no view attached; only
     * the view refresh and the invoice reload are skipped.
     */
    private void deleteContract(final String contractId, final int position) {
        contracts.remove(position);
        // When the deleted contract was the active one, another item has to take its place.
        if (activeContract != null && activeContract.contractId().equals(contractId)) {
            selectNewActiveContract();
        }
        // After a delete the screen returns to the first contract, whose invoices reload from
        // offset zero.
        positionToDisplay = 0;
        repository.removeContract(contractId);
        if (view == null) {
            return;
        }
        view.resetContracts(contracts);
        if (!contracts.isEmpty()) loadInvoices(contracts.get(positionToDisplay), positionToDisplay, true);
    }

    /**
     * Promotes the first item whose isValid is true and saves its id. If no item is valid, no item
     * is promoted and nothing is saved.
     */
    private void selectNewActiveContract() {

        for (ContractAdapterItem item : contracts) {
            if (item.isValid()) {
                item.setActive(true);
                activeContract = item;
                repository.saveActiveContract(item.contractId());
                break;
            }
        }
    }

    @Override
    public void downloadInvoice(InvoiceBillItem invoice) {
        if (view == null) {
            return;
        }

        view.showProgress(true);
        // The download use case receives this name and the bill's URL; on success the returned
        // file is opened as a PDF.
        String fileName = String.format(Locale.getDefault(),
                                        "Renrovia-Autostromrechnung %s",
                                        invoice.billNumber());

        UseCaseHandler.getInstance()
                      .execute(new DownloadInvoice(),
                               new DownloadInvoice.RequestValues(fileName, invoice.billUrl()),
                               new UseCase.UseCaseCallback<DownloadInvoice.ResponseValues>() {
                                   @Override
                                   public void onSuccess(DownloadInvoice.ResponseValues response) {
                                       if (view == null) {
                                           return;
                                       }

                                       view.showProgress(false);
                                       navigator.openFile(response.getInvoice(), "application/pdf");
                                   }

                                   @Override
                                   public void onError(DownloadInvoice.ResponseValues response) {
                                       if (view == null) {
                                           return;
                                       }

                                       view.showProgress(false);
                                       view.showFileDownloadError();
                                   }
                               });
    }

    @Override
    public void showInvoice(ContractAdapterItem item, InvoiceBillItem invoice) {
        // Needs no view. It passes the bill's month name (pattern MMMM on the bill date), the bill
        // number and the contract's id and PIN to ContractInvoiceDetailActivity.
        Bundle bundle = new Bundle();
        bundle.putString("key_billMonth",
                         new DateFormat().util("").getDisplayDate(invoice.billDate(),
                                                                  "MMMM"));
        bundle.putString("key_billNumber",
                         invoice.billNumber());
        bundle.putString("key_contractId",
                         item.contractId());
        bundle.putString("key_contractPin",
                         item.contractPin());
        navigator.startActivity(ContractInvoiceDetailActivity.class, bundle);
    }

    @Override
    public void logout(final String contractId, final int position) {
        // The contract is first removed from the list and the repository, then the Logout use case
        // runs. Either outcome only hides the progress indicator.
        deleteContract(contractId, position);

        UseCaseHandler.getInstance()
                      .execute(new Logout(), new Logout.RequestValues(),
                               new UseCase.UseCaseCallback<Logout.ResponseValues>() {
                                   @Override
                                   public void onSuccess(Logout.ResponseValues response) {
                                       if (view == null) {
                                           return;
                                       }

                                       view.showProgress(false);
                                   }

                                   @Override
                                   public void onError(Logout.ResponseValues response) {
                                       if (view == null) {
                                           return;
                                       }

                                       view.showProgress(false);
                                   }
                               });
    }

    @Override
    public void takeView(ContractDetailContract.View view) {
        // Expects contracts to be non-empty with positionToDisplay inside it, since get is called
        // on the list held now. The contract reload started by updateContracts replaces the list
        // when its success callback runs, while the invoices are requested for the entry held at
        // this point.
        this.view = view;
        updateContracts();
        loadInvoices(contracts.get(positionToDisplay), positionToDisplay, true);
        // Shows the notice that editContract deferred while no view was attached.
        if (needToShowDeleteNotPossible) {
            view.showDeleteNotPossible(contracts.get(positionToDisplay).contractId(), positionToDisplay);
            needToShowDeleteNotPossible = false;
        }
    }

    private void updateContracts() {
        if (view == null) {
            return;
        }

        // On failure the current list is shown unchanged; on success it is rebuilt from the loaded
        // contracts.
        UseCaseHandler.getInstance()
                .execute(new LoadContracts(),
                        new LoadContracts.RequestValues(),
                        new UseCase.UseCaseCallback<LoadContracts.ResponseValues>() {
                            @Override
                            public void onSuccess(LoadContracts.ResponseValues response) {
                                createContractAdapterItems(response.contracts());
                            }

                            @Override
                            public void onError(LoadContracts.ResponseValues response) {
                                if (view != null) {
                                    view.showContracts(contracts, positionToDisplay);
                                }
                            }
                        });
    }

    /**
     * Each item gets both the contract status's isActive value and the repository's
     * isContractActive result, and its type is always UNKNOWN. activeContract and
     * positionToDisplay are not recomputed here.
     */
    private void createContractAdapterItems(List<ContractItem> loadedContracts) {
        contracts.clear();
        for (ContractItem item : loadedContracts) {
            contracts.add(new ContractAdapterItemImpl(ContractAdapterItem.ContractType.UNKNOWN,
                                                      item.contractLabel(),
                                                      item.contractId(),
                                                      item.contractPin(),
                                                      item.contractStatus().expireDate(),
                                                      item.contractStatus().isActive(),
                                                      repository.isContractActive(item)));

        }
        if (view != null) {
            view.resetContracts(contracts);
            view.showContracts(contracts, positionToDisplay);
        }
    }

    @Override
    public void dropView() {
        // The callbacks and the delayed Handler task check this field, so results that arrive
        // after this call do not reach the old view.
        view = null;
    }
}
