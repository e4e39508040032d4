/*
 * Address value object built from four strings; MockChargingStation.getAddress makes a new one per
 * call. Type, country id and location are always null. getId draws a new random integer each call,
 * so repeated calls on one object normally give different ids.
 */
package at.renrovia.autostrom.feature.contract.logs_detail;

import at.renrovia.etfdatasource.domain.AddressItem;

import java.util.Random;

public class MockAddress implements AddressItem {
    private final String street;
    private final String nr;
    private final String city;
    private final String zip;

    /**
     * Parameters come in street, number, zip, city order, which differs from the field order.
     */
    public MockAddress(String street, String nr, String zip, String city) {
        this.street = street;
        this.nr = nr;
        this.city = city;
        this.zip = zip;
    }

    @Override
    public String getId() {
        return String.valueOf(new Random().nextInt());
    }

    @Override
    public Integer getType() {
        return null;
    }

    @Override
    public String getStreet() {
        return this.street;
    }

    @Override
    public String getNumber() {
        return this.nr;
    }

    @Override
    public String getCity() {
        return this.city;
    }

    @Override
    public String getZip() {
        return this.zip;
    }

    @Override
    public String getCountryId() {
        return null;
    }

    @Override
    public String getLocation() {
        return null;
    }
}
