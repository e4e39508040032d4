/*
 * Read-only view of one charging spot, as getNearbySpots hands it out. It covers the spot's
 * identity and station link, price, currency and unit, electrical ratings, roaming and
 * free-charging flags, status, and access, payment and charging-class lists, plus its plug. The
 * swagger annotations only describe each property for generated API docs.
 */
package at.renrovia.etfdatasource.domain;

import com.melvitra.support.webservices.v2.domain.Item;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.List;

public interface SpotItem extends Item, Serializable {

    @ApiModelProperty(value = "itemtype=15")
    Integer getType();

    @ApiModelProperty(value = "The itemid of the spot")
    String getId();

    @ApiModelProperty(value = "The station id the spot is at")
    String getStationId();

    @ApiModelProperty(value = "the title of the station this plug belongs to")
    String getStationTitle();

    @ApiModelProperty(value = "The cost of the plug")
    String getCosts();

    @ApiModelProperty(value = "The currency used for this spot")
    String getCurrencyName();

    @ApiModelProperty(value = "The id of the currency name")
    Integer getCurrencyId();

    @ApiModelProperty(value = "The power of the spot")
    BigDecimal getPower();

    @ApiModelProperty(value = "The voltage of the spot")
    BigDecimal getVoltage();

    @ApiModelProperty(value = "The current voltage")
    BigDecimal getCurrent();

    @ApiModelProperty(value = "The comment for the spot price")
    String getCostsComment();

    /**
     * Boolean, not boolean: a missing value comes back as null, and unboxing it throws
     * NullPointerException; the same holds for the other boxed getters.
     */
    @ApiModelProperty(value = "Indicates if loading is free")
    Boolean isIsFree();

    @ApiModelProperty(value = "The comment to the roaming possibility")
    String getRoamingComment();

    @ApiModelProperty(value = "Indicates if spot has roaming or not")
    Boolean isHasRoaming();

    /**
     * The SpotStatus constants below name the values 1 to 6; any other value has no name there.
     */
    @ApiModelProperty(value = "The state of the spot. Wether it is available or any other state like occupied, reserved, etc")
    Integer getSpotStatusId();

    @ApiModelProperty(value = "The name of the unit how the cost is shown")
    String getUnitName();

    @ApiModelProperty(value = "The id of the unit name")
    Integer getUnitId();

    @ApiModelProperty(value = "The evse id of the hubject station")
    String getHubjectEvseId();

    @ApiModelProperty(value = "Indicates if power is estimated")
    Boolean isIsPowerEstimated();

    @ApiModelProperty(value = "The authentication options for the plug")
    List<PlugInfoElementItem> getAccessTypes();

    @ApiModelProperty(value = "The payment options for the plug")
    List<PlugInfoElementItem> getPaymentTypes();

    @ApiModelProperty(value = "The types for which this plug can be used")
    List<PlugInfoElementItem> getChargingClasses();

    @ApiModelProperty(value = "")
    PlugItem getPlug();

    /**
     * With SOURCE retention the compiler drops the annotation, so nothing can read it at runtime.
     * Its int fields are compile-time constants copied into the code that uses them, so changing a
     * value means recompiling those callers.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SpotStatus {
        int AVAILABLE = 1;
        int OCCUPIED = 2;
        int OUT_OF_SERVICE = 3;
        int UNKNOWN = 4;
        int RESERVED = 5;
        int INCOMPATIBLE = 6;
    }
}
