/*
 * Request body for the contract-validity check: a list of contracts plus the caller's IP address.
 * The add methods create the list on first use and append ContractParameterEntity items, so
 * several calls accumulate into one request. contracts() hands back a copy typed as the domain
 * interface.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.body.ContractParameterItem;
import at.renrovia.mobilitydatasource.domain.body.ContractValidParameterItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link at.renrovia.mobilitydatasource.domain.body.ContractValidParameterItem ContractValidParameterItem}
 */
class ContractValidParameterEntity implements ContractValidParameterItem {

    @SerializedName(value = "contracts")
    private ArrayList<ContractParameterEntity> contracts;
    @SerializedName(value = "ipAddress")
    private String ipAddress;

    ContractValidParameterEntity setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;

        return this;
    }

    /**
     * Appends one contract. Calling it with a contract already in the list adds a duplicate entry.
     */
    ContractValidParameterEntity addContract(String contractId, String pin) {
        if (contracts == null) {
            contracts = new ArrayList<>();
        }
        ContractParameterEntity item = new ContractParameterEntity().setContractData(contractId, pin);
        contracts.add(item);
        return this;
    }

    /**
     * Copies each ContractItem's contractId and contractPin into a new entry. An empty list still
     * leaves an initialised, empty contracts list.
     */
    ContractValidParameterEntity addContracts(List<ContractItem> contractList) {
        if (contracts == null) {
            contracts = new ArrayList<>();
        }
        for (ContractItem contract : contractList) {
            ContractParameterEntity item = new ContractParameterEntity().setContractData(contract.contractId(), contract.contractPin());
            contracts.add(item);
        }
        return this;
    }


    String ipAddress() {
        return ipAddress;
    }

    @Override
    public List<ContractParameterItem> contracts() {
        // At least one add call must come first, because copying a still-null list throws
        // NullPointerException.
        return new ArrayList<>(contracts);
    }


}
