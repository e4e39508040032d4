/*
 * Gson fills one charging spot from the annotated keys, including its option lists and a nested
 * plug, and the getters return every field unchanged as a SpotItem. Values the response lacks stay
 * null. The numbers, flags and lists are kept as the service sends them, and nothing here
 * converts, checks or combines them. The option lists use the same element class and the same
 * retyping cast as PlugInfoModel.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.PlugInfoElementItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.etfdatasource.domain.SpotItem;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * One charging spot of a station.
 */
public class SpotModel implements SpotItem {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private Integer type;

    @SerializedName("station_id")
    private String stationId;

    @SerializedName("station_title")
    private String stationTitle;

    /**
     * The cost arrives as text, not a number, beside the currency's name and id.
     */
    @SerializedName("costs")
    private String costs;

    @SerializedName("currency_name")
    private String currencyName;

    @SerializedName("currency_id")
    private Integer currencyId;

    /**
     * Gson reads the JSON number into a BigDecimal with all its digits, so a value such as 22.1
     * keeps its exact decimal form instead of a rounded double.
     */
    @SerializedName("power")
    private BigDecimal power;

    @SerializedName("voltage")
    private BigDecimal voltage;

    @SerializedName("current")
    private BigDecimal current;

    @SerializedName("costs_comment")
    private String costsComment;

    /**
     * A boxed Boolean, so an absent key gives null rather than false; callers must tell the two
     * apart.
     */
    @SerializedName("is_free")
    private Boolean isFree;

    @SerializedName("roaming_comment")
    private String roamingComment;

    @SerializedName("has_roaming")
    private Boolean hasRoaming;

    /**
     * A numeric status code passed through as sent.
     */
    @SerializedName("spot_status_id")
    private Integer spotStatusId;

    @SerializedName("unit_name")
    private String unitName;

    @SerializedName("unit_id")
    private Integer unitId;

    @SerializedName("hubject_evse_id")
    private String hubjectEvseId;

    /**
     * Marks whether the power value above was estimated, not whether it is present.
     */
    @SerializedName("is_power_estimated")
    private Boolean isPowerEstimated;

    /**
     * All three lists hold PlugInfoElementModel entries and become null when their key is missing.
     */
    @SerializedName("access_types")
    private List<PlugInfoElementModel> accessTypes;

    @SerializedName("payment_types")
    private List<PlugInfoElementModel> paymentTypes;

    @SerializedName("charging_classes")
    private List<PlugInfoElementModel> chargingClasses;

    /**
     * The nested object is filled by Gson field by field, like any other PlugModel, without the
     * copy constructor.
     */
    @SerializedName("plug")
    private PlugModel plug;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public String getStationId() {
        return stationId;
    }

    @Override
    public String getStationTitle() {
        return stationTitle;
    }

    @Override
    public String getCosts() {
        return costs;
    }

    @Override
    public String getCurrencyName() {
        return currencyName;
    }

    @Override
    public Integer getCurrencyId() {
        return currencyId;
    }

    @Override
    public BigDecimal getPower() {
        return power;
    }

    @Override
    public BigDecimal getVoltage() {
        return voltage;
    }

    @Override
    public BigDecimal getCurrent() {
        return current;
    }

    @Override
    public String getCostsComment() {
        return costsComment;
    }

    @Override
    public Boolean isIsFree() {
        return isFree;
    }

    @Override
    public String getRoamingComment() {
        return roamingComment;
    }

    @Override
    public Boolean isHasRoaming() {
        return hasRoaming;
    }

    @Override
    public Integer getSpotStatusId() {
        return spotStatusId;
    }

    @Override
    public String getUnitName() {
        return unitName;
    }

    @Override
    public Integer getUnitId() {
        return unitId;
    }

    @Override
    public String getHubjectEvseId() {
        return hubjectEvseId;
    }

    @Override
    public Boolean isIsPowerEstimated() {
        return isPowerEstimated;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PlugInfoElementItem> getAccessTypes() {
        // Returns the same list retyped, not a copy; the same holds for the payment and
        // charging-class getters below.
        return (List<PlugInfoElementItem>) (List<?>) accessTypes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PlugInfoElementItem> getPaymentTypes() {
        return (List<PlugInfoElementItem>) (List<?>) paymentTypes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PlugInfoElementItem> getChargingClasses() {
        return (List<PlugInfoElementItem>) (List<?>) chargingClasses;
    }

    @Override
    public PlugItem getPlug() {
        // No cast is needed here, as PlugModel itself implements PlugItem.
        return plug;
    }
}
