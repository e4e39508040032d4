package at.renrovia.mobilitydatasource.domain.body;

import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.ContractStatusItem;

/**
 * A contract known only by id and pin, as the log requests need it; it has no label or status.
 */
public class SimpleContract implements ContractItem {

    private final String contractId;
    private final String pin;

    public SimpleContract(String contractId, String pin) {
        this.contractId = contractId;
        this.pin = pin;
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
        return null;
    }

    @Override
    public ContractStatusItem contractStatus() {
        return null;
    }
}
