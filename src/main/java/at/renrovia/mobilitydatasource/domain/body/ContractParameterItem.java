/*
 * Two accessors, an evco id and a pin, that together name one contract.
 */
package at.renrovia.mobilitydatasource.domain.body;

public interface ContractParameterItem {

    String evcoId();

    String pin();
}
