package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.ContractStatusItem;

import com.google.gson.annotations.SerializedName;

/**
 * One contract as the mobility service sends it ("contracts" of the login and the validity check)
 * and as the session stores it. The status has a concrete type, so a plain Gson reads it back.
 */
public class ContractsEntity implements ContractItem {

    @SerializedName("evcoid")
    private String contractId;

    @SerializedName("pin")
    private String pin;

    @SerializedName("contractLabel")
    private String contractLabel;

    @SerializedName("contractStatus")
    private ContractStatusEntity contractStatus;

    /**
     * Copies the contract with the given pin.
     */
    public ContractsEntity(ContractItem contract, String pin) {
        this.contractId = contract.contractId();
        this.pin = pin;
        this.contractLabel = contract.contractLabel();
        this.contractStatus = new ContractStatusEntity(contract.contractStatus());
    }

    /**
     * Copies the contract with the given pin and label.
     */
    public ContractsEntity(ContractItem contract, String pin, String label) {
        this(contract, pin);
        this.contractLabel = label;
    }

    @Override
    public String contractId() {
        return contractId;
    }

    @Override
    public String contractPin() {
        return pin;
    }

    @Override
    public String contractLabel() {
        return contractLabel;
    }

    @Override
    public ContractStatusItem contractStatus() {
        return contractStatus;
    }

    static class ContractStatusEntity implements ContractStatusItem {

        @SerializedName("contractLabel")
        private String contractLabel;

        @SerializedName("expireDate")
        private String expireDate;

        @SerializedName("isActive")
        private Boolean isActive;

        @SerializedName("statusCode")
        private int statusCode;

        ContractStatusEntity(ContractStatusItem status) {
            this.contractLabel = status.contractLabel();
            this.expireDate = status.expireDate();
            this.isActive = status.isActive();
            this.statusCode = status.statusCode();
        }

        @Override
        public String contractLabel() {
            return contractLabel;
        }

        @Override
        public String expireDate() {
            return expireDate;
        }

        @Override
        public Boolean isActive() {
            return isActive;
        }

        @Override
        public int statusCode() {
            return statusCode;
        }
    }
}
