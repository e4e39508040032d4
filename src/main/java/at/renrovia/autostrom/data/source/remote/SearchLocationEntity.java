/*
 * Gson fills these fields from the place-search JSON and the getters expose them through
 * SearchLocation. When latitude or longitude is absent, as in autocomplete predictions, the double
 * stays 0.0, so such a place reports the position 0,0.
 */
package at.renrovia.autostrom.data.source.remote;

import at.renrovia.autostrom.domain.interfaces.SearchLocation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One place of the place search. Latitude and longitude come with a place's details only.
 */
public class SearchLocationEntity implements SearchLocation, Serializable {

    @SerializedName("placeId")
    private String placeId;
    @SerializedName("name")
    private String name;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    /**
     * Not part of SearchLocation; this is the id to pass to fetchSearchedLocation.
     */
    public String placeId() {
        return placeId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public double longitude() {
        return longitude;
    }
}
