/*
 * Gson fills the opening hours of a station, including its nested list of day entries, from the
 * annotated keys, and the getters hand them out as domain items.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.OpeningDayItem;
import at.renrovia.etfdatasource.domain.OpeningHoursItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The opening hours of a charging station.
 */
public class OpeningHoursModel implements OpeningHoursItem {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private Integer type;

    @SerializedName("opening_type")
    private Integer openingType;

    @SerializedName("days")
    private List<OpeningDayModel> days;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public Integer getOpeningType() {
        return openingType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<OpeningDayItem> getDays() {
        // The double cast through List<?> retypes the same list without copying it; every element
        // is an OpeningDayModel and so an OpeningDayItem, changes through the returned list reach
        // this model, and a missing "days" key gives null.
        return (List<OpeningDayItem>) (List<?>) days;
    }
}
