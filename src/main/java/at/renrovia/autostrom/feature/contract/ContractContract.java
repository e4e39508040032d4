/*
 * Declares the contract screen's view and presenter: the presenter switches between the contract
 * and log sections and holds the log filter, while the view shows the chosen section and a
 * progress indicator.
 */
package at.renrovia.autostrom.feature.contract;

import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

/**
 * Contract interface for {@link ContractFragment}
 */
interface ContractContract {

    interface View extends BaseView<Presenter> {
        void showContracts();

        void showLogs();

        void showProgress(boolean shown);
    }

    interface Presenter extends BasePresenter<View> {

        void showContractList();

        void showLogList();

        void clearFilter();

        void setLogFilter(LogFilterItem logFilter);
    }

}
