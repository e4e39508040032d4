package at.renrovia.mobilitydatasource.domain;

/**
 * A charging contract: its id (evcoid), pin, label and status.
 */
public interface ContractItem {

    String contractId();

    String contractPin();

    String contractLabel();

    ContractStatusItem contractStatus();
}
