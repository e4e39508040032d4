/*
 * Request body naming a contract by evco id, its current label and a replacement label.
 */
package at.renrovia.mobilitydatasource.domain.body;

public interface ContractLabelParameterItem {

    String evcoId();

    String label();

    String newLabelName();
}
