/*
 * Shared Room columns for the three contract tables, and the ContractItem view of them. Each
 * subclass gets its own table with these same four columns, keyed by id. The status column holds
 * JSON text, and contractStatus() parses it into a new DbContractStatusEntity on every call.
 */
package at.renrovia.autostrom.data.db;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.ContractStatusItem;

import com.google.gson.Gson;

/**
 * Columns of the stored contracts. The status is kept as the JSON of a DbContractStatusEntity.
 */
public abstract class DbContractEntity implements ContractItem {

    @PrimaryKey
    @NonNull
    private String id;

    private String pin;

    private String contractLabel;

    private String contractStatus;

    public String id() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String pin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    @Override
    public String contractLabel() {
        return contractLabel;
    }

    public void setContractLabel(String contractLabel) {
        this.contractLabel = contractLabel;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    @Override
    public String contractId() {
        return id;
    }

    @Override
    public String contractPin() {
        return pin;
    }

    @Override
    public ContractStatusItem contractStatus() {
        // Each call parses the stored text again and returns a new object, so changing that object
        // leaves the stored JSON as it was. To change the status, set a new JSON string through
        // setContractStatus.
        return new Gson().fromJson(contractStatus, DbContractStatusEntity.class);
    }
}
