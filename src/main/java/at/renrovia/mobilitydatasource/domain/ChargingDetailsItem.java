/*
 * Pairs a primitive 90-day charged energy count with the list of billed connection entries.
 */
package at.renrovia.mobilitydatasource.domain;

import java.util.List;

public interface ChargingDetailsItem {
    int chargedEnergy90Days();

    List<ChargingDetailsBillItem> connections();
}
