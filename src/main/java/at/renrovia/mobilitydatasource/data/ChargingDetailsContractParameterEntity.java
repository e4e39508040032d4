/*
 * Parameter object listing contracts together with a date range, a station id and paging values.
 * Gson maps it to the keys contracts, fromDate, toDate, evseId, ipAddress, limit and offset.
 * Chained setters fill the scalar fields. addContracts converts domain ContractItem values into
 * ContractParameterEntity entries.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.body.ChargingDetailsContractParameterItem;
import at.renrovia.mobilitydatasource.domain.body.ContractParameterItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

class ChargingDetailsContractParameterEntity implements ChargingDetailsContractParameterItem {

    @SerializedName("contracts")
    private ArrayList<ContractParameterEntity> contracts;

    @SerializedName("fromDate")
    private String fromDate;

    @SerializedName("toDate")
    private String toDate;

    @SerializedName("evseId")
    private String evseId;

    /**
     * ipAddress is package-private and is not part of ChargingDetailsContractParameterItem.
     */
    String ipAddress() {
        return ipAddress;
    }

    ChargingDetailsContractParameterEntity setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    @SerializedName("ipAddress")
    private String ipAddress;


    @SerializedName("limit")
    private int limit;
    @SerializedName("offset")
    private int offset;

    /**
     * Creates the list on first use and then appends, so repeated calls accumulate and duplicates
     * are kept. An empty argument leaves an empty but non-null list; a null argument throws in the
     * loop.
     */
    ChargingDetailsContractParameterEntity addContracts(List<ContractItem> contracts) {
        if(this.contracts==null){
            this.contracts =  new ArrayList<>();
        }
        for(ContractItem contract : contracts){
            // Only the contract id and pin are carried over into the parameter entry.
            this.contracts.add(new ContractParameterEntity().setContractData(contract.contractId(), contract.contractPin()));
        }
        return this;
    }

    public ChargingDetailsContractParameterEntity setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ChargingDetailsContractParameterEntity setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public ChargingDetailsContractParameterEntity setFromDate(String fromDate) {
        this.fromDate = fromDate;
        return this;
    }

    public ChargingDetailsContractParameterEntity setToDate(String toDate) {
        this.toDate = toDate;
        return this;
    }

    public ChargingDetailsContractParameterEntity setEvseId(String evseId) {
        this.evseId = evseId;
        return this;
    }

    /**
     * Returns a copy typed as the item interface, so edits to it do not reach this object.
     * addContracts must have run first; otherwise the field is null and the copy throws a
     * NullPointerException.
     */
    @Override
    public List<ContractParameterItem> contracts() {
        return new ArrayList<ContractParameterItem>(contracts);
    }

    @Override
    public String from() {
        return fromDate;
    }

    @Override
    public String to() {
        return toDate;
    }

    @Override
    public int offset() {
        return offset;
    }

    @Override
    public int limit() {
        return limit;
    }

    @Override
    public String evseId() {
        return evseId;
    }
}
