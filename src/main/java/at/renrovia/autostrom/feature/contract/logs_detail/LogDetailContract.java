/*
 * Contract between the log detail screen and its presenter. The presenter is given an EVSE id and
 * the user's contracts, then feeds the view a station, pages of logs, and progress and error
 * signals.
 */
package at.renrovia.autostrom.feature.contract.logs_detail;

import at.renrovia.autostrom.feature.contract.logs.LogAdapterItem;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

interface LogDetailContract {

    /**
     * Number of logs asked for per request; the presenter sends it with the count of logs received
     * so far.
     */
    int PAGE_SIZE = 30;


    interface View extends BaseView<Presenter> {

        void displayStation(ChargingStationItem item);

        void stationLoadingError();

        void logsLoaded(List<LogAdapterItem> items, boolean reset);

        void showProgress(boolean show);

        void displayLogsLoadingError();
    }

    interface  Presenter extends BasePresenter<View> {
        void loadLogs(boolean reset);

        void setStationAndContracts(String evseId, List<ContractItem> contractItems);
    }

}
