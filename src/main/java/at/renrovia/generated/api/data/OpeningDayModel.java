/*
 * Gson fills one opening-day entry from the annotated JSON keys, and the getters return the fields
 * unchanged as an OpeningDayItem; any key the response lacks leaves its field null.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.OpeningDayItem;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the opening hours: its number 1 to 7 and the times "from" and "to".
 */
public class OpeningDayModel implements OpeningDayItem {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private Integer type;

    /**
     * Read as an Integer, not text, so Gson fails the whole parse on a value here that is not
     * numeric.
     */
    @SerializedName("name")
    private Integer name;

    @SerializedName("from")
    private String from;

    @SerializedName("to")
    private String to;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public Integer getName() {
        return name;
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public String getTo() {
        return to;
    }
}
