/*
 * Gson fills this model from station answers by the SerializedName keys, and writes it back as the
 * body when a station is added or updated, which is why ETFDataSource casts to this class. Nested
 * values are declared as their model classes so Gson knows what to build, while the getters expose
 * them through the domain interfaces. A key the service leaves out stays null, and Gson by default
 * skips null fields, so they are left out of a request body.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.AddressItem;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.OpeningHoursItem;
import at.renrovia.etfdatasource.domain.ReviewItem;
import at.renrovia.etfdatasource.domain.SpotItem;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * A charging station as the service answers it, and the body of adding or updating one.
 */
public class ChargingStationModel implements ChargingStationItem {

    /**
     * id and type back the getters that Item declares.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private Integer type;

    @SerializedName("name")
    private String name;

    /**
     * BigDecimal keeps the coordinates as the decimal digits the JSON held, without rounding them
     * to a double.
     */
    @SerializedName("lat")
    private BigDecimal lat;

    @SerializedName("lng")
    private BigDecimal lng;

    @SerializedName("power_level")
    private String powerLevel;

    /**
     * Declared as AddressModel, not AddressItem, because Gson cannot instantiate an interface;
     * getAddress widens it back.
     */
    @SerializedName("address")
    private AddressModel address;

    /**
     * Wrapper Booleans, so a missing flag reads as null rather than false.
     */
    @SerializedName("is_verified")
    private Boolean isVerified;

    @SerializedName("is_eco")
    private Boolean isEco;

    @SerializedName("is_my_station")
    private Boolean isMyStation;

    @SerializedName("is_parking_free")
    private Boolean isParkingFree;

    /**
     * Counts are Integer, so an absent count is null, not 0.
     */
    @SerializedName("parking_spaces_car")
    private Integer parkingSpacesCar;

    @SerializedName("parking_spaces_single_lane")
    private Integer parkingSpacesSingleLane;

    @SerializedName("images")
    private List<String> images;

    /**
     * The element types are the concrete SpotModel and ReviewModel so Gson can build each entry;
     * the getters recast them.
     */
    @SerializedName("spots")
    private List<SpotModel> spots;

    @SerializedName("reviews")
    private List<ReviewModel> reviews;

    @SerializedName("opening_times")
    private OpeningHoursModel openingTimes;

    @SerializedName("phone")
    private String phone;

    @SerializedName("additional_info_address")
    private String additionalInfoAddress;

    @SerializedName("comment")
    private String comment;

    @SerializedName("deny_counter")
    private Integer denyCounter;

    @SerializedName("icon")
    private String icon;

    @SerializedName("negative_feedback")
    private Integer negativeFeedback;

    @SerializedName("opening_hours_alt")
    private String openingHoursAlt;

    @SerializedName("positive_feedback")
    private Integer positiveFeedback;

    /**
     * The rating is kept as BigDecimal, so its digits survive a round trip unchanged.
     */
    @SerializedName("rating")
    private BigDecimal rating;

    @SerializedName("station_creator")
    private Integer stationCreator;

    @SerializedName("status")
    private Integer status;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public BigDecimal getLat() {
        return lat;
    }

    @Override
    public BigDecimal getLng() {
        return lng;
    }

    @Override
    public String getPowerLevel() {
        return powerLevel;
    }

    @Override
    public AddressItem getAddress() {
        return address;
    }

    @Override
    public Boolean isIsVerified() {
        return isVerified;
    }

    @Override
    public Boolean isIsEco() {
        return isEco;
    }

    @Override
    public Boolean isIsMyStation() {
        return isMyStation;
    }

    @Override
    public Boolean isIsParkingFree() {
        return isParkingFree;
    }

    @Override
    public Integer getParkingSpacesCar() {
        return parkingSpacesCar;
    }

    @Override
    public Integer getParkingSpacesSingleLane() {
        return parkingSpacesSingleLane;
    }

    @Override
    public List<String> getImages() {
        return images;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<SpotItem> getSpots() {
        // Generics are invariant, so the list is recast through List<?>; the field itself is
        // returned, not a copy.
        return (List<SpotItem>) (List<?>) spots;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ReviewItem> getReviews() {
        // Recast the same way as the spots.
        return (List<ReviewItem>) (List<?>) reviews;
    }

    @Override
    public OpeningHoursItem getOpeningTimes() {
        return openingTimes;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getAdditionalInfoAddress() {
        return additionalInfoAddress;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public Integer getDenyCounter() {
        return denyCounter;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public Integer getNegativeFeedback() {
        return negativeFeedback;
    }

    @Override
    public String getOpeningHoursAlt() {
        return openingHoursAlt;
    }

    @Override
    public Integer getPositiveFeedback() {
        return positiveFeedback;
    }

    @Override
    public BigDecimal getRating() {
        return rating;
    }

    @Override
    public Integer getStationCreator() {
        return stationCreator;
    }

    @Override
    public Integer getStatus() {
        return status;
    }
}
