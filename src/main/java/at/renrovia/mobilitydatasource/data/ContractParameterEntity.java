/*
 * Holds one contract's identifier and PIN, sent as "evcoid" and "pin".
 * ContractValidParameterEntity creates one of these per contract through setContractData, which
 * fills both fields and returns this.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.body.ContractParameterItem;

import com.google.gson.annotations.SerializedName;

class ContractParameterEntity implements ContractParameterItem {

    @SerializedName(value = "evcoid")
    private String contractId;
    @SerializedName(value = "pin")
    private String pin;

    public ContractParameterEntity setContractData(String contractId, String pin) {
        this.contractId = contractId;
        this.pin = pin;
        return this;
    }

    @Override
    public String evcoId() {
        return contractId;
    }

    @Override
    public String pin() {
        return pin;
    }

}
