/*
 * Read-only address of a charging station: street, house number, city, zip, country id and
 * location.
 */
package at.renrovia.etfdatasource.domain;

import com.melvitra.support.webservices.v2.domain.Item;

public interface AddressItem extends Item {

    String getStreet();

    String getNumber();

    String getCity();

    String getZip();

    String getCountryId();

    String getLocation();
}
