/*
 * Contract validity result that hands back a list of contracts.
 */
package at.renrovia.mobilitydatasource.domain;

import java.util.List;

public interface ContractDataValidItem {
    List<ContractItem> contracts();
}
