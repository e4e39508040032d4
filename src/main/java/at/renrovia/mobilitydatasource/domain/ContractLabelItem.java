/*
 * Result of the label add, delete or update calls, exposing only the evco id.
 */
package at.renrovia.mobilitydatasource.domain;

public interface ContractLabelItem {
    String evcoId();
}
