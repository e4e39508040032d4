/*
 * Request body listing the contracts whose data is to be checked.
 */
package at.renrovia.mobilitydatasource.domain.body;

import java.util.List;

public interface ContractValidParameterItem {

    List<ContractParameterItem> contracts();
}
