/*
 * Implemented by ChargingStationModel, which Gson fills from the service; every getter returns an
 * object type, so any value can be null when the service leaves it out.
 */
package at.renrovia.etfdatasource.domain;

import com.melvitra.support.webservices.v2.domain.Item;

import java.math.BigDecimal;
import java.util.List;

/**
 * Read-only view of one charging station with its address, opening times, spots and reviews.
 */
public interface ChargingStationItem extends Item {

    String getName();

    BigDecimal getLat();

    BigDecimal getLng();

    String getPowerLevel();

    AddressItem getAddress();

    /**
     * The flag getters return Boolean, not boolean, so compare them with Boolean.TRUE, as
     * FilterItem does, rather than unboxing them.
     */
    Boolean isIsVerified();

    Boolean isIsEco();

    Boolean isIsMyStation();

    Boolean isIsParkingFree();

    Integer getParkingSpacesCar();

    Integer getParkingSpacesSingleLane();

    List<String> getImages();

    List<SpotItem> getSpots();

    List<ReviewItem> getReviews();

    OpeningHoursItem getOpeningTimes();

    String getPhone();

    String getAdditionalInfoAddress();

    String getComment();

    Integer getDenyCounter();

    String getIcon();

    Integer getNegativeFeedback();

    String getOpeningHoursAlt();

    Integer getPositiveFeedback();

    BigDecimal getRating();

    Integer getStationCreator();

    Integer getStatus();
}
