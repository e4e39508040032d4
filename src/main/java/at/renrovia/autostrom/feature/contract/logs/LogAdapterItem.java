/*
 * Read-only values for one log row, created by the presenter and read by the row holder and the
 * detail navigation.
 */
package at.renrovia.autostrom.feature.contract.logs;

import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillDurationItem;

public interface LogAdapterItem {

    String logId();

    String date();

    String evseId();

    String stationName();

    String stationAddress();

    double chargedCapacity();

    ChargingDetailsBillDurationItem chargingDuration();
}
