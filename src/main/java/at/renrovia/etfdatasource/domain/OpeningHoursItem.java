package at.renrovia.etfdatasource.domain;

import com.melvitra.support.webservices.v2.domain.Item;

import java.util.List;

/**
 * Opening hours of a station. The days are listed for opening type 2.
 */
public interface OpeningHoursItem extends Item {

    Integer getOpeningType();

    List<OpeningDayItem> getDays();
}
