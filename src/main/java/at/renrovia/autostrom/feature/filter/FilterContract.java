package at.renrovia.autostrom.feature.filter;

import at.renrovia.autostrom.feature.adapter.selectable_image.SelectableImageAdapterItem;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.PlugItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

/**
 * Presenter and view pair of the station filter screen.
 */
interface FilterContract {

    interface Presenter extends BasePresenter<FilterContract.View> {

        void plugSelected(SelectableImageAdapterItem item, int position);

        /**
         * 0 for all, else the minimum power in kW.
         */
        void powerLevelSelected(int powerLevel);

        /**
         * 0 for all, 1 for available stations only.
         */
        void stateSelected(int state);

        void freeOfChargeSelected(boolean isFreeOfCharge);

        /**
         * Null for no range limit.
         */
        void distanceSelected(Integer distance);

        void onlyRenroviaStationsSelected(boolean onlyRenroviaStations);

        /**
         * Saves the filter with the given operator (null for any) and closes the screen.
         */
        void applyFilter(String operator);

        void resetFilter();
    }

    interface View extends BaseView<FilterContract.Presenter> {

        void updateFilterValues(FilterItem filterValues);

        void updatePlugs(List<SelectableImageAdapterItem> items, List<PlugItem> selectedPlugs);

        void setDefaultValues();

        void updateAdapter(SelectableImageAdapterItem item, int position);

        void plugLoadingError();
    }
}
