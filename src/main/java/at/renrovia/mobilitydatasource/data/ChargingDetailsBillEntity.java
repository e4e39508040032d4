/*
 * Gson model for one charging connection listed in a bill. It holds the bill number and date, the
 * station name and address, the connection start, end and duration, the energy consumed, the
 * currency, the product id and the quantity. Getters return the parsed values unchanged. Primitive
 * fields are boxed on return, so a missing number reads as 0 rather than null.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillDurationItem;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillItem;

import com.google.gson.annotations.SerializedName;

class ChargingDetailsBillEntity implements ChargingDetailsBillItem {

    @SerializedName("billCreatedDate")
    private String billCreatedDate;
    @SerializedName("billNumber")
    private String billNumber;
    @SerializedName("chargingStationName")
    private String chargingStationName;
    @SerializedName("city")
    private String city;
    /**
     * Parsed as a nested ChargingDetailsBillDurationEntity; null if the key is absent.
     */
    @SerializedName("connectionDuration")
    private ChargingDetailsBillDurationEntity connectionDuration;
    /**
     * Start and end times are kept as the raw JSON strings; no date parsing or time zone handling
     * happens here.
     */
    @SerializedName("connectionEnd")
    private String connectionEnd;
    @SerializedName("connectionStart")
    private String connectionStart;
    @SerializedName("consumedEnergy")
    private double consumedEnergy;
    @SerializedName("currency")
    private String currency;
    @SerializedName("evseId")
    private String evseId;
    @SerializedName("renroviaProductId")
    private String renroviaProductId;
    /**
     * Held as an int, so leading zeros cannot be kept; for example, 01010 reads back as 1010.
     */
    @SerializedName("postalCode")
    private int postalCode;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("state")
    private String state;
    @SerializedName("street")
    private String street;

    @Override
    public String billCreatedDate() {
        return billCreatedDate;
    }

    @Override
    public String billNumber() {
        return billNumber;
    }

    @Override
    public String chargingStationName() {
        return chargingStationName;
    }

    @Override
    public String city() {
        return city;
    }

    @Override
    public ChargingDetailsBillDurationItem connectionDuration() {
        return connectionDuration;
    }

    @Override
    public String connectionEnd() {
        return connectionEnd;
    }

    @Override
    public String connectionStart() {
        return connectionStart;
    }

    /**
     * Boxes the primitive field, so callers never get null here; an absent consumedEnergy reads as
     * 0.0.
     */
    @Override
    public Double consumedEnergy() {
        return consumedEnergy;
    }

    @Override
    public String currency() {
        return currency;
    }

    @Override
    public String evseId() {
        return evseId;
    }

    @Override
    public String renroviaProductId() {
        return renroviaProductId;
    }

    @Override
    public Integer postalCode() {
        return postalCode;
    }

    @Override
    public Integer quantity() {
        return quantity;
    }

    @Override
    public String state() {
        return state;
    }

    @Override
    public String street() {
        return street;
    }
}
