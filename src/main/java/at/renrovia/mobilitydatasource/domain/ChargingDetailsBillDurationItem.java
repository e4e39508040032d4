/*
 * Splits a connection duration into primitive int day, hour, minute, second and millisecond parts.
 */
package at.renrovia.mobilitydatasource.domain;

public interface ChargingDetailsBillDurationItem {
    int days();

    int hours();

    int milliseconds();

    int minutes();

    int seconds();
}
