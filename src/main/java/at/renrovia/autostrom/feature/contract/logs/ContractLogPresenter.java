/*
 * Loads charging logs page by page for a set of contracts and pushes the results into the attached
 * view. The contracts and an optional filter are set first. takeView then attaches a view and
 * loads from offset zero. Each load picks either the one contract named by the filter or all
 * contracts, sends a request with the running item offset and the filter's date range, and on
 * success advances the offset and hands adapter rows to the view. dropView detaches the view, and
 * callbacks that arrive afterwards are discarded.
 */
package at.renrovia.autostrom.feature.contract.logs;

import android.os.Bundle;
import android.text.TextUtils;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.domain.contract.LoadLogs;
import at.renrovia.autostrom.feature.contract.ContractAdapterItem;
import at.renrovia.autostrom.feature.contract.logs_detail.LogDetailFragment;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterActivity;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterItem;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.body.SimpleContract;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;

class ContractLogPresenter implements ContractLogContract.Presenter {


    /**
     * Holds a copy of the list passed to setContracts, so later changes to the caller's list have
     * no effect here.
     */
    private final List<ContractAdapterItem> contracts = new ArrayList<>();
    private final List<LogAdapterItem> logs = new ArrayList<>();
    private ContractLogContract.View view;

    /**
     * Null means no filter at all; when non-null, its contractId may still be empty, which also
     * selects all contracts.
     */
    private LogFilterItem logFilter;
    /**
     * Offset in items, not pages: it counts rows received so far. For example, first pages of 30
     * and 12 rows give offsets 30 and then 42.
     */
    private int pagingIndex = 0;


    private final RenroviaUiNavigator navigator;



    ContractLogPresenter(RenroviaUiNavigator navigator) {
        this.navigator = navigator;
    }



    @Override
    public void setFilter(LogFilterItem logFilter) {
        this.logFilter = logFilter;
    }

    @Override
    public void setContracts(List<ContractAdapterItem> contracts) {
        this.contracts.clear();
        this.contracts.addAll(contracts);
    }

    @Override
    public void openFilter() {
        // The contract ids and the current filter are passed as extras; the result returns under
        // LOG_FILTER_REQUEST_CODE to whichever screen handles it.
        final ArrayList<String> contractIds = new ArrayList<>();
        for (ContractAdapterItem item: contracts)
            contractIds.add(item.contractId());

        final Bundle args = new Bundle();
        args.putStringArrayList("key_contractIds", contractIds);
        args.putSerializable("key_logFilterItem", logFilter);

        navigator.startActivityForResult(LogFilterActivity.class, args, LogFilterActivity.LOG_FILTER_REQUEST_CODE);
    }

    @Override
    public void clickedLog(LogAdapterItem log) {
        // add all contracts available unless one is explicitly filtered
        final List<ContractItem> contracts = new ArrayList<>();

        // If the filtered id matches no stored contract, the detail screen gets an empty contract
        // list.
        if (logFilter != null && !TextUtils.isEmpty(logFilter.contractId())) {
            for (ContractAdapterItem item : this.contracts) {
                if (item.contractId().equals(logFilter.contractId())) {
                    contracts.add(new SimpleContract(item.contractId(), item.contractPin()));
                    break;
                }
            }
        } else {
            for (ContractAdapterItem item : this.contracts) {
                contracts.add(new SimpleContract(item.contractId(), item.contractPin()));
            }
        }

        // The title falls back to the EVSE id exactly as in the list row.
        navigator.showFragment(LogDetailFragment.newInstance(log.evseId(), contracts,
                !TextUtils.isEmpty(log.stationName()) ? log.stationName() : log.evseId(),
                log.stationAddress()
        ), R.id.container, false, false);
    }



    @Override
    public void takeView(ContractLogContract.View view) {
        this.view = view;

        // The icon state only checks for a non-null filter, even when its contractId is empty.
        this.view.showFilterActive(logFilter != null);

        loadLogHistory(true);
    }

