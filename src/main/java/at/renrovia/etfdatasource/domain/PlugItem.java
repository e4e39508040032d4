/*
 * A plug type: its name, AC and DC flags and icon URL.
 */
package at.renrovia.etfdatasource.domain;

import com.melvitra.support.webservices.v2.domain.Item;

public interface PlugItem extends Item {

    String getName();

    Boolean isIsAc();

    Boolean isIsDc();

    String getIconUrl();
}
