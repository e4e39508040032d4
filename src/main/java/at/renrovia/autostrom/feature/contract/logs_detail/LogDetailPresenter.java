/*
 * Loads everything the log detail screen shows, as a chain of three asynchronous use cases run
 * through UseCaseHandler. takeView resolves the EVSE id to a station id, loads that station for
 * the map, then loads the first page of logs. A failure at either station step hides the map but
 * still goes on to the logs. Later pages come from loadLogs(false), which sends the number of logs
 * already received and appends the result. Every step and callback returns early once dropView has
 * cleared the view.
 */
package at.renrovia.autostrom.feature.contract.logs_detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.domain.charging.GetStationIdByEvseId;
import at.renrovia.autostrom.domain.charging_station.LoadStationDetail;
import at.renrovia.autostrom.domain.contract.LoadLogDetail;
import at.renrovia.autostrom.feature.contract.logs.LogAdapterItem;
import at.renrovia.autostrom.feature.contract.logs.LogAdapterItemImpl;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;

import lombok.val;

class LogDetailPresenter implements LogDetailContract.Presenter {

    private LogDetailContract.View view;
    private String evseId;
    /**
     * Filled by setStationAndContracts, which clears it and copies the given items in. A second
     * call therefore replaces rather than adds, and later changes to the caller's list are not
     * seen.
     */
    private final List<ContractItem> contracts = new ArrayList<>();
    /**
     * Count of logs received since the last reset, sent with each request; e.g. pages of 30 and 12
     * raise it from 0 to 30 to 42.
     */
    private int pagingIndex = 0;
    private final RenroviaUiNavigator navigator;

    // dependency injections
    LogDetailPresenter(RenroviaUiNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setStationAndContracts(@NonNull String evseId, @NonNull List<ContractItem> items) {
        this.evseId = evseId;
        contracts.clear();
        contracts.addAll(items);
    }

    //region BasePresenter
    @Override
    public void takeView(LogDetailContract.View view) {
        // Each attach restarts the whole chain, so every resume after the map is ready reloads the
        // station and resets the log list.
        this.view = view;

        loadStationId();
    }

    @Override
    public void dropView() {
        view = null;
    }
    //endregion

    private void loadStationId() {
        if (view == null) { return; }

        UseCaseHandler.getInstance().execute(new GetStationIdByEvseId(), new GetStationIdByEvseId.RequestValues(evseId), new UseCase.UseCaseCallback<GetStationIdByEvseId.ResponseValues>() {
            @Override
            public void onSuccess(GetStationIdByEvseId.ResponseValues response) {
                if (view == null) { return; }

                loadStation(response.stationId());
            }

            @Override
            public void onError(GetStationIdByEvseId.ResponseValues response) {
                if (view == null) { return; }

                view.stationLoadingError();
                loadLogs(true);
            }
        });
    }

    private void loadStation(String stationId) {
        if (view == null) { return; }

        // Progress is turned on only once a station id is known; both logs callbacks turn it off.
        view.showProgress(true);

        UseCaseHandler.getInstance().execute(new LoadStationDetail(), new LoadStationDetail.RequestValues(stationId), new UseCase.UseCaseCallback<LoadStationDetail.ResponseValues>() {
            @Override
            public void onSuccess(LoadStationDetail.ResponseValues response) {
                if (view == null) { return; }

                view.displayStation(response.chargingStation);

                loadLogs(true);
            }

            @Override
            public void onError(LoadStationDetail.ResponseValues response) {
                if (view == null) { return; }

                view.stationLoadingError();

                loadLogs(true);
            }
        });
    }

    @Override
    public void loadLogs(boolean reset) {
        if (view == null) { return; }

        // The callbacks also capture reset, so the view replaces its list instead of appending.
        if (reset) {
            pagingIndex = 0;
        }

        UseCaseHandler.getInstance().execute(new LoadLogDetail(), new LoadLogDetail.RequestValues(contracts, evseId, pagingIndex, LogDetailContract.PAGE_SIZE), new UseCase.UseCaseCallback<LoadLogDetail.ResponseValues>() {
            @Override
            public void onSuccess(LoadLogDetail.ResponseValues response) {
                if (view == null) { return; }

                view.showProgress(false);

                pagingIndex += response.chargingDetailsItem().connections().size();

                view.logsLoaded(createAdapterItems(response.chargingDetailsItem().connections()), reset);
            }

            @Override
            public void onError(LoadLogDetail.ResponseValues response) {
                if (view == null) { return; }

                view.showProgress(false);
                view.displayLogsLoadingError();
            }
        });
    }

    private List<LogAdapterItem> createAdapterItems(List<ChargingDetailsBillItem> items) {
        val adapterItems = new ArrayList<LogAdapterItem>();

        for (ChargingDetailsBillItem item : items) {
            String address;
            // A log with no street, no city and postal code 0 gets an empty address. Anything else
            // is joined as street, postal code, city; e.g. "A", 1234, "B" gives "A, 1234 B".
            if (TextUtils.isEmpty(item.street())
                    && TextUtils.isEmpty(item.city())
                    && item.postalCode() == 0) {
                address = "";
            } else {
                address = item.street() + ", " + item.postalCode() + " " + item.city();
            }
            adapterItems.add(new LogAdapterItemImpl(
                    item.renroviaProductId(),
                    item.connectionEnd(),
                    item.evseId(),
                    item.chargingStationName(),
                    address,
                    item.consumedEnergy().doubleValue(),
                    item.connectionDuration()));
        }

        return adapterItems;
    }
}
