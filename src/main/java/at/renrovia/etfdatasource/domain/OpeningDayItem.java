package at.renrovia.etfdatasource.domain;

import com.melvitra.support.webservices.v2.domain.Item;

/**
 * One day of the opening hours: the day number 1 to 7 and its times, each of which may be null.
 */
public interface OpeningDayItem extends Item {

    Integer getName();

    String getFrom();

    String getTo();
}
