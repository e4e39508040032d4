/*
 * Declares the view–presenter pair for the charging log screen, plus the page size that the
 * presenter requests per load. The fragment implements View, and the presenter drives it after
 * takeView.
 */
package at.renrovia.autostrom.feature.contract.logs;

import at.renrovia.autostrom.feature.contract.ContractAdapterItem;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

interface ContractLogContract {

     /**
      * Number of logs asked for per request; the presenter sends it together with its running item
      * offset.
      */
     int PAGE_SIZE = 30;


    interface View extends BaseView<ContractLogContract.Presenter> {

        void showProgress(boolean show);

        void showEmptyView(boolean isEmpty, boolean allContracts);

        void setLogStatistics(int chargedCapacity, int savedCo2);

        /**
         * beginning true replaces the shown list, false appends to it.
         */
        void logHistoryLoaded(List<LogAdapterItem> logs, boolean beginning);

        void showFilterActive(boolean show);
    }


    interface Presenter extends BasePresenter<View> {

        void setFilter(LogFilterItem logFilter);

        void setContracts(List<ContractAdapterItem> contracts);

        void openFilter();

        void clickedLog(LogAdapterItem log);

        /**
         * reset true restarts paging at offset zero; false asks for the next page.
         */
        void loadLogHistory(boolean reset);
    }
}
