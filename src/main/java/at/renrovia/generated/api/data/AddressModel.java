/*
 * Gson fills this address from a station answer, matching each field by its SerializedName key, so
 * "country_id" lands in countryId; keys the service leaves out stay null. ChargingStationModel
 * holds it as its address field and hands it out as an AddressItem.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.AddressItem;

import com.google.gson.annotations.SerializedName;

/**
 * The address of a charging station.
 */
public class AddressModel implements AddressItem {

    /**
     * id and type back the getters that Item declares, as AddressItem itself lists neither.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private Integer type;

    @SerializedName("street")
    private String street;

    @SerializedName("number")
    private String number;

    @SerializedName("city")
    private String city;

    @SerializedName("zip")
    private String zip;

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("location")
    private String location;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getZip() {
        return zip;
    }

    @Override
    public String getCountryId() {
        return countryId;
    }

    @Override
    public String getLocation() {
        return location;
    }
}