    @Override
    public void loadLogHistory(boolean beginning) {
        // Without a view nothing is requested and the offset stays unchanged.
        if (view == null)
            return;

        if (beginning) {
            pagingIndex = 0;
        }
        view.showProgress(true);

        // add all contracts available unless one is explicitly filtered
        final List<ContractItem> contracts = new ArrayList<>();

        // Same selection as in clickedLog: only the named contract, or every contract when no
        // contract filter is set.
        if (logFilter != null && !TextUtils.isEmpty(logFilter.contractId())) {
            for (ContractAdapterItem item : this.contracts) {
                if (item.contractId().equals(logFilter.contractId())) {
                    contracts.add(new SimpleContract(item.contractId(), item.contractPin()));
                    break;
                }
            }

            loadLogs(contracts, beginning);
        } else {
            for (ContractAdapterItem item: this.contracts) {
                contracts.add(new SimpleContract(item.contractId(), item.contractPin()));
            }

            loadLogs(contracts, beginning);
        }
    }

    private void loadLogs(List<ContractItem> contracts, boolean beginning) {
        // Without a filter, the date range is sent as nulls.
        final LoadLogs.RequestValues requestValues = logFilter == null
                ? new LoadLogs.RequestValues(contracts, pagingIndex, ContractLogContract.PAGE_SIZE, null, null)
                : new LoadLogs.RequestValues(contracts, pagingIndex, ContractLogContract.PAGE_SIZE, logFilter.from(), logFilter.to());

        UseCaseHandler.getInstance().execute(new LoadLogs(), requestValues, new UseCase.UseCaseCallback<LoadLogs.ResponseValues>() {
            @Override
            public void onSuccess(LoadLogs.ResponseValues response) {
                // If the view was dropped mid-request, the result is discarded.
                if (view == null)
                    return;

                view.showProgress(false);

                // An empty later page takes the else branch: nothing is appended and the offset
                // stays the same.
                if (response.chargingDetailsItem().connections().isEmpty() && beginning) {
                    view.setLogStatistics(0,0);
                    // The all-contracts message is shown only when no contract is singled out and
                    // more than one contract exists; one contract and no filter gives false.
                    view.showEmptyView(true,
                            logFilter == null ? ContractLogPresenter.this.contracts.size() > 1
                                    : TextUtils.isEmpty(logFilter.contractId()) && ContractLogPresenter.this.contracts.size() > 1
                    );
                } else {
                    // The second statistic is always zero here; only the 90-day charged energy
                    // comes from the response.
                    view.setLogStatistics(
                            response.chargingDetailsItem().chargedEnergy90Days(),
                            0
                    );

                    // Advanced before delivery so the next load-more continues after these rows.
                    pagingIndex += response.chargingDetailsItem().connections().size();
                    view.logHistoryLoaded(createAdapterItems(response.chargingDetailsItem().connections()), beginning);
                }
            }

            @Override
            public void onError(LoadLogs.ResponseValues response) {
                // An error on the first page shows the empty state; on a later page the loaded logs
                // stay.
                if (view == null)
                    return;

                view.showProgress(false);

                // Failures on later pages only stop the progress indicator.
                if (beginning) {
                    view.setLogStatistics(0,0);
                    view.showEmptyView(true,
                            logFilter == null ? ContractLogPresenter.this.contracts.size() > 1
                                    : TextUtils.isEmpty(logFilter.contractId()) && ContractLogPresenter.this.contracts.size() > 1
                    );
                }
            }
        });
    }

    /**
     * Turns each bill item into a row. The product id becomes logId and the connection end becomes
     * the date string.
     */
    private List<LogAdapterItem> createAdapterItems(List<ChargingDetailsBillItem> logs) {
        final List<LogAdapterItem> items = new ArrayList<>();
        for (ChargingDetailsBillItem log: logs) {
            // The address is blank only when street and city are empty and the postal code is 0.
            // Otherwise it is "street, postal city", e.g. "S", 1234, "C" gives "S, 1234 C".
            final String stationAddress = TextUtils.isEmpty(log.street()) && TextUtils.isEmpty(log.city()) && log.postalCode() == 0 ? ""
                    : log.street() + ", " + log.postalCode() + " " + log.city();

            items.add(new LogAdapterItemImpl(
                    log.renroviaProductId(),
                    log.connectionEnd(),
                    log.evseId(),
                    log.chargingStationName(),
                    stationAddress,
                    log.consumedEnergy(),
                    log.connectionDuration()
            ));
        }

        return items;
    }

    @Override
    public void dropView() {
        // After this, loads are skipped and pending callbacks return early.
        view = null;
    }
}
