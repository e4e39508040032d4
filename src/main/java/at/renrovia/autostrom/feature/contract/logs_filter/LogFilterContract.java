/*
 * Pairs the presenter and view interfaces of the log filter screen. The view forwards clicks and
 * Intent data to the Presenter, and the Presenter answers through View methods that fill fields,
 * clear them or report an invalid range.
 */
package at.renrovia.autostrom.feature.contract.logs_filter;

import android.content.Context;
import android.text.Editable;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

interface LogFilterContract {

    interface Presenter extends BasePresenter<LogFilterContract.View> {
        void clickedFrom(Context context);

        void clickedTo(Context context);

        void resetFilter();

        /**
         * Receives the contract id field contents, which may be empty.
         */
        void saveFilter(Editable editable);

        void setFilter(LogFilterItem logFilterItem);

        void setContractIds(List<String> contractIds);
    }

    interface View extends BaseView<LogFilterContract.Presenter> {
        void setFilterPeriod(String fromDate, String toDate);

        void setFrom(String date);

        void setTo(String date);

        void clearView();

        void noValidRange();

        void noFilterValuesSet();

        void setupContractIdDropdown(List<String> contractIds);

        void setContractId(String contractId);
    }
}
