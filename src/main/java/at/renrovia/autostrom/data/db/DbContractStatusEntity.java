/*
 * Holds an immutable copy of one contract status (label, expiry date, active flag and status code)
 * and hands the values back through the ContractStatusItem getters.
 */
package at.renrovia.autostrom.data.db;

import at.renrovia.mobilitydatasource.domain.ContractStatusItem;

public class DbContractStatusEntity implements ContractStatusItem {

    private final String contractLabel;

    private final String expireDate;

    /**
     * A Boolean, so it may be null, unlike statusCode, which is a primitive int.
     */
    private final Boolean isActive;

    private final int statusCode;

    /**
     * Reads each getter of the source once, so later changes in the source are not reflected here;
     * a null source throws NullPointerException.
     */
    public DbContractStatusEntity(ContractStatusItem contractStatus) {
        this.contractLabel = contractStatus.contractLabel();
        this.expireDate = contractStatus.expireDate();
        this.isActive = contractStatus.isActive();
        this.statusCode = contractStatus.statusCode();
    }

    public DbContractStatusEntity(String contractLabel, String expireDate, Boolean isActive, int statusCode) {
        this.contractLabel = contractLabel;
        this.expireDate = expireDate;
        this.isActive = isActive;
        this.statusCode = statusCode;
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
