/*
 * Request body for one bill's charging details, with evco id, pin and int paging.
 */
package at.renrovia.mobilitydatasource.domain.body;

public interface ChargingDetailsBillParameterItem {

    String billNumber();

    String evcoId();

    int limit();

    int offset();

    String pin();
}
