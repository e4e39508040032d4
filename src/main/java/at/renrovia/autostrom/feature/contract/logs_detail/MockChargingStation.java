/*
 * Charging station with caller-supplied name, address parts, phone, opening hours and spots, and
 * random values for power level, verification, free parking, parking counts and position. The
 * random values are drawn once in the constructor, so each getter returns the same value for the
 * object's lifetime; only getId is redrawn on every call. Ten getters always return null. Images
 * and reviews are new empty lists, and getAddress wraps the address strings in a new MockAddress.
 */
package at.renrovia.autostrom.feature.contract.logs_detail;

import at.renrovia.etfdatasource.domain.AddressItem;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.OpeningHoursItem;
import at.renrovia.etfdatasource.domain.ReviewItem;
import at.renrovia.etfdatasource.domain.SpotItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MockChargingStation implements ChargingStationItem {
    private final String name;
    private final String street;
    private final String nr;
    private final String city;
    private final String zip;
    private final String powerLevel;
    private final boolean isVerified;
    private final boolean isParkingFree;
    private final int parkinSpacesCar;
    private final int parkingSpacesSingleLane;
    private final OpeningHoursItem openingTimes;
    private final String phone;
    private final List<SpotItem> spots;

    private final BigDecimal lat;
    private final BigDecimal lng;

    public MockChargingStation(String name, String street, String nr, String zip, String city, String phone, OpeningHoursItem openingHours, List<SpotItem> spots) {
        // nextDouble is in [0, 1) and nextInt(50) in 0..49, so the product ranges from 0 up to
        // below 49; e.g. 0.5 and 20 give "10.0".
        this.powerLevel = String.valueOf(new Random().nextDouble() * new Random().nextInt(50));

        this.isVerified = new Random().nextBoolean();
        this.isParkingFree = new Random().nextBoolean();
        // Each count comes from nextInt(10), so it is 0 to 9; every value uses its own new Random.
        this.parkinSpacesCar = new Random().nextInt(10);
        this.parkingSpacesSingleLane = new Random().nextInt(10);

        // Random point inside the box of the constants below, which are set before this body runs
        // because field initializers execute first. Latitude spans 48.211371 to 48.378693.
        // Longitude runs from southWestLng up to northEastLng. A draw of 0.5 gives
        // 48.295032 and 14.3285175.
        this.lat = BigDecimal.valueOf(southWestLat +
                (new Random().nextDouble() * (northEastLat - southWestLat)));
        this.lng = BigDecimal.valueOf(southWestLng +
                (new Random().nextDouble() * (northEastLng - southWestLng)));

        this.name = name;
        this.street = street;
        this.nr = nr;
        this.city = city;
        this.zip = zip;

        this.openingTimes = openingHours;

        this.phone = phone;
        this.spots = spots;
    }

    /**
     * South-west and north-east corners of the sampling box; lat and lng are fixed from them once
     * per object.
     */
    private final double southWestLat = 48.211371;
    private final double southWestLng = 14.247818;

    private final double northEastLat = 48.378693;
    private final double northEastLng = 14.409217;

    @Override
    public String getId() {
        // A fresh random integer per call, so the same object reports a different id each time it
        // is asked, unlike lat and lng.
        return String.valueOf(new Random().nextInt());
    }

    @Override
    public Integer getType() {
        return 1;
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
        // A new MockAddress per call; its getId also differs each time.
        return new MockAddress(street, nr, zip, city);
    }

    @Override
    public Boolean isIsVerified() {
        return isVerified;
    }

    @Override
    public Boolean isIsEco() {
        return false;
    }

    @Override
    public Boolean isIsMyStation() {
        return false;
    }

    @Override
    public Boolean isIsParkingFree() {
        return isParkingFree;
    }

    @Override
    public Integer getParkingSpacesCar() {
        return parkinSpacesCar;
    }

    @Override
    public Integer getParkingSpacesSingleLane() {
        return parkingSpacesSingleLane;
    }

    @Override
    public List<String> getImages() {
        // New empty lists per call, so items a caller adds are not kept.
        return new ArrayList<>();
    }

    @Override
    public List<SpotItem> getSpots() {
        return spots;
    }

    @Override
    public List<ReviewItem> getReviews() {
        return new ArrayList<>();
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
        // From here on each getter returns null, so callers of this mock get no comment, counters,
        // icon, rating, creator or status.
        return null;
    }

    @Override
    public String getComment() {
        return null;
    }

    @Override
    public Integer getDenyCounter() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public Integer getNegativeFeedback() {
        return null;
    }

    @Override
    public String getOpeningHoursAlt() {
        return null;
    }

    @Override
    public Integer getPositiveFeedback() {
        return null;
    }

    @Override
    public BigDecimal getRating() {
        return null;
    }

    @Override
    public Integer getStationCreator() {
        return null;
    }

    @Override
    public Integer getStatus() {
        return null;
    }
}
