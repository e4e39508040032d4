/*
 * Describes one billed charging connection: station, address, string start and end times, a
 * split-up duration, energy, currency and quantity. The boxed numbers may be null.
 */
package at.renrovia.mobilitydatasource.domain;

public interface ChargingDetailsBillItem {
    String billCreatedDate();

    String billNumber();

    String chargingStationName();

    String city();

    ChargingDetailsBillDurationItem connectionDuration();

    String connectionEnd();

    String connectionStart();

    Double consumedEnergy();

    String currency();

    String evseId();

    String renroviaProductId();

    Integer postalCode();

    Integer quantity();

    String state();

    String street();
}
