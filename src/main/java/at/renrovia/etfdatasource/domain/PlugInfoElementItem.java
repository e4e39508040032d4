package at.renrovia.etfdatasource.domain;

import com.melvitra.support.webservices.v2.domain.Item;

/**
 * One option of a spot. infoType 1 is a payment type, 2 an access type, 3 a charging class.
 */
public interface PlugInfoElementItem extends Item {

    String getTitle();

    String getImageUrl();

    Integer getInfoType();
}
