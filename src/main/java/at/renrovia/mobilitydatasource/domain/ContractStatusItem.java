package at.renrovia.mobilitydatasource.domain;

/**
 * Status codes 0 and 1 mark a valid contract.
 */
public interface ContractStatusItem {

    String contractLabel();

    String expireDate();

    Boolean isActive();

    int statusCode();
}
