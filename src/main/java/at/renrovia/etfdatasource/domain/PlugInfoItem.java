package at.renrovia.etfdatasource.domain;

import java.util.List;

/**
 * The options a spot can have, one list per info type.
 */
public interface PlugInfoItem {

    List<PlugInfoElementItem> getAccessTypes();

    List<PlugInfoElementItem> getPaymentTypes();

    List<PlugInfoElementItem> getChargingClasses();
}
