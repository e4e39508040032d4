/*
 * Keeps the filter the user is editing, loads the stored filter and the plug list for the view,
 * and saves or resets the filter through the application repository. takeView starts LoadFilter,
 * and both of its callbacks then call loadPlugs. Plugs are therefore loaded only after the stored
 * values were applied or the defaults shown. The setter methods only change fields. Nothing is
 * stored until applyFilter builds a FilterModel from them and the repository's callback sets the
 * activity result.
 */
package at.renrovia.autostrom.feature.filter;

import android.app.Activity;
import android.os.Bundle;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.domain.filter.LoadFilter;
import at.renrovia.autostrom.domain.filter.LoadPlugs;
import at.renrovia.autostrom.feature.adapter.selectable_image.SelectableImageAdapterItem;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.generated.api.data.FilterModel;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the filter being edited. The view reports power, state and free of charge as they
 * change, and distance, only-Renrovia and the operator on apply.
 */
class FilterPresenter implements FilterContract.Presenter {

    private final RenroviaUiNavigator navigator;
    private FilterContract.View view;

    /**
     * Every plug from the last LoadPlugs answer; plugSelected looks up chosen plugs here by id.
     */
    private final List<PlugItem> plugs = new ArrayList<>();
    /**
     * Filled from the stored filter and changed by plugSelected; it is passed to the view together
     * with the plug tiles.
     */
    private final List<PlugItem> selectedPlugs = new ArrayList<>();
    /**
     * The defaults describe an empty filter: power 0 and state 0 mean all, and a null range means
     * no limit.
     */
    private Integer power = 0;
    private Integer availableOnly = 0;
    private Boolean freeOnly = false;
    private Integer range = null;
    private Boolean onlyRenroviaStations = false;

    private FilterPresenter(RenroviaUiNavigator navigator) {
        this.navigator = navigator;
    }

    static FilterPresenter get(RenroviaUiNavigator navigator) {
        return new FilterPresenter(navigator);
    }

    @Override
    public void takeView(FilterContract.View view) {
        // The view is stored before the load starts, so the callbacks can use it. They still check
        // it, because dropView can run while LoadFilter is in flight.
        this.view = view;
        // Without a stored filter the screen shows the defaults.
        UseCaseHandler.getInstance().execute(new LoadFilter(), new LoadFilter.RequestValues(),
                new UseCase.UseCaseCallback<LoadFilter.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadFilter.ResponseValues response) {
                        FilterItem filter = response.getFilter();
                        // Presenter state is updated even without a view, so a later applyFilter
                        // still starts from the stored values.
                        selectedPlugs.clear();
                        selectedPlugs.addAll(filter.getPlugs());
                        power = filter.getPower();
                        availableOnly = filter.getAvailableOnly();
                        freeOnly = filter.isFreeOnly();
                        range = filter.getRange();
                        onlyRenroviaStations = filter.isOnlyRenroviaStations();
                        if (FilterPresenter.this.view != null) {
                            FilterPresenter.this.view.updateFilterValues(filter);
                        }
                        loadPlugs();
                    }

                    @Override
                    public void onError(LoadFilter.ResponseValues response) {
                        if (FilterPresenter.this.view != null) {
                            FilterPresenter.this.view.setDefaultValues();
                        }
                        loadPlugs();
                    }
                });
    }

    /**
     * The plugs come from the database, or from the server when none are cached yet.
     */
    private void loadPlugs() {
        UseCaseHandler.getInstance().execute(new LoadPlugs(), new LoadPlugs.RequestValues(),
                new UseCase.UseCaseCallback<LoadPlugs.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadPlugs.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        plugs.clear();
                        plugs.addAll(response.plugs());
                        // Each plug becomes a tile with its icon URL and the fallback drawable.
                        // Every tile starts unselected, and selectedPlugs is passed alongside the
                        // tiles.
                        List<SelectableImageAdapterItem> items = new ArrayList<>();
                        for (PlugItem plug : response.plugs()) {
                            items.add(new SelectableImageAdapterItem(plug.getId(), plug.getIconUrl(),
                                    R.drawable.map_detail_plug_fallback, plug.getName()));
                        }
                        view.updatePlugs(items, selectedPlugs);
                    }

                    @Override
                    public void onError(LoadPlugs.ResponseValues response) {
                        if (view != null) {
                            view.plugLoadingError();
                        }
                    }
                });
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void plugSelected(SelectableImageAdapterItem item, int position) {
        // Toggles the tile, then rebuilds that id's entries in selectedPlugs, comparing ids
        // without regard to case. Every entry with that id is removed. When the tile is now
        // selected, matching plugs from plugs are added back. Example: tapping tile "a" with
        // nothing chosen adds plug "a", and tapping it again removes it and adds nothing.
        item.setSelected(!item.isSelected());
        Iterator<PlugItem> selected = selectedPlugs.iterator();
        while (selected.hasNext()) {
            if (selected.next().getId().equalsIgnoreCase(item.itemId())) {
                selected.remove();
            }
        }
        // While plugs is still empty, before LoadPlugs has answered, a selected tile adds nothing
        // here.
        for (PlugItem plug : plugs) {
            if (item.isSelected() && plug.getId().equalsIgnoreCase(item.itemId())) {
                selectedPlugs.add(plug);
            }
        }
        if (view != null) {
            view.updateAdapter(item, position);
        }
    }

    @Override
    public void powerLevelSelected(int powerLevel) {
        power = powerLevel;
    }

    @Override
    public void stateSelected(int state) {
        availableOnly = state;
    }

    @Override
    public void freeOfChargeSelected(boolean isFreeOfCharge) {
        freeOnly = isFreeOfCharge;
    }

    @Override
    public void distanceSelected(Integer distance) {
        range = distance;
    }

    @Override
    public void onlyRenroviaStationsSelected(boolean onlyRenroviaStations) {
        this.onlyRenroviaStations = onlyRenroviaStations;
    }

    @Override
    public void applyFilter(String operator) {
        // The operator is the only value the presenter does not hold; it arrives with this call.
        final FilterModel filter = new FilterModel(selectedPlugs, power, availableOnly, freeOnly,
                range, onlyRenroviaStations, operator);
        // The result bundle is built inside the repository's callback, so the activity result is
        // set only once saveFilter calls back; the info argument is not read.
        ETFMobilityApplication.get().repository().saveFilter(filter, info -> {
            final Bundle result = new Bundle();
            result.putSerializable(FilterActivity.FILTER, filter);
            navigator.setActivityResult(Activity.RESULT_OK, result);
        });
    }

    @Override
    public void resetFilter() {
        // selectedPlugs, range and onlyRenroviaStations change only when the repository calls
        // back, not at the time of this call.
        ETFMobilityApplication.get().repository().resetFilter(info -> {
            selectedPlugs.clear();
            range = null;
            onlyRenroviaStations = false;
            // The view reports power, state and free of charge back as it resets them.
            if (view != null) {
                view.setDefaultValues();
            }
        });
    }
}
