/*
 * Holds the values of one row, all set once in the constructor.
 */
package at.renrovia.autostrom.feature.contract.logs;

import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillDurationItem;

/**
 * Immutable row data. The presenter stores the product id as logId and the connection end as
 * date.
 */
public class LogAdapterItemImpl implements LogAdapterItem {

    private final String logId;
    /**
     * A timestamp string that the row holder formats into day and month.
     */
    private final String date;

    private final String evseId;
    /**
     * May be empty; the row title and the detail title then use evseId instead.
     */
    private final String stationName;
    /**
     * An empty string when the presenter found no street, city or postal code.
     */
    private final String stationAddress;

    /**
     * Taken from the bill item's consumed energy and formatted into a string resource for display.
     */
    private final double chargedCapacity;
    private final ChargingDetailsBillDurationItem chargingDuration;


    /**
     * No values are checked here; nulls pass through to the row holder as they are.
     */
    public LogAdapterItemImpl(String logId, String date, String evseId, String stationName, String stationAddress, double chargedCapacity, ChargingDetailsBillDurationItem chargingDuration) {
        this.logId = logId;
        this.date = date;
        this.evseId = evseId;
        this.stationName = stationName;
        this.stationAddress = stationAddress;
        this.chargedCapacity = chargedCapacity;
        this.chargingDuration = chargingDuration;
    }

    @Override
    public String logId() {
        return logId;
    }

    @Override
    public String date() {
        return date;
    }

    @Override
    public String evseId() {
        return evseId;
    }

    @Override
    public String stationName() {
        return stationName;
    }

    @Override
    public String stationAddress() {
        return stationAddress;
    }

    @Override
    public double chargedCapacity() {
        return chargedCapacity;
    }

    @Override
    public ChargingDetailsBillDurationItem chargingDuration() {
        return chargingDuration;
    }

}
