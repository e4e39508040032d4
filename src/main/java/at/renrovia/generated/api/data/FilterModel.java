/*
 * Carries the station filter as a request body: ETFDataSource.filterModel builds it from any
 * FilterItem, Gson writes each field under its SerializedName key, and as a FilterItem it also
 * gets isDefaultFilter. The constructor turns the plug list into PlugModel copies, so the object
 * holds only concrete model types.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.PlugItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The station filter as the station and spot lookups send it; with no filter set, every value but
 * the empty plug list is null. Serializable, as the filter screen hands it back under
 * FilterActivity.FILTER.
 */
public class FilterModel implements FilterItem, Serializable {

    /**
     * Held as PlugModel so Gson has a concrete class; getPlugs exposes it as PlugItem.
     */
    @SerializedName("plugs")
    private List<PlugModel> plugs;

    @SerializedName("power")
    private Integer power;

    @SerializedName("available_only")
    private Integer availableOnly;

    @SerializedName("free_only")
    private Boolean freeOnly;

    @SerializedName("range")
    private Integer range;

    @SerializedName("only_renrovia_stations")
    private Boolean onlyRenroviaStations;

    @SerializedName("user_name")
    private String userName;

    /**
     * The plugs are copied as plug models.
     */
    public FilterModel(List<PlugItem> plugs, Integer power, Integer availableOnly, Boolean freeOnly,
                       Integer range, Boolean onlyRenroviaStations, String userName) {
        // plugs must not be null, as the loop walks it; the stored list is new, so later changes
        // to the caller's list do not reach this filter.
        this.plugs = new ArrayList<>();
        for (PlugItem plug : plugs) {
            // Each plug is wrapped, even one that already is a PlugModel.
            this.plugs.add(new PlugModel(plug));
        }
        this.power = power;
        this.availableOnly = availableOnly;
        this.freeOnly = freeOnly;
        this.range = range;
        this.onlyRenroviaStations = onlyRenroviaStations;
        this.userName = userName;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PlugItem> getPlugs() {
        // The cast returns the field itself, not a copy; an item added through it that is not a
        // PlugModel would fail with ClassCastException when later read as one.
        return (List<PlugItem>) (List<?>) plugs;
    }

    @Override
    public Integer getPower() {
        return power;
    }

    @Override
    public Integer getAvailableOnly() {
        return availableOnly;
    }

    @Override
    public Boolean isFreeOnly() {
        return freeOnly;
    }

    @Override
    public Integer getRange() {
        return range;
    }

    @Override
    public Boolean isOnlyRenroviaStations() {
        return onlyRenroviaStations;
    }

    @Override
    public String getUserName() {
        return userName;
    }
}
