/*
 * Request body for charging logs across a list of contracts, filtered by evse id and from and to
 * strings, paged by offset and limit.
 */
package at.renrovia.mobilitydatasource.domain.body;

import java.util.List;

public interface ChargingDetailsContractParameterItem {
    List<ContractParameterItem> contracts();

    String evseId();

    String from();

    int limit();

    int offset();

    String to();
}
