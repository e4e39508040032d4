/*
 * Parameter object for charging bill details, filled through chained setters and mapped by Gson to
 * the keys billNumber, evcoid, ipAddress, limit, offset and pin.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.body.ChargingDetailsBillParameterItem;

import com.google.gson.annotations.SerializedName;

class ChargingDetailsBillParameterEntity implements ChargingDetailsBillParameterItem {

    @SerializedName("billNumber")
    private String billNumber;
    @SerializedName("evcoid")
    private String evcoId;
    @SerializedName("ipAddress")
    private String ipAddress;
    /**
     * Unset String fields stay null and Gson omits null fields by default. limit and offset are
     * always written, as 0 when they were never set.
     */
    @SerializedName("limit")
    private int limit;
    @SerializedName("offset")
    private int offset;
    @SerializedName("pin")
    private String pin;

    @Override
    public String billNumber() {
        return billNumber;
    }

    @Override
    public String evcoId() {
        return evcoId;
    }

    @Override
    public String pin() {
        return pin;
    }

    @Override
    public int offset() {
        return offset;
    }

    @Override
    public int limit() {
        return limit;
    }

    /**
     * ipAddress is not part of ChargingDetailsBillParameterItem and can be reached only from
     * within this package.
     */
    String ipAddress() {
        return ipAddress;
    }

    /**
     * Each setter returns this so calls can be chained, for example setBillNumber(n).setLimit(10).
     */
    ChargingDetailsBillParameterEntity setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    ChargingDetailsBillParameterEntity setPin(String pin) {
        this.pin = pin;
        return this;
    }

    ChargingDetailsBillParameterEntity setEvcoId(String evcoId) {
        this.evcoId = evcoId;
        return this;
    }

    ChargingDetailsBillParameterEntity setBillNumber(String billNumber) {
        this.billNumber = billNumber;
        return this;
    }

    public ChargingDetailsBillParameterEntity setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ChargingDetailsBillParameterEntity setOffset(int offset) {
        this.offset = offset;
        return this;
    }
}
