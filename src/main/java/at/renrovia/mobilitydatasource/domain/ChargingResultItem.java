/*
 * Result of a start or stop charging call, carrying only a session id.
 */
package at.renrovia.mobilitydatasource.domain;

public interface ChargingResultItem {
    String sessionId();
}
